/*
 * An arrow with damage from ArrowConfig.DamageArrowFire. Each constructor calls func_70015_d(100)
 * before applying that damage. Hitting a living target or a block spawns an EntityFire and removes
 * the arrow. Unlike the other arrow types, neither path checks field_72995_K, so both run on
 * whichever side calls them.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityFire;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowFire extends EntityArrowBase {

	private double damagesetter=ArrowConfig.DamageArrowFire.getDoub();

	public EntityArrowFire(final FMLPlayMessages.SpawnEntity packet, final World worldIn) {
		super(EntityInit.TypeEntityArrowFire, worldIn);
		func_70015_d(100);
		func_70239_b(this.damagesetter);
	}
	public EntityArrowFire(final EntityType<? extends AbstractArrowEntity> arrow, final World worldIn) {
		super(EntityInit.TypeEntityArrowFire, worldIn);
		func_70015_d(100);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowFire(final World worldIn, final double x, final double y, final double z) {
		super(EntityInit.TypeEntityArrowFire, worldIn, x, y, z);
		func_70015_d(100);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowFire(final World worldIn, final LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowFire, worldIn, shooter);
		func_70015_d(100);
		func_70239_b(this.damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowFire);
	}

	@Override
	protected void func_184548_a(final LivingEntity living) {
		// The fire is placed at the target's coordinates. On a block hit below, the arrow's own
		// coordinates are used instead.
		this.field_70170_p.func_217376_c(
				new EntityFire(this.field_70170_p, living.field_70165_t, living.field_70163_u, living.field_70161_v));
		this.func_70106_y();
	}

	@Override
	protected void arrowHitGround(final BlockPos blockpos) {
		this.field_70170_p.func_217376_c(
				new EntityFire(this.field_70170_p, this.field_70165_t, this.field_70163_u, this.field_70161_v));
		this.func_70106_y();
	}

}
