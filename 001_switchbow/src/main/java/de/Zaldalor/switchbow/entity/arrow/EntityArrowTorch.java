/*
 * Makes an arrow that calls func_70015_d(6) on the living entities it strikes and, on its first
 * ground hit, tries to place one torch next to the hit block. BlocksetterFackel picks a horizontal
 * side from the arrow's yaw, tries that side and then the block above, and reports whether a torch
 * was placed. The spawnTorch flag, kept in NBT, allows only one placement attempt per arrow.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Initial;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.BlockTorch;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.IThrowableEntity;

public class EntityArrowTorch extends EntityArrowBase implements IThrowableEntity {

	/**
	 * Cleared after the first attempt whether or not it succeeded, and saved under "spawnTorch",
	 * so later ground hits never try again, even after a reload.
	 */
	private boolean spawnTorch = true;

	public EntityArrowTorch(World worldIn) {
		super(worldIn);
	}

	public EntityArrowTorch(World worldIn, double x, double y, double z) {
		super(worldIn, x, y, z);
	}

	public EntityArrowTorch(World worldIn, EntityLivingBase shooter) {
		super(worldIn, shooter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(Initial.ArrowTorch);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) {
		// The entity effect applies only when the struck entity's world has field_72995_K false.
		// This path does not pass the arrow to func_70106_y.
		if (!living.field_70170_p.field_72995_K) {
			living.func_70015_d(6);
		}
	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		if (!field_70170_p.field_72995_K) {
			if (spawnTorch) {
				// Only a successful placement ends the arrow through func_70106_y. After a failed
				// attempt the arrow stays but will not try again.
				if (BlocksetterFackel(blockpos)) {
					spawnTorch = false;
					this.func_70106_y();
				} else {
					spawnTorch = false;
				}
			}
		}
	}

	/**
	 * Returns true as soon as one torch is set, so at most one block changes per call.
	 */
	public boolean BlocksetterFackel(BlockPos setTorchPos) {
		int posx = setTorchPos.func_177958_n();
		int posy = setTorchPos.func_177956_o();
		int posz = setTorchPos.func_177952_p();
		World world = this.field_70170_p;

		// Horizontal quadrant of the arrow's yaw; tries the side block first, then the block above
		int Richtung = MathHelper.func_76128_c((double) (this.field_70177_z * 4F / 360F) + 0.5D) & 3;
		// & 3 keeps any int, including negative ones, in 0..3 (-1 & 3 = 3, 4 & 3 = 0), so one of
		// the four cases always runs. Case 0 tries z - 1 with NORTH, case 1 tries x - 1 with WEST,
		// case 2 tries z + 1 with SOUTH, and case 3 tries x + 1 with EAST. Each case then falls
		// back to y + 1 with UP.
		switch (Richtung) {
		case 0:
			// A candidate must currently be field_150350_a, field_150431_aC or field_150329_H, and
			// must also pass func_176196_c for field_150478_aa. If either test fails, the case
			// moves on to the block above.
			if (world.func_180495_p(new BlockPos(posx, posy, posz - 1)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx, posy, posz - 1)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx, posy, posz - 1)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx, posy, posz - 1))) {
					world.func_175656_a(new BlockPos(posx, posy, posz - 1),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.NORTH));
					return true;
				}
			}
			// This fallback is shared by all four cases: it targets the block directly above the
			// hit block, with the UP facing.
			if (world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx, posy + 1, posz))) {
					world.func_175656_a(new BlockPos(posx, posy + 1, posz),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.UP));
					return true;
				}
			}
			// Leads to return false when neither the side block nor the block above took the
			// torch.
			break;
		case 1:
			if (world.func_180495_p(new BlockPos(posx - 1, posy, posz)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx - 1, posy, posz)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx - 1, posy, posz)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx - 1, posy, posz))) {
					world.func_175656_a(new BlockPos(posx - 1, posy, posz),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.WEST));
					return true;
				}
			}
			if (world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx, posy + 1, posz))) {
					world.func_175656_a(new BlockPos(posx, posy + 1, posz),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.UP));
					return true;
				}
			}
			break;
		case 2:
			if (world.func_180495_p(new BlockPos(posx, posy, posz + 1)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx, posy, posz + 1)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx, posy, posz + 1)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx, posy, posz + 1))) {
					world.func_175656_a(new BlockPos(posx, posy, posz + 1),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.SOUTH));
					return true;
				}
			}
			if (world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx, posy + 1, posz))) {
					world.func_175656_a(new BlockPos(posx, posy + 1, posz),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.UP));
					return true;
				}
			}
			break;
		case 3:
			if (world.func_180495_p(new BlockPos(posx + 1, posy, posz)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx + 1, posy, posz)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx + 1, posy, posz)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx + 1, posy, posz))) {
					world.func_175656_a(new BlockPos(posx + 1, posy, posz),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.EAST));
					return true;
				}
			}
			if (world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150350_a
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150431_aC
					|| world.func_180495_p(new BlockPos(posx, posy + 1, posz)).func_177230_c() == Blocks.field_150329_H) {
				if (Blocks.field_150478_aa.func_176196_c(world, new BlockPos(posx, posy + 1, posz))) {
					world.func_175656_a(new BlockPos(posx, posy + 1, posz),
							Blocks.field_150478_aa.func_176223_P().func_177226_a(BlockTorch.field_176596_a, EnumFacing.UP));
					return true;
				}
			}
			break;
		}
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		// Stored beside the superclass data; func_70037_a reads it back under the same key.
		compound.func_74757_a("spawnTorch", spawnTorch);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		spawnTorch = compound.func_74767_n("spawnTorch");
	}

	@Override
	public Entity getThrower() {
		// field_70250_c backs both IThrowableEntity accessors, so setThrower changes what
		// getThrower returns.
		return this.field_70250_c;
	}

	@Override
	public void setThrower(Entity entity) {
		this.field_70250_c = entity;
	}
}
