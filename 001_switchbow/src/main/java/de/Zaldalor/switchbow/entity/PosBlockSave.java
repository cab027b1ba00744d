package de.Zaldalor.switchbow.entity;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

/**
 * Pairs a block state with its position. Both fields are package-visible and mutable.
 */
class PosBlockSave
{
	IBlockState state;
	BlockPos pos;
	PosBlockSave(IBlockState state, BlockPos pos)
	{
		this.state = state;
		this.pos = pos;
	}
}
