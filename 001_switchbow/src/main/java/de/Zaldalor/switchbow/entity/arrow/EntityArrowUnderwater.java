/*
 * Arrow whose only changes from EntityArrowBase are its item stack and two hit hooks overridden
 * with empty bodies. Hitting a living entity or the ground therefore triggers nothing from this
 * class, and the thrower accessors serve Forge's IThrowableEntity.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowUnderwater extends EntityArrowBase implements IThrowableEntity
{
	public EntityArrowUnderwater(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowUnderwater(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowUnderwater(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Initial.ArrowUnderwater);
	}

	/**
	 * Empty override: whatever the base class does on a living hit is replaced by nothing.
	 */
	@Override
	protected void func_184548_a(EntityLivingBase living){};

	/**
	 * Empty override for ground hits as well.
	 */
	@Override
	protected void arrowHitGround(BlockPos blockpos){};

	public Entity getThrower()
	{
		return this.field_70250_c;
	}

	public void setThrower(Entity entity)
	{
		this.field_70250_c = entity;
	}
}
