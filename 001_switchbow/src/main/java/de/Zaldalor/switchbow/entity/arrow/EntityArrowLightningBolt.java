/*
 * Defines an arrow that calls down one lightning bolt, either at the entity it hits or at the
 * block where it lands. Strikes happen only on the server. A single spawnLightningBolt flag, saved
 * to and restored from NBT, allows at most one strike per arrow across both hit paths.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityLightningBoltSwitchBow;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

/**
 * The Lightning Arrow
 * 
 */
public class EntityArrowLightningBolt extends EntityArrowBase implements IThrowableEntity {
	// strike lightningBold
	private boolean spawnLightningBolt = true;

	public EntityArrowLightningBolt(World worldIn) {
		super(worldIn);
	}

	public EntityArrowLightningBolt(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	public EntityArrowLightningBolt(World worldIn, EntityLivingBase shooter) {
		super(worldIn, shooter);
	}

	/**
	 * Distribute the Arrow after shooting back to the player
	 */
	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(Initial.ArrowLightningBolt);
	}

	/**
	 * spawn LightningBolt on Entity hit
	 */
	@Override
	protected void func_184548_a(EntityLivingBase living) {
		// Strikes at the block coordinates of the hit entity's position and clears the flag, so a
		// later ground hit by the same arrow adds no second bolt.
		if (!living.field_70170_p.field_72995_K && spawnLightningBolt) {
			living.field_70170_p.func_72942_c(new EntityLightningBoltSwitchBow(living.field_70170_p, living.func_180425_c().func_177958_n(), living.func_180425_c().func_177956_o(), living.func_180425_c().func_177952_p(), false));
			spawnLightningBolt = false;
		}
	}

	/**
	 * spawn LightningBolt on Ground
	 */
	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		if (!field_70170_p.field_72995_K && spawnLightningBolt) {
			// After striking the hit block, the arrow removes itself. Once the flag is false,
			// later ground hits do nothing and the arrow is not removed here.
			field_70170_p.func_72942_c(new EntityLightningBoltSwitchBow(field_70170_p, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p(), false));
			spawnLightningBolt = false;
			func_70106_y();
		}
	}

	/**
	 * write tags to NBT for reloading
	 */
	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		// Stored so that a reloaded arrow that has already struck does not strike again.
		compound.func_74757_a("spawnLightningBolt", spawnLightningBolt);
	}

	/**
	 * read tags from NBT
	 */
	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// A missing key reads as false, so an arrow restored from data without this tag never
		// strikes.
		this.spawnLightningBolt = compound.func_74767_n("spawnLightningBolt");
	}

	@Override
	public Entity getThrower() {
		// Returns the shooter field held by the base arrow, as IThrowableEntity requires.
		return this.field_70250_c;
	}

	public void setThrower(Entity entity) {
		this.field_70250_c = entity;
	}

}
