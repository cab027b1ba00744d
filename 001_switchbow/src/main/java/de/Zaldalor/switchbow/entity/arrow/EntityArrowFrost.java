/*
 * Defines an arrow that freezes what it hits and leaves snow behind. On an entity hit it applies
 * the freeze potion and may cover the ground under the target with snow. On a ground hit it may
 * spawn a named snowman and place a snow layer. While flying it turns still water below it into
 * ice and emits spell particles. The spawnSnow and spawnOlaf flags let each of these effects
 * happen at most once per arrow, and they are saved to and restored from NBT.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.BlockLiquid;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.monster.EntitySnowman;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

/**
 * The Frost Arrow
 *
 */
public class EntityArrowFrost extends EntityArrowBase implements IThrowableEntity {
	// spawn Snow or Olaf?
	private boolean spawnOlaf = true, spawnSnow = true;

	public EntityArrowFrost(World worldIn) {
		super(worldIn);
	}

	public EntityArrowFrost(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	public EntityArrowFrost(World worldIn, EntityLivingBase shooter) {
		super(worldIn, shooter);
	}

	/**
	 * Distribute the Arrow after shooting back to the player
	 */
	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(Initial.ArrowFrost);
	}

	/**
	 * Freeze Entity on hit
	 */
	@Override
	protected void func_184548_a(EntityLivingBase living) {
		// The effect is applied only on the server side. The 100 ticks last five seconds at the
		// normal 20 ticks per second, and amplifier 0 is level one. The two true flags mark the
		// effect as ambient and show its particles.
		if (!living.field_70170_p.field_72995_K) {
			living.func_70690_d(new PotionEffect(Initial.PotionFreeze, 100, 0, true, true));
		}
		// spawn snow on hit mobs
		if (spawnSnow) {
			setBlock(living, living.field_70165_t, living.field_70163_u, living.field_70161_v);
			spawnSnow = false;
		}
	}

	/**
	 * set snow on entity
	 */
	private void setBlock(EntityLivingBase entitylivingbase, double posx, double posy, double posz) {
		// The columns covered span the target's width, centred on its position and floored to
		// block coordinates. A 0.6-wide mob at x 10.5 spans 10.2 to 10.8, so only column 10. A
		// 1.4-wide mob spans 9.8 to 11.2, so columns 9 to 11.
		float Mobradius = entitylivingbase.field_70130_N / 2.0F;
		int minx = (int) Math.floor(posx - Mobradius);
		int maxx = (int) Math.floor(posx + Mobradius);
		int miny = (int) (posy);
		int minz = (int) Math.floor(posz - Mobradius);
		int maxz = (int) Math.floor(posz + Mobradius);

		for (int x = minx; x <= maxx; x++) {
			for (int z = minz; z <= maxz; z++) {
				// Snow goes only into air blocks at the target's feet height where the snow block
				// reports it can be placed. Flag 3 notifies neighbours and sends the change to
				// clients.
				if (entitylivingbase.field_70170_p.func_180495_p(new BlockPos(x, posy, z)).func_177230_c() == Blocks.field_150350_a) {
					if (Blocks.field_150431_aC.func_176196_c(entitylivingbase.field_70170_p, new BlockPos(x, posy, z))) {
						field_70170_p.func_180501_a(new BlockPos(x, posy, z), Blocks.field_150431_aC.func_176223_P(), 3);
					}
				}
			}
		}
	}

	/**
	 * spawn snow on ground or Olaf
	 */
	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		field_70170_p.func_180495_p(blockpos).func_177230_c();

		// Both the snowman and the ground snow are created only on the server.
		if (!field_70170_p.field_72995_K) {
			// spawn snowman with random chance and if there's no block to spawn
			if (!field_70170_p.func_180495_p(blockpos.func_177984_a()).func_185917_h() && !field_70170_p.func_180495_p(blockpos.func_177981_b(2)).func_185917_h() && field_70146_Z.nextInt(40) == 1 && spawnOlaf) {
				EntitySnowman Snowman = new EntitySnowman(field_70170_p);
				Snowman.func_96094_a("Olaf");
				Snowman.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(20);
				Snowman.func_70691_i(20);
				Snowman.func_184747_a(true);
				// The snowman stands one block above the hit block at its integer corner
				// coordinates, with both max health and current health set to 20.
				Snowman.func_70107_b(blockpos.func_177958_n(), blockpos.func_177956_o() + 1, blockpos.func_177952_p());
				field_70170_p.func_72838_d(Snowman);
			}
			// This flag is cleared after the first server-side ground hit whether or not a snowman
			// appeared, so each arrow rolls the chance only once.
			spawnOlaf = false;
			// place snow on ground if there is a block to spawn on
			if (field_70170_p.func_180495_p(blockpos.func_177984_a()).func_177230_c() == Blocks.field_150350_a) {
				if (Blocks.field_150431_aC.func_176196_c(field_70170_p, new BlockPos(blockpos.func_177958_n(), blockpos.func_177956_o() + 1, blockpos.func_177952_p()))) {
					if (spawnSnow) {
						field_70170_p.func_180501_a(new BlockPos(blockpos.func_177958_n(), blockpos.func_177956_o() + 1, blockpos.func_177952_p()), Blocks.field_150431_aC.func_176223_P(), 3);
						spawnSnow = false;
					}
				}
			}
		}
	}

	/**
	 * write tags to NBT for reloading
	 */
	@Override
	public void func_70014_b(NBTTagCompound compound) {
		// Both flags are stored so that a reloaded arrow does not repeat its snow or snowman
		// effect.
		super.func_70014_b(compound);
		compound.func_74757_a("spawnSnow", spawnSnow);
		compound.func_74757_a("spawnOlaf", spawnOlaf);
	}

	/**
	 * read tags from NBT
	 */
	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		// A missing key reads as false, so data without these tags restores an arrow that places
		// no snow and spawns no snowman.
		this.spawnSnow = compound.func_74767_n("spawnSnow");
		this.spawnOlaf = compound.func_74767_n("spawnOlaf");
	}

	@Override
	public Entity getThrower() {
		// Exposes the base arrow's shooter field through IThrowableEntity.
		return this.field_70250_c;
	}

	public void setThrower(Entity entity) {
		this.field_70250_c = entity;
	}

	/**
	 * spawn particles along the arrow's flight
	 */

	@Override
	protected void particleOnFlyArrow() {
		// spawn four particles spread over this tick's movement
		for (int k = 0; k < 4; ++k) {
			// The particles sit at 0, 1/4, 1/2 and 3/4 of this tick's motion from the current
			// position. With motion 2 on x, the x offsets are 0, 0.5, 1 and 1.5.
			double d0 = 0.0D;
			double d1 = 0.0D;
			double d2 = 1.0D;
			this.field_70170_p.func_175688_a(EnumParticleTypes.SPELL_INSTANT, this.field_70165_t + this.field_70159_w * (double) k / 4.0D, this.field_70163_u + this.field_70181_x * (double) k / 4.0D, this.field_70161_v + this.field_70179_y * (double) k / 4.0D, d0, d1, d2, new int[0]);
		}

	}

	@Override
	public void detectinAir() {
		// freeze nearby water while flying
		int level = 0;
		BlockPos pos = new BlockPos(field_70165_t, field_70163_u, field_70161_v);
		// level is fixed at 0, so the radius f is min(16, 2) = 2.
		float f = Math.min(16, 2 + level);
		BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos(0, 0, 0);
		// Scans the 5 by 5 square one block below the arrow, with x and z running from -2 to +2.
		// It keeps only positions whose squared distance to the arrow, height difference included,
		// is at most f * f = 4.
		for (BlockPos.MutableBlockPos blockpos$mutableblockpos1 : BlockPos.func_177975_b(pos.func_177963_a(-f, -1.0D, -f), pos.func_177963_a(f, -1.0D, f))) {
			if (blockpos$mutableblockpos1.func_177957_d(field_70165_t, field_70163_u, field_70161_v) <= (double) (f * f)) {
				blockpos$mutableblockpos.func_181079_c(blockpos$mutableblockpos1.func_177958_n(), blockpos$mutableblockpos1.func_177956_o() + 1, blockpos$mutableblockpos1.func_177952_p());
				IBlockState iblockstate = field_70170_p.func_180495_p(blockpos$mutableblockpos);

				// Water is frozen only when the block above it is air.
				if (iblockstate.func_185904_a() == Material.field_151579_a) {
					IBlockState iblockstate1 = field_70170_p.func_180495_p(blockpos$mutableblockpos1);

					// Requires water at level 0, which is a source block, and requires that the
					// world allows the ice block to be placed there.
					if (iblockstate1.func_185904_a() == Material.field_151586_h
							&& ((Integer) iblockstate1.func_177229_b(BlockLiquid.field_176367_b)).intValue() == 0
							&& field_70170_p.func_175716_a(Blocks.field_185778_de, blockpos$mutableblockpos1, false, EnumFacing.DOWN, (Entity) null, (ItemStack) null)) {
						field_70170_p.func_175656_a(blockpos$mutableblockpos1, Blocks.field_185778_de.func_176223_P());
						// The new ice gets a scheduled update a random 60 to 120 ticks later, both
						// ends included.
						field_70170_p.func_175684_a(blockpos$mutableblockpos1.func_185334_h(), Blocks.field_185778_de, MathHelper.func_76136_a(field_70146_Z, 60, 120));
					}
				}
			}
		}
	}
}
