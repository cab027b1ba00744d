/*
 * An arrow with damage from ArrowConfig.DamageArrowChorus that moves a living target it hits to a
 * random nearby spot. func_184548_a makes up to 16 attempts within about 8 blocks on each axis. It
 * stops at the first success and plays a sound at both the old and the new place. Block hits add
 * nothing.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowChorus extends EntityArrowBase {

	private double damagesetter = ArrowConfig.DamageArrowChorus.getDoub();

	public EntityArrowChorus(final FMLPlayMessages.SpawnEntity packet, final World worldIn) {
		super(EntityInit.TypeEntityArrowChorus, worldIn);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowChorus(final EntityType<? extends AbstractArrowEntity> arrow, final World worldIn) {
		super(EntityInit.TypeEntityArrowChorus, worldIn);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowChorus(final World worldIn, final double x, final double y, final double z) {
		super(EntityInit.TypeEntityArrowChorus, worldIn, x, y, z);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowChorus(final World worldIn, final LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowChorus, worldIn, shooter);
		func_70239_b(this.damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowChorus);
	}

	@Override
	protected void func_184548_a(final LivingEntity living) {
		if (!living.field_70170_p.field_72995_K) {
			// The starting coordinates are saved before any attempt, so the world sound plays
			// where the target stood, not where it arrives.
			final double d0 = living.field_70165_t;
			final double d1 = living.field_70163_u;
			final double d2 = living.field_70161_v;

			for (int i = 0; i < 16; ++i) {
				// nextDouble() - 0.5 lies in [-0.5, 0.5). Scaled by 16, that gives an x offset in
				// [-8, 8). The z offset is built the same way.
				final double d3 = living.field_70165_t + (living.func_70681_au().nextDouble() - 0.5D) * 16.0D;
				// nextInt(16) - 8 gives -8 to 7, clamped to 0 through func_72940_L() - 1. From y =
				// 70, a roll of 3 gives 65.
				final double d4 = MathHelper.func_151237_a(
						living.field_70163_u + (living.func_70681_au().nextInt(16) - 8), 0.0D,
						this.field_70170_p.func_72940_L() - 1);
				final double d5 = living.field_70161_v + (living.func_70681_au().nextDouble() - 0.5D) * 16.0D;
				// func_184210_p is called on the target before every attempt, not only once.
				living.func_184210_p();

				// Only a true result ends the loop. If all 16 attempts fail, no sound plays and
				// the target stays put.
				if (living.func_213373_a(d3, d4, d5, true)) {
					this.field_70170_p.func_184148_a((PlayerEntity) null, d0, d1, d2, SoundEvents.field_187544_ad,
							SoundCategory.PLAYERS, 1.0F, 1.0F);
					living.func_184185_a(SoundEvents.field_187544_ad, 1.0F, 1.0F);
					break;
				}
			}

		}
	}

	@Override
	protected void arrowHitGround(final BlockPos blockpos) {
	}

}
