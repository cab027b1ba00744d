package de.Zaldalor.switchbow.block;

import net.minecraft.block.Block;
import net.minecraft.block.BlockRedstone;
import net.minecraft.block.material.Material;
import net.minecraft.block.BlockState;
import net.minecraft.item.Items;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike the inherited block, this piece drops nothing, is not drawn at all, and reports
 * false from the remaining two overrides.
 */
public class BlockRedstonePiece extends BlockRedstone {

	public BlockRedstonePiece(String Name) {
		super(Block.Properties.func_200945_a(Material.field_151594_q));

		this.setRegistryName(new ResourceLocation("switchbow", Name));

	}

	/**
	 * Returns air, so there is nothing to drop.
	 */
	public IItemProvider func_199769_a(BlockState state, World worldIn, BlockPos pos, int fortune) {
		return Items.field_190931_a;
	}

	public boolean func_149686_d(BlockState state) {
		return false;
	}

	public EnumBlockRenderType func_149645_b(BlockState state) {
		return EnumBlockRenderType.INVISIBLE;
	}

	public boolean func_149703_v() {
		return false;
	}

}
