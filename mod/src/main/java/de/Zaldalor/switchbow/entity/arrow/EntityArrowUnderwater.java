/*
 * Defines an arrow entity whose hit handlers have empty bodies and whose func_70242_d value
 * changes in flight. On each tick where field_72995_K is false, it sets the value to a stored base
 * plus 3.0 while func_70090_H is true, and back to the base otherwise. The base is taken on the
 * first such tick, after the constructor has applied the configured value. Each constructor calls
 * setUnderwatertotrue before setting that value.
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
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowUnderwater extends EntityArrowBase {

	/**
	 * Replaced by func_70242_d on the first qualifying tick, before it is ever passed to
	 * func_70239_b.
	 */
	private double olddamage = 2.0;
	/**
	 * Makes the base capture happen once; if it were taken every tick, a tick in water would fold
	 * the +3 into the base and the value would keep rising.
	 */
	private boolean savedamage = false;
	private double damagesetter = ArrowConfig.DamageArrowUnderwater.getDoub();

	public EntityArrowUnderwater(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowUnderwater, worldIn);
		this.setUnderwatertotrue();
		this.func_70239_b(damagesetter);
	}

	public EntityArrowUnderwater(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowUnderwater, worldIn);
		this.setUnderwatertotrue();
		this.func_70239_b(damagesetter);
	}

	public EntityArrowUnderwater(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowUnderwater, worldIn,x, y, z);
		this.setUnderwatertotrue();
		this.func_70239_b(damagesetter);
	}

	public EntityArrowUnderwater(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowUnderwater, worldIn,shooter);
		this.setUnderwatertotrue();
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowUnderwater);
	}

	protected void func_184548_a(LivingEntity living) {
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// remember the base damage once, then add a bonus while in water
		if (!this.field_70170_p.field_72995_K) {
			if (!this.savedamage) {
				this.olddamage = this.func_70242_d();
				this.savedamage = true;
			}
			// Example: with a configured 4.0, the value is 7.0 while func_70090_H is true and 4.0
			// again once it is false.
			if (this.func_70090_H()) {
				this.func_70239_b(this.olddamage + 3.0);
			} else {
				this.func_70239_b(this.olddamage);
			}
		}
	}

	/**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74780_a("olddamage", this.olddamage);
		compound.func_74757_a("savedamage", this.savedamage);
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		// Restoring both values stops a reloaded arrow from taking a boosted value as its new
		// base.
		this.olddamage = compound.func_74769_h("olddamage");
		this.savedamage = compound.func_74767_n("savedamage");
	}
}
