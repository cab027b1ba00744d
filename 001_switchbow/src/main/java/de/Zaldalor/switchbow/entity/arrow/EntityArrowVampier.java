/*
 * When this arrow hits a living target on the server, it passes the shooter an amount derived from
 * the arrow's speed and damage. Ground hits do nothing extra.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowVampier extends EntityArrowBase implements IThrowableEntity
{
	public EntityArrowVampier(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowVampier(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowVampier(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Initial.ArrowVampier);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living)
	{
		if (!living.field_70170_p.field_72995_K)
		{
			// f is the arrow's speed, the length of its motion vector. i is f times func_70242_d,
			// passed through func_76143_f. Example: speed 3.0 and damage 2.0 give 6.0, which is
			// already whole, so i is 6 and the shooter gets 6 / 2 = 3.
			float f = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
			int i = MathHelper.func_76143_f(f * func_70242_d());

			if (func_70241_g())
			{
				// Critical hits add a random 0 to i / 2 + 1, for example 0 to 4 when i is 6.
				i += field_70146_Z.nextInt(i / 2 + 2);
			}
			// Skipped when the shooter is null or not living. Integer division drops the
			// remainder, so an i of 1 passes 0.
			if(field_70250_c instanceof EntityLivingBase)
				((EntityLivingBase)field_70250_c).func_70691_i(i/2);
		}

	}

	/**
	 * Empty override, so a ground hit triggers nothing from this class.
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
