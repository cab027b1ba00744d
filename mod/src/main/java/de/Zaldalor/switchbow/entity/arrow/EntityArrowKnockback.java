/*
 * An arrow entity that throws a living target along the arrow's horizontal heading with a fixed
 * strength and an upward push of 1.0. Its damage comes from ArrowConfig.DamageArrowKnockback, and
 * a ground hit does nothing extra.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowKnockback extends EntityArrowBase{

	/**
	 * Set before each constructor body runs, so func_70239_b receives the configured value.
	 */
	private double damagesetter = ArrowConfig.DamageArrowKnockback.getDoub();

	public EntityArrowKnockback(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowKnockback, worldIn);
		func_70239_b(damagesetter);
	}
	
	public EntityArrowKnockback(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowKnockback, worldIn);
		func_70239_b(damagesetter);
	}
	
	public EntityArrowKnockback(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowKnockback, worldIn, x, y, z);
		func_70239_b(damagesetter);
	}

	public EntityArrowKnockback(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowKnockback, worldIn, shooter);
		func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowKnockback);
	}

	protected void func_184548_a(LivingEntity living) {
		if (!living.field_70170_p.field_72995_K) {
			// Horizontal speed uses x and z only. The push is that direction scaled by 5 × 0.6 ≈
			// 3, so motion (0.6, y, 0.8) gives speed 1.0 and a push of about (1.8, 1.0, 2.4).
			float horizontalSpeed = MathHelper.func_76133_a(
					func_213322_ci().field_72450_a * func_213322_ci().field_72450_a
							+ func_213322_ci().field_72449_c * func_213322_ci().field_72449_c);
			double knockback = 5.0D;
			// A vertical shot has speed 0 and gets no push, which also avoids dividing by zero.
			if (horizontalSpeed > 0.0F) {
				living.func_70024_g(func_213322_ci().field_72450_a * knockback * 0.6000000238418579D / horizontalSpeed, 1.0D,
						func_213322_ci().field_72449_c * knockback * 0.6000000238418579D / horizontalSpeed);
			}
		}
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
	}

}
