/*
 * Gives an arrow entity its damage from the config and its pickup stack from
 * ItemInit.ArrowDiamond. Every constructor hands the fixed type EntityInit.TypeEntityArrowDiamond
 * to the superclass, then sets the damage with func_70239_b.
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
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

/**
 * Arrow with only its configured damage and its own pickup item. It has no hit or ground effect.
 */
public class EntityArrowDiamond extends EntityArrowBase {

	/**
	 * The config value is read once for each arrow, when it is built. The initialiser runs after
	 * super(...) returns, so the constructors below already see it.
	 */
	private double damagesetter = ArrowConfig.DamageArrowDiamond.getDoub();

	/**
	 * The packet is not read.
	 */
	public EntityArrowDiamond(final FMLPlayMessages.SpawnEntity packet, final World worldIn) {
		super(EntityInit.TypeEntityArrowDiamond, worldIn);
		func_70239_b(this.damagesetter);
	}

	/**
	 * The type argument is ignored; the superclass always gets EntityInit.TypeEntityArrowDiamond.
	 */
	public EntityArrowDiamond(final EntityType<? extends AbstractArrowEntity> arrow, final World worldIn) {
		super(EntityInit.TypeEntityArrowDiamond, worldIn);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowDiamond(final World worldIn, final double x, final double y, final double z) {
		super(EntityInit.TypeEntityArrowDiamond, worldIn, x, y, z);
		func_70239_b(this.damagesetter);
	}

	public EntityArrowDiamond(final World worldIn, final LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowDiamond, worldIn, shooter);
		func_70239_b(this.damagesetter);
	}

	/**
	 * Left empty so that landing in a block does nothing extra.
	 */
	@Override
	protected void arrowHitGround(final BlockPos blockpos) {
	}

	@Override
	protected ItemStack func_184550_j() {
		// A new stack is built on each call, so separate calls never share one stack.
		return new ItemStack(ItemInit.ArrowDiamond);
	}

}
