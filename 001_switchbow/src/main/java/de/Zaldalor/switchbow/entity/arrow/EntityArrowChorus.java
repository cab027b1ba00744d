/*
 * An arrow that, when it hits a living entity on the server, tries to move that entity to a random
 * nearby spot. When a try succeeds it plays sounds where the entity was and where it is now.
 * Ground hits do nothing extra. getThrower and setThrower expose field_70250_c.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowChorus extends EntityArrowBase implements IThrowableEntity
{
	public EntityArrowChorus(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowChorus(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowChorus(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Initial.ArrowChorus);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) 
	{
		if (!living.field_70170_p.field_72995_K)
		{
			// The starting position is kept so the first sound plays at the spot the entity left.
			double d0 = living.field_70165_t;
			double d1 = living.field_70163_u;
			double d2 = living.field_70161_v;

			// up to 16 attempts to teleport the target to a random spot nearby
			for (int i = 0; i < 16; ++i)
			{
				// x and z shift by up to 8 either way, from (nextDouble - 0.5) * 16. y shifts by
				// nextInt(16) - 8, that is -8 to 7, and is clamped to 0 through func_72940_L() -
				// 1.
				double d3 = living.field_70165_t + (living.func_70681_au().nextDouble() - 0.5D) * 16.0D;
				double d4 = MathHelper.func_151237_a(living.field_70163_u + (double)(living.func_70681_au().nextInt(16) - 8), 0.0D, (double)(field_70170_p.func_72940_L() - 1));
				double d5 = living.field_70161_v + (living.func_70681_au().nextDouble() - 0.5D) * 16.0D;

				// The entity leaves whatever it rides before each try.
				if (living.func_184218_aH())
				{
					living.func_184210_p();
				}

				// func_184595_k reports success. On the first success both sounds play and the
				// loop stops; if all 16 tries fail, nothing happens.
				if (living.func_184595_k(d3, d4, d5))
				{
					field_70170_p.func_184148_a((EntityPlayer)null, d0, d1, d2, SoundEvents.field_187544_ad, SoundCategory.PLAYERS, 1.0F, 1.0F);
					living.func_184185_a(SoundEvents.field_187544_ad, 1.0F, 1.0F);
					break;
				}
			}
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
