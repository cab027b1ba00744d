/*
 * An arrow that, on hitting a living entity on the server, spawns an EntityBurial at that entity.
 * It overrides func_184549_a for both kinds of hit. An entity hit sets fire, calls the hit hook
 * and counts the arrow on the target, then removes the arrow except for an Enderman. A block hit
 * embeds the arrow just before the hit point. getThrower and setThrower expose field_70250_c.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.entity.EntityBurial;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityEnderman;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowBurial extends EntityArrowBase implements IThrowableEntity
{
	public EntityArrowBurial(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowBurial(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowBurial(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Initial.ArrowBurial);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) 
	{
		if (!living.field_70170_p.field_72995_K)
		{
			// The EntityBurial is created at the target's coordinates with the target passed in.
			// It is added through this arrow's own world field_70170_p.
			field_70170_p.func_72838_d(new EntityBurial(living.field_70170_p, living.field_70165_t, living.field_70163_u, living.field_70161_v,living));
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
	
	@Override
	protected void func_184549_a(RayTraceResult raytraceResultIn)
	{
		Entity entity = raytraceResultIn.field_72308_g;

		// A null entity in the ray-trace result means a block was hit; that case is handled in the
		// else branch.
		if (entity != null)
		{
			float f = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
			// Arrow speed f is multiplied by field_70255_ao and rounded with
			// MathHelper.func_76143_f.
			int i = MathHelper.func_76143_f((double)f * field_70255_ao);

			if (this.func_70241_g())
	        {
	            // Adds a random 0 to i/2+1 when func_70241_g is true, e.g. i = 6 adds nextInt(5),
	            // that is 0 to 4.
	            i += field_70146_Z.nextInt(i / 2 + 2);
	        }

	        if (this.field_70250_c == null)
	        {
	            DamageSource.func_76353_a(this, this);
	        }
	        else
	        {
	            DamageSource.func_76353_a(this, this.field_70250_c);
	        }

	        // A burning arrow sets the target alight for 5, except Endermen.
	        if (this.func_70027_ad() && !(entity instanceof EntityEnderman))
	        {
	            entity.func_70015_d(5);
	        }

	        if (entity instanceof EntityLivingBase)
			{
	            this.func_184548_a((EntityLivingBase)entity);

	            // The count changes only on the server: func_85034_r sets one more than
	            // func_85035_bI returns.
	            if (!this.field_70170_p.field_72995_K)
	            {
	                ((EntityLivingBase)entity).func_85034_r(((EntityLivingBase)entity).func_85035_bI() + 1);
	            }

	            this.func_184185_a(SoundEvents.field_187731_t, 1.0F, 1.2F / (field_70146_Z.nextFloat() * 0.2F + 0.9F));
	            // The arrow is removed after a living hit unless the target is an Enderman.
	            if (!(entity instanceof EntityEnderman))this.func_70106_y();
			}
		}
		else
		{
			// The block's position, block and func_176201_c value are recorded before the arrow is
			// moved.
			BlockPos blockpos = raytraceResultIn.func_178782_a();
			this.field_145791_d = blockpos.func_177958_n();
			this.field_145792_e = blockpos.func_177956_o();
			this.field_145789_f = blockpos.func_177952_p();
			IBlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
			this.field_145790_g = iblockstate.func_177230_c();
			this.field_70253_h = this.field_145790_g.func_176201_c(iblockstate);
			// Motion becomes the vector from the arrow to the exact hit point, and f1 is its
			// length.
			this.field_70159_w = ((float)(raytraceResultIn.field_72307_f.field_72450_a - this.field_70165_t));
			this.field_70181_x = ((float)(raytraceResultIn.field_72307_f.field_72448_b - this.field_70163_u));
			this.field_70179_y = ((float)(raytraceResultIn.field_72307_f.field_72449_c - this.field_70161_v));
			float f1 = MathHelper.func_76133_a(this.field_70159_w * this.field_70159_w + this.field_70181_x * this.field_70181_x + this.field_70179_y * this.field_70179_y);
			// The arrow is pushed back 0.05 along that direction, e.g. motion (0, -2, 0) moves it
			// 0.05 up, so it rests just before the hit point.
			this.field_70165_t -= this.field_70159_w / (double)f1 * 0.05000000074505806D;
			this.field_70163_u -= this.field_70181_x / (double)f1 * 0.05000000074505806D;
			this.field_70161_v -= this.field_70179_y / (double)f1 * 0.05000000074505806D;
			this.func_184185_a(SoundEvents.field_187731_t, 1.0F, 1.2F / (field_70146_Z.nextFloat() * 0.2F + 0.9F));
			this.field_70254_i = true;
			this.field_70249_b = 7;
			this.func_70243_d(false);

			// func_180634_a is called on the block only when its material is not
			// Material.field_151579_a.
			if (iblockstate.func_185904_a() != Material.field_151579_a)
			{
				this.field_145790_g.func_180634_a(this.field_70170_p, blockpos, iblockstate, this);
			}
		}
	}
}
