/*
 * An arrow with damage from ArrowConfig.DamageArrowDragonBreath that leaves an
 * AreaEffectCloudEntity behind. The cloud uses identical settings whether the arrow hits a living
 * target or a block. For a living target it is placed at the target; for a block it is placed at
 * the arrow. Both paths act only when field_72995_K is false. Only the block path also removes the
 * arrow.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.AreaEffectCloudEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowDragonBreath extends EntityArrowBase {

	private double damagesetter = ArrowConfig.DamageArrowDragonBreath.getDoub();

	public EntityArrowDragonBreath(final FMLPlayMessages.SpawnEntity packet, final World worldIn) {
		super(EntityInit.TypeEntityArrowDragonBreath, worldIn);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowDragonBreath(final EntityType<? extends AbstractArrowEntity> arrow, final World worldIn) {
		super(EntityInit.TypeEntityArrowDragonBreath, worldIn);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowDragonBreath(final World worldIn, final double x, final double y, final double z) {
		super(EntityInit.TypeEntityArrowDragonBreath, worldIn, x, y, z);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowDragonBreath(final World worldIn, final LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowDragonBreath, worldIn, shooter);
		func_70239_b(this.damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowDragonBreath);
	}

	@Override
	protected void func_184548_a(final LivingEntity living) {
		if (!living.field_70170_p.field_72995_K) {
			final AreaEffectCloudEntity areaeffectcloudentity = new AreaEffectCloudEntity(living.field_70170_p,
					living.field_70165_t, living.field_70163_u, living.field_70161_v);
			areaeffectcloudentity.func_184483_a(1.75F);
			// func_184487_c is computed from two values read back from the cloud. If
			// func_184489_o() returns zero, the float division yields infinity or NaN rather than
			// throwing.
			areaeffectcloudentity.func_184486_b(250);
			areaeffectcloudentity
					.func_184487_c((1.7F - areaeffectcloudentity.func_184490_j()) / areaeffectcloudentity.func_184489_o());
			// The EffectInstance uses duration 1 and amplifier 1.
			areaeffectcloudentity.func_184496_a(new EffectInstance(Effects.field_76433_i, 1, 1));
			this.field_70170_p.func_217376_c(areaeffectcloudentity);
		}
	}

	/**
	 * Repeats the same cloud setup at the arrow's own position, then removes the arrow.
	 */
	@Override
	protected void arrowHitGround(final BlockPos blockpos) {
		if (!this.field_70170_p.field_72995_K) {

			final AreaEffectCloudEntity areaeffectcloudentity = new AreaEffectCloudEntity(this.field_70170_p,
					this.field_70165_t, this.field_70163_u, this.field_70161_v);
			areaeffectcloudentity.func_184483_a(1.75F);
			areaeffectcloudentity.func_184486_b(250);
			areaeffectcloudentity
					.func_184487_c((1.7F - areaeffectcloudentity.func_184490_j()) / areaeffectcloudentity.func_184489_o());
			areaeffectcloudentity.func_184496_a(new EffectInstance(Effects.field_76433_i, 1, 1));
			this.field_70170_p.func_217376_c(areaeffectcloudentity);
			this.func_70106_y();
		}
	}

}
