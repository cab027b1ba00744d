/*
 * Fires a three-arrow spread. This arrow runs its own tick logic, and on its first server tick it
 * spawns two EntityTippedArrow instances aimed `offset` degrees either side of the stored aim.
 * func_184547_a has to run before that first tick, because it records the pitch, yaw, velocity and
 * inaccuracy that generateArrow reuses for the side arrows. Each tick either holds a stuck arrow
 * and counts its time in the block, or moves a flying arrow: it ray traces blocks and entities
 * along its path, then applies drag and gravity. The spawn flag and the aim values are saved to
 * NBT, so a reloaded arrow does not spawn its side arrows again.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowTriple extends EntityArrowBase implements IThrowableEntity
{
	/**
	 * Yaw spread in degrees: the side arrows are aimed at yaw + 8 and yaw - 8.
	 */
	float offset = 8f;
	/**
	 * Stays true until the side arrows have been spawned once. It is saved to NBT, so a reloaded
	 * arrow keeps the value.
	 */
	private boolean spawn = true;
	/**
	 * Aim and launch values recorded by func_184547_a and reused by generateArrow. They stay 0 if
	 * func_184547_a is never called.
	 */
	private float velocity;
	private float inaccuracy;
	private float pitch;
	private float yaw;

	public EntityArrowTriple(World worldIn)
	{
		super(worldIn);
	}

	public EntityArrowTriple(World worldIn, double x, double y, double z)
	{
		super(worldIn, x, y, z);
	}

	public EntityArrowTriple(World worldIn, EntityLivingBase shooter)
	{
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j()
	{
		return new ItemStack(Items.field_151032_g);
	}

	@Override
	public void func_70071_h_()
	{
		super.func_70030_z();

		// When both previous angles are still zero, yaw and pitch are derived from the motion
		// vector. 57.29577951308232 converts radians to degrees. Copying the result into the
		// previous values prevents an interpolation jump on the first frame.
		if (field_70127_C == 0.0F && field_70126_B == 0.0F)
		{
			float f = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
			field_70177_z = (float) (MathHelper.func_181159_b(field_70159_w, field_70179_y) * 57.29577951308232D);
			field_70125_A = (float) (MathHelper.func_181159_b(field_70181_x, f) * 57.29577951308232D);
			field_70126_B = field_70177_z;
			field_70127_C = field_70125_A;
		}

		// Runs on the server side only, and only once: the flag is cleared right after, so later
		// ticks do not add more arrows.
		if (!field_70170_p.field_72995_K && spawn)
		{
			generateArrow(offset);
			generateArrow(-offset);
			this.spawn = false;
		}

		// Checks whether the arrow's position lies inside the collision box of the block at its
		// stored tile coordinates. If it does, the arrow is treated as stuck.
		BlockPos blockpos = new BlockPos(field_145791_d, field_145792_e, field_145789_f);
		IBlockState iblockstate = this.field_70170_p.func_180495_p(blockpos);
		Block block = iblockstate.func_177230_c();

		if (iblockstate.func_185904_a() != Material.field_151579_a)
		{
			AxisAlignedBB axisalignedbb = iblockstate.func_185890_d(this.field_70170_p, blockpos);

			if (axisalignedbb != Block.field_185506_k && axisalignedbb.func_186670_a(blockpos).func_72318_a(new Vec3d(this.field_70165_t, this.field_70163_u, this.field_70161_v)))
			{
				this.field_70254_i = true;
			}
		}

		if (this.field_70249_b > 0)
		{
			--this.field_70249_b;
		}

		if (this.field_70254_i)
		{
			// j is the block's metadata. It is compared with the stored block and value to see
			// whether the block holding the arrow has changed.
			int j = block.func_176201_c(iblockstate);
			// Called on every tick the arrow stays stuck, not only the first one.
			this.arrowHitGround(new BlockPos(field_145791_d, field_145792_e, field_145789_f));
			if (block == this.field_145790_g && j == this.field_70253_h)
			{
				++this.field_70252_j;

				// After 1200 ticks in the same unchanged block, the arrow calls func_70106_y.
				if (this.field_70252_j >= 1200)
				{
					func_70106_y();
				}
			}
			else
			{
				// The block changed, so the arrow is freed. Each motion axis is scaled by a random
				// factor below 0.2, so it drops out slowly, and both counters restart.
				field_70254_i = false;
				field_70159_w *= field_70146_Z.nextFloat() * 0.2F;
				field_70181_x *= field_70146_Z.nextFloat() * 0.2F;
				field_70179_y *= field_70146_Z.nextFloat() * 0.2F;
				field_70252_j = 0;
				field_70257_an = 0;
			}

			++field_184552_b;
		}
		else
		{
			field_184552_b = 0;
			++field_70257_an;
			Vec3d vec3d1 = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
			Vec3d vec3d = new Vec3d(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
			// Ray traces blocks from the current position to where this tick's motion would carry
			// the arrow.
			RayTraceResult raytraceresult = field_70170_p.func_147447_a(vec3d1, vec3d, false, true, false);
			vec3d1 = new Vec3d(field_70165_t, field_70163_u, field_70161_v);
			vec3d = new Vec3d(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);

			if (raytraceresult != null)
			{
				// A block hit shortens the segment to the hit point, so the entity search below
				// only covers the path in front of that block.
				vec3d = new Vec3d(raytraceresult.field_72307_f.field_72450_a, raytraceresult.field_72307_f.field_72448_b, raytraceresult.field_72307_f.field_72449_c);
			}

			Entity entity = func_184551_a(vec3d1, vec3d);

			// An entity found on the path takes priority over the block hit.
			if (entity != null)
			{
				raytraceresult = new RayTraceResult(entity);
			}

			if (raytraceresult != null && raytraceresult.field_72308_g != null && raytraceresult.field_72308_g instanceof EntityPlayer)
			{
				EntityPlayer entityplayer = (EntityPlayer) raytraceresult.field_72308_g;

				// A hit on a player is dropped when the shooter is a player and func_96122_a
				// returns false for that pair.
				if (field_70250_c instanceof EntityPlayer && !((EntityPlayer) field_70250_c).func_96122_a(entityplayer))
				{
					raytraceresult = null;
				}
			}

			if (raytraceresult != null)
			{
				func_184549_a(raytraceresult);
			}

			// Critical arrows leave four particles, spaced a quarter of this tick's motion apart
			// along the path.
			if (func_70241_g())
				for (int k = 0; k < 4; ++k)
				{
					this.field_70170_p.func_175688_a(EnumParticleTypes.CRIT, this.field_70165_t + this.field_70159_w * (double) k / 4.0D, this.field_70163_u + this.field_70181_x * (double) k / 4.0D, this.field_70161_v + this.field_70179_y * (double) k / 4.0D, -this.field_70159_w, -this.field_70181_x + 0.2D, -this.field_70179_y, new int[0]);
				}

			field_70165_t += field_70159_w;
			field_70163_u += field_70181_x;
			field_70161_v += field_70179_y;
			float f1 = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
			field_70177_z = (float) (MathHelper.func_181159_b(field_70159_w, field_70179_y) * 57.29577951308232D);
			field_70125_A = (float) (MathHelper.func_181159_b(field_70181_x, f1) * 57.29577951308232D);

			// Shifts the previous angles by whole turns until they lie within 180 degrees of the
			// new ones, so the blend below turns the short way. Example: previous yaw 170 and new
			// yaw -170 differ by -340, so previous becomes -190; the blend then gives -190 + 20 *
			// 0.2 = -186.
			while (field_70125_A - field_70127_C < -180.0F)
			{
				field_70127_C -= 360.0F;
			}

			while (field_70125_A - field_70127_C >= 180.0F)
			{
				field_70127_C += 360.0F;
			}

			while (field_70177_z - field_70126_B < -180.0F)
			{
				field_70126_B -= 360.0F;
			}

			while (field_70177_z - field_70126_B >= 180.0F)
			{
				field_70126_B += 360.0F;
			}

			// Each tick moves only 20% of the way toward the new angles, which smooths the turn.
			field_70125_A = field_70127_C + (field_70125_A - field_70127_C) * 0.2F;
			field_70177_z = field_70126_B + (field_70177_z - field_70126_B) * 0.2F;
			// Per-tick motion multiplier, which is 0.99 outside water.
			float f2 = 0.99F;
			float f3 = 0.05F;

			if (func_70090_H())
			{
				for (int i = 0; i < 4; ++i)
				{
					float f4 = 0.25F;
					this.field_70170_p.func_175688_a(EnumParticleTypes.WATER_BUBBLE, this.field_70165_t - this.field_70159_w * (double) f4, this.field_70163_u - this.field_70181_x * (double) f4, this.field_70161_v - this.field_70179_y * (double) f4, this.field_70159_w, this.field_70181_x, this.field_70179_y, new int[0]);
				}

				// In water the multiplier drops to 0.6, unless the inherited underwater flag is
				// set, in which case the 0.99 value is kept.
				if (!underwater)
				{
					f2 = 0.6F;
				}
			}

			// Wet arrows are put out through func_70066_B.
			if (this.func_70026_G())
			{
				func_70066_B();
			}

			field_70159_w *= f2;
			field_70181_x *= f2;
			field_70179_y *= f2;

			// Applies gravity of 0.05 per tick, unless func_189652_ae returns true.
			if (!this.func_189652_ae())
			{
				this.field_70181_x -= 0.05000000074505806D;
			}

			// Passes the already advanced position through func_70107_b, then runs func_145775_I
			// for block contact.
			this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
			this.func_145775_I();
		}
	}

	@Override
	public void func_70014_b(NBTTagCompound compound)
	{
		super.func_70014_b(compound);
		// These keys must match the ones read in func_70037_a.
		compound.func_74757_a("spawn", spawn);
		compound.func_74776_a("pitch", pitch);
		compound.func_74776_a("yaw", yaw);
		compound.func_74776_a("velocity", velocity);
		compound.func_74776_a("inaccuracy", inaccuracy);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound)
	{
		super.func_70037_a(compound);
		// A missing key reads as false or 0, so such an arrow spawns no side arrows.
		spawn = compound.func_74767_n("spawn");
		pitch = compound.func_74760_g("pitch");
		yaw = compound.func_74760_g("yaw");
		velocity = compound.func_74760_g("velocity");
		inaccuracy = compound.func_74760_g("inaccuracy");
	}

	@Override
	public Entity getThrower()
	{
		return field_70250_c;
	}

	@Override
	public void setThrower(Entity entity)
	{
		field_70250_c = entity;
	}

	/**
	 * Spawns one EntityTippedArrow at this arrow's position, aimed at the stored pitch and at the
	 * stored yaw plus `corner` degrees. It copies the shooter, critical flag, damage,
	 * field_70251_a and burning state. Example: yaw 90 and corner 8 give yaw2 = 98.
	 */
	public void generateArrow(float corner)
	{
		EntityTippedArrow arrow = new EntityTippedArrow(field_70170_p);
		arrow.func_184555_a(new ItemStack(Items.field_151032_g, 1));
		arrow.field_70250_c = field_70250_c;
		float yaw2 = yaw + corner;
		arrow.func_70012_b(field_70165_t, field_70163_u, field_70161_v, pitch, pitch);
		arrow.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		// Builds a direction from yaw2 and pitch, with 0.017453292 converting degrees to radians.
		// Yaw 0 and pitch 0 give (0, 0, 1).
		float f = -MathHelper.func_76126_a(yaw2 * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		float f1 = -MathHelper.func_76126_a(pitch * 0.017453292F);
		float f2 = MathHelper.func_76134_b(yaw2 * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		arrow.func_70186_c(f, f1, f2, velocity, inaccuracy);

		// Adds the shooter's horizontal motion, as func_184547_a does for the centre arrow. Side
		// arrows never inherit vertical motion.
		if (arrow.field_70250_c != null)
		{
			arrow.field_70159_w += field_70250_c.field_70159_w;
			arrow.field_70179_y += field_70250_c.field_70179_y;
		}

		arrow.func_70243_d(func_70241_g());
		arrow.func_70239_b(func_70242_d());
		arrow.field_70251_a = field_70251_a;

		// A burning triple arrow also sets its side arrows burning, passing 100 to func_70015_d.
		if (func_70027_ad())
		{
			arrow.func_70015_d(100);
		}

		field_70170_p.func_72838_d(arrow);
	}

	/**
	 * Records the aim for generateArrow, then launches this arrow in the same yaw/pitch direction.
	 * shooter must not be null, since its motion is read. Vertical motion is inherited only while
	 * shooter.field_70122_E is false.
	 */
	@Override
	public void func_184547_a(Entity shooter, float pitch, float yaw, float roll, float velocity, float inaccuracy)
	{
		this.pitch = pitch;
		this.yaw = yaw;
		this.velocity = velocity;
		this.inaccuracy = inaccuracy;
		float f = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		float f1 = -MathHelper.func_76126_a(pitch * 0.017453292F);
		float f2 = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		func_70186_c(f, f1, f2, velocity, inaccuracy);
		field_70159_w += shooter.field_70159_w;
		field_70179_y += shooter.field_70179_y;
		if (!shooter.field_70122_E)
		{
			field_70181_x += shooter.field_70181_x;
		}
	}
}
