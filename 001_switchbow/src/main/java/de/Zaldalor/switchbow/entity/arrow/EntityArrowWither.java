/*
 * Arrow that applies an 80-tick effect to any living entity it hits on the server. Ground hits do
 * nothing extra.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowWither extends EntityArrowBase implements IThrowableEntity
{
	public EntityArrowWither(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowWither(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowWither(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Initial.ArrowWither);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living)
	{
		if (!living.field_70170_p.field_72995_K)
		{
			// Applies MobEffects.field_82731_v for 80 ticks at amplifier 1, which is level II,
			// with both trailing flags set true. This happens on the server side only.
			PotionEffect potioneffect = new PotionEffect(MobEffects.field_82731_v, 80, 1, true, true);
			living.func_70690_d(potioneffect);
		}

	}

	/**
	 * Empty override, so a ground hit triggers nothing from this class.
	 */
	@Override
	protected void arrowHitGround(BlockPos blockpos){};

	/**
	 * Thrower accessors for Forge's IThrowableEntity, which read and write the same shooter field
	 * the hit code uses.
	 */
	public Entity getThrower()
	{
		return this.field_70250_c;
	}

	public void setThrower(Entity entity)
	{
		this.field_70250_c = entity;
	}
}
