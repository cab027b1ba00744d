/*
 * Makes an arrow explode once, on hitting either an entity or the ground. It builds an Explosion
 * of strength 3.0 at the arrow's position, runs func_77278_a, and sends one particle packet per
 * listed block position to all clients. When config requires, it calls func_180342_d, then runs
 * func_77279_a(true). The spawnExplosion flag, saved to and loaded from NBT, limits the explosion
 * to a single run, and every hit passes the arrow to func_70106_y.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.proxy.WriteLoadConfig;
import de.Zaldalor.switchbow.proxy.packets.PatricleExplosionPacket;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowTNT extends EntityArrowBase implements IThrowableEntity {

	/**
	 * Set to false after the explosion and persisted under "spawnExplosion", so a reloaded arrow
	 * that already exploded does not explode again.
	 */
	private boolean spawnExplosion = true;

	public EntityArrowTNT(World worldIn) {
		super(worldIn);
	}

	public EntityArrowTNT(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	public EntityArrowTNT(World worldIn, EntityLivingBase shooter) {
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(Initial.ArrowTNT);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) {
		if (spawnExplosion) {
			// Unlike arrowHitGround, this path has no field_72995_K check around the explosion.
			Explosion explosion = new Explosion(this.field_70170_p, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 3.0F, false, true);
			explosion.func_77278_a();
			// The particles are built from the full position list that func_77278_a filled, before
			// func_180342_d may run below.
			for (BlockPos blockpos : explosion.func_180343_e()) {
				IBlockState state = this.field_70170_p.func_180495_p(blockpos);
				state.func_177230_c();
				// Picks a random point inside the block: each coordinate is the block coordinate
				// plus a nextFloat value in [0, 1).
				double d0 = (double) ((float) blockpos.func_177958_n() + this.field_70170_p.field_73012_v.nextFloat());
				double d1 = (double) ((float) blockpos.func_177956_o() + this.field_70170_p.field_73012_v.nextFloat());
				double d2 = (double) ((float) blockpos.func_177952_p() + this.field_70170_p.field_73012_v.nextFloat());
				double d3 = d0 - explosion.getPosition().field_72450_a;
				double d4 = d1 - explosion.getPosition().field_72448_b;
				double d5 = d2 - explosion.getPosition().field_72449_c;
				// d6 is computed from the squared length of the offset from the explosion center,
				// and d3 to d5 are then divided by it.
				double d6 = (double) MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
				d3 /= d6;
				d4 /= d6;
				d5 /= d6;
				// The speed shrinks as d6 grows and is randomized. For d6 = 3, d7 = 0.5 / 1.1 ≈
				// 0.455, which is then multiplied by r1*r2 + 0.3, a factor in [0.3, 1.3), giving
				// about 0.136 to 0.59.
				double d7 = 0.5D / (d6 / 3.0D + 0.1D);
				d7 *= (double) (this.field_70170_p.field_73012_v.nextFloat() * this.field_70170_p.field_73012_v.nextFloat() + 0.3F);
				d3 *= d7;
				d4 *= d7;
				d5 *= d7;
				// Each packet carries the explosion center, the random point and the scaled
				// direction.
				Initial.network.sendToAll(new PatricleExplosionPacket(explosion.getPosition().field_72450_a, explosion.getPosition().field_72448_b,
						explosion.getPosition().field_72449_c, d0, d1, d2, d3, d4, d5));
			}
			// When the config flag is false, func_180342_d runs on the explosion before
			// func_77279_a(true), after the particle loop has already used the positions.
			if (!WriteLoadConfig.destroyBlockswithTNTArrow) {
				explosion.func_180342_d();
			}
			explosion.func_77279_a(true);
			spawnExplosion = false;
		}
		// Runs even when spawnExplosion was already false, so a repeated hit only ends the arrow.
		this.func_70106_y();
	}

	@Override
	protected void arrowHitGround(BlockPos pos) {
		// Block changes and packets happen only where field_72995_K is false; func_70106_y below
		// runs either way.
		if (!field_70170_p.field_72995_K) {
			if (spawnExplosion) {
				Explosion explosion = new Explosion(this.field_70170_p, this, this.field_70165_t, this.field_70163_u, this.field_70161_v, 3.0F, false, true);
				explosion.func_77278_a();
				for (BlockPos blockpos : explosion.func_180343_e()) {
					IBlockState state = this.field_70170_p.func_180495_p(blockpos);
					state.func_177230_c();
					double d0 = (double) ((float) blockpos.func_177958_n() + this.field_70170_p.field_73012_v.nextFloat());
					double d1 = (double) ((float) blockpos.func_177956_o() + this.field_70170_p.field_73012_v.nextFloat());
					double d2 = (double) ((float) blockpos.func_177952_p() + this.field_70170_p.field_73012_v.nextFloat());
					double d3 = d0 - explosion.getPosition().field_72450_a;
					double d4 = d1 - explosion.getPosition().field_72448_b;
					double d5 = d2 - explosion.getPosition().field_72449_c;
					double d6 = (double) MathHelper.func_76133_a(d3 * d3 + d4 * d4 + d5 * d5);
					d3 /= d6;
					d4 /= d6;
					d5 /= d6;
					double d7 = 0.5D / (d6 / 3.0D + 0.1D);
					d7 *= (double) (this.field_70170_p.field_73012_v.nextFloat() * this.field_70170_p.field_73012_v.nextFloat() + 0.3F);
					d3 *= d7;
					d4 *= d7;
					d5 *= d7;
					Initial.network.sendToAll(new PatricleExplosionPacket(explosion.getPosition().field_72450_a, explosion.getPosition().field_72448_b,
							explosion.getPosition().field_72449_c, d0, d1, d2, d3, d4, d5));
				}
				if (!WriteLoadConfig.destroyBlockswithTNTArrow) {
					explosion.func_180342_d();
				}
				explosion.func_77279_a(true);
				spawnExplosion = false;
			}
		}
		this.func_70106_y();
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		// Stored beside the superclass data; func_70037_a reads the same key back.
		compound.func_74757_a("spawnExplosion", spawnExplosion);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		spawnExplosion = compound.func_74767_n("spawnExplosion");
	}

	@Override
	public Entity getThrower() {
		// field_70250_c backs both IThrowableEntity accessors.
		return this.field_70250_c;
	}

	@Override
	public void setThrower(Entity entity) {
		this.field_70250_c = entity;
	}
}
