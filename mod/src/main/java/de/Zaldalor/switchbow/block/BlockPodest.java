/*
 * Right-clicks on the server move arrows between the player's main hand and slot 0 of the
 * TileEntityPodest. A held arrow stack goes in and flags the start of a transformation, and an
 * empty hand takes back whatever sits in the slot. When the block is replaced, the slot's contents
 * drop, and comparators read the inventory's fill level.
 */
package de.Zaldalor.switchbow.block;

import de.Zaldalor.switchbow.tileentity.TileEntityPodest;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.InventoryHelper;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Pedestal holding one arrow stack in slot 0 while it transforms.
 */
public class BlockPodest extends BlockContainer {
	
	/**
	 * Inset 2/16 on each horizontal side and 12/16 tall, the same box the arrow dispenser uses.
	 */
	protected static final VoxelShape AABB_BLOCK = Block.func_208617_a(0.125D, 0.0D, 0.125D, 0.875D, 0.75D, 0.875D);
	
	/**
	 * Built once and shared by every pedestal made through the constructor.
	 */
	private static Properties prop = Properties.func_200945_a(Material.field_151576_e).func_200947_a(SoundType.field_185851_d).func_200943_b(7.5F).func_200951_a(4);
	
	public BlockPodest(String Name) {
		super(prop);
		
		this.setRegistryName(new ResourceLocation("switchbow", Name));
	}
	
	
	public VoxelShape func_196268_f(BlockState state, IBlockReader worldIn, BlockPos pos) {
		return AABB_BLOCK;
	}
	
	public boolean func_185481_k(BlockState state) {
		return false;
		}

	public BlockRenderLayer func_180664_k() {
		return BlockRenderLayer.CUTOUT_MIPPED;
	}
	
	/**
	 * Returns false for every path type, so pathfinding treats the pedestal as impassable.
	 */
	public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType type) {
		return false;
	}

	public EnumBlockRenderType func_149645_b(BlockState state) {
		return EnumBlockRenderType.MODEL;
	}

	
	@Override
	public boolean func_196250_a(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand hand, Direction side, float hitX, float hitY, float hitZ) {
		if (worldIn.field_72995_K) {
			return true;
		} else {
			// An arrow with a known transform output moves its whole stack into an empty slot 0
			// and starts the transformation. Otherwise the click does nothing.
			if (player.func_184614_ca() != ItemStack.field_190927_a && player.func_184614_ca().func_77973_b() instanceof ArrowItem) {
				// The held stack object itself is kept here, so it can be placed in the slot after
				// the hand is cleared.
				ItemStack stackArrow = player.func_184614_ca();
				if (worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityPodest) {
					TileEntityPodest tePodest = (TileEntityPodest) worldIn.func_175625_s(pos);
					if (tePodest.getItemTransformingOutput(stackArrow.func_77973_b()) != null && tePodest.func_70301_a(0) == ItemStack.field_190927_a) {
						// The hand is emptied before the slot is filled, so the arrows are moved
						// rather than duplicated.
						player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
						tePodest.func_70299_a(0, stackArrow);
						tePodest.setStartTransformation(true);
						return true;
					}
				}
			} else if (player.func_184614_ca().func_190926_b() && worldIn.func_175625_s(pos) != null && worldIn.func_175625_s(pos) instanceof TileEntityPodest) {
				TileEntityPodest tePodest = (TileEntityPodest) worldIn.func_175625_s(pos);
				// It does not touch the transformation flag, so taking the stack back leaves that
				// flag as it was.
				if (tePodest.func_70301_a(0) != ItemStack.field_190927_a) {
					player.func_184611_a(Hand.MAIN_HAND, tePodest.func_70301_a(0));
					tePodest.func_70299_a(0, ItemStack.field_190927_a);
					return true;
				}
			}
			// Every server-side click is consumed, even when nothing moved.
			return true;
		}
	}
	
	/**
	 * Each placed pedestal gets its own new tile entity.
	 */
	public TileEntity func_196283_a_(IBlockReader worldIn) {
		return new TileEntityPodest();
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void func_196243_a(BlockState state, World worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		// The slot drops only when the block is replaced, not when its state changes.
		if (state.func_177230_c() != newState.func_177230_c()) {
			TileEntity tileentity = worldIn.func_175625_s(pos);
			if (tileentity instanceof TileEntityPodest) {
				InventoryHelper.func_180175_a(worldIn, pos, (TileEntityPodest) tileentity);
				// Neighbours are notified after the drop so that adjacent comparators re-read the
				// now-empty inventory.
				worldIn.func_175666_e(pos, this);
			}

			// The parent's handling runs only on replacement, matching the drop check above.
			super.func_196243_a(state, worldIn, pos, newState, isMoving);
		}
	}
	
	/**
	 * Enables the comparator reading below.
	 */
	public boolean func_149740_M(BlockState state) {
		return true;
	}

	/**
	 * Comparator output reflects slot 0 being filled.
	 */
	public int func_180641_l(BlockState blockState, World worldIn, BlockPos pos) {
		return Container.func_178144_a(worldIn.func_175625_s(pos));
	}

}
