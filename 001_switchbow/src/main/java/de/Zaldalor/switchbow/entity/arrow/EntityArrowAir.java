/*
 * An EntityArrowBase arrow that, when it hits a living entity, gives it MobEffects.field_188424_y
 * for 80 ticks at amplifier 1 (level II) on the server. It does nothing extra on the ground.
 * getThrower and setThrower read and write field_70250_c for IThrowableEntity.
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

public class EntityArrowAir extends EntityArrowBase implements IThrowableEntity
{
	public EntityArrowAir(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowAir(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowAir(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Initial.ArrowAir);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) 
	{
		// The effect is added only on the server, where the hit is decided, so the client copy of
		// the entity does not add it again.
		if (!living.field_70170_p.field_72995_K)
		{
			living.func_70690_d(new PotionEffect(MobEffects.field_188424_y, 80, 1, true, true));
		}
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) 
	{
		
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
