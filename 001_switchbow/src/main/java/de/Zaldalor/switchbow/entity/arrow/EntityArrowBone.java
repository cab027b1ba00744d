/*
 * An EntityArrowBase arrow that hits blocks like bonemeal and does nothing extra to living
 * targets. On the server, a ground hit tries the block above the hit block and then the hit block
 * itself. The arrow is removed once a growable block accepts the attempt. getThrower and
 * setThrower read and write field_70250_c.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.IGrowable;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowBone extends EntityArrowBase implements IThrowableEntity
{
	public EntityArrowBone(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowBone(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowBone(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Initial.ArrowBone);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) 
	{
		if (!living.field_70170_p.field_72995_K)
		{
			
		}
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos)
	{
		// The block above is tried first, so a plant standing on the hit block takes priority. If
		// neither block accepts, the arrow stays where it landed.
		if (!this.field_70170_p.field_72995_K)
		{
			if (applyBonemeal(field_70170_p, blockpos.func_177958_n(), blockpos.func_177956_o()+1, blockpos.func_177952_p()))
			{
				this.func_70106_y();
			}
			else if (applyBonemeal(field_70170_p, blockpos.func_177958_n(), blockpos.func_177956_o(), blockpos.func_177952_p()))
			{
				this.func_70106_y();
			}
		}
	}

	/**
	 * Returns true when the block is IGrowable and func_176473_a agrees, even on the client, where
	 * nothing is applied. On the server, if func_180670_a also passes, func_176474_b runs twice,
	 * so one hit gives two growth steps. Other blocks return false.
	 */
	public static boolean applyBonemeal(World worldIn, int x, int y, int z)
	{
		BlockPos target = new BlockPos(x, y, z);
		IBlockState iblockstate = worldIn.func_180495_p(target);
		if (iblockstate.func_177230_c() instanceof IGrowable)
		{
			IGrowable igrowable = (IGrowable)iblockstate.func_177230_c();
			if (igrowable.func_176473_a(worldIn, target, iblockstate, worldIn.field_72995_K))
			{
				if (!worldIn.field_72995_K)
				{
					if (igrowable.func_180670_a(worldIn, worldIn.field_73012_v, target, iblockstate))
					{
						igrowable.func_176474_b(worldIn, worldIn.field_73012_v, target, iblockstate);
						igrowable.func_176474_b(worldIn, worldIn.field_73012_v, target, iblockstate);
					}
				}

				return true;
			}
		}
		return false;
	}

	@Override
	public Entity getThrower()
	{
		return field_70250_c;
	}

	@Override
	public void setThrower(Entity entity)
	{
		this.field_70250_c = entity;
	}
}
