/*
 * Defines an arrow entity that calls func_70015_d(6) on a living target it hits and tries to place
 * a torch where it hits the ground. On a ground hit it calls BlocksetterFackel, which acts only
 * when the position is air or its material passes func_76222_j. It then tries a TorchWall state
 * facing north, east, south and west, in that order, and finally the Torch state, placing the
 * first one for which func_196955_c returns true. The spawnTorch flag allows one attempt per arrow
 * and is saved to NBT.
 */
package de.Zaldalor.switchbow.entity.arrow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.EntityInit;
import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.entity.EntityArrowBase;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.FMLPlayMessages;

public class EntityArrowTorch extends EntityArrowBase {

	/**
	 * Cleared on the first ground hit whether or not a torch was placed; stored under the key
	 * "spawnTorch".
	 */
	private boolean spawnTorch = true;
	private double damagesetter = ArrowConfig.DamageArrowTorch.getDoub();

	public EntityArrowTorch(FMLPlayMessages.SpawnEntity packet, World worldIn) {
		super(EntityInit.TypeEntityArrowTorch, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTorch(EntityType<? extends AbstractArrowEntity> arrow, World worldIn) {
		super(EntityInit.TypeEntityArrowTorch, worldIn);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTorch(World worldIn, double x, double y, double z) {
		super(EntityInit.TypeEntityArrowTorch, worldIn,x, y, z);
		this.func_70239_b(damagesetter);
	}

	public EntityArrowTorch(World worldIn, LivingEntity shooter) {
		super(EntityInit.TypeEntityArrowTorch, worldIn,shooter);
		this.func_70239_b(damagesetter);
	}

	@Override
	protected ItemStack func_184550_j() {
		return new ItemStack(ItemInit.ArrowTorch);
	}

	protected void func_184548_a(LivingEntity living) {
		// The guard reads the target's world, not the arrow's. This handler never calls
		// func_70106_y.
		if (!living.field_70170_p.field_72995_K)
			living.func_70015_d(6);

	}

	@Override
	protected void arrowHitGround(BlockPos blockpos) {
		// The arrow calls func_70106_y only when a block was placed; after a failed attempt it
		// stays, but the cleared flag makes later ground hits do nothing.
		if (!this.field_70170_p.field_72995_K && this.spawnTorch) {
			if (this.BlocksetterFackel(blockpos)) {
				this.spawnTorch = false;
				this.func_70106_y();
			} else {
				this.spawnTorch = false;
			}
		}
	}

	/**
	 * True when func_175623_d holds for pos or the block's material reports func_76222_j; false
	 * otherwise.
	 */
	private boolean isAirOrReplaceAble(BlockPos pos) {
		BlockState block = this.field_70170_p.func_180495_p(pos);
		if (this.field_70170_p.func_175623_d(pos)) {
			return true;
		} else if (block.func_185904_a().func_76222_j()) {
			return true;
		}
		return false;
	}

	/**
	 * Returns true only after a block state has been set at pos; returns false when pos is
	 * occupied or no candidate passes func_196955_c.
	 */
	public boolean BlocksetterFackel(BlockPos pos) {
		BlockState TorchWall = Blocks.field_196591_bQ.func_176223_P();
		BlockState Torch = Blocks.field_150478_aa.func_176223_P();
		if (isAirOrReplaceAble(pos)) {
			// The facings are tried in the fixed order NORTH, EAST, SOUTH, WEST, so when several
			// would pass func_196955_c, the earliest in that order is placed.
			if (TorchWall.func_206870_a(HorizontalBlock.field_185512_D,
					Direction.NORTH)
					.func_196955_c(this.field_70170_p, pos)) {
				this.field_70170_p.func_175656_a(pos,
						TorchWall.func_206870_a(HorizontalBlock.field_185512_D,
								Direction.NORTH));
				return true;
			} else if (TorchWall
					.func_206870_a(HorizontalBlock.field_185512_D, Direction.EAST)
					.func_196955_c(this.field_70170_p, pos)) {
				this.field_70170_p.func_175656_a(pos,
						TorchWall.func_206870_a(HorizontalBlock.field_185512_D,
								Direction.EAST));
				return true;
			} else if (TorchWall
					.func_206870_a(HorizontalBlock.field_185512_D, Direction.SOUTH)
					.func_196955_c(this.field_70170_p, pos)) {
				this.field_70170_p.func_175656_a(pos,
						TorchWall.func_206870_a(HorizontalBlock.field_185512_D,
								Direction.SOUTH));
				return true;
			} else if (TorchWall.func_206870_a(HorizontalBlock.field_185512_D,
					Direction.WEST)
					.func_196955_c(this.field_70170_p, pos)) {
				this.field_70170_p.func_175656_a(pos,
						TorchWall.func_206870_a(HorizontalBlock.field_185512_D,
								Direction.WEST));
				return true;
			} else if (Torch.func_196955_c(this.field_70170_p, pos)) {
				this.field_70170_p.func_175656_a(pos, Torch);
				return true;
			}

		}
		return false;

	}

	/**
	 * (abstract) Protected helper method to write subclass entity data to NBT.
	 */
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74757_a("spawnTorch", this.spawnTorch);
	}

	/**
	 * (abstract) Protected helper method to read subclass entity data from NBT.
	 */
	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.spawnTorch = compound.func_74767_n("spawnTorch");
	}
}
