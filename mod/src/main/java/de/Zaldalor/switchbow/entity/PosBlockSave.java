/*
 * Holds a BlockState together with its BlockPos in one package-private object; both fields stay
 * mutable.
 */
package de.Zaldalor.switchbow.entity;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

class PosBlockSave
{
	BlockState state;
	BlockPos pos;
	PosBlockSave(BlockState state, BlockPos pos)
	{
		this.state = state;
		this.pos = pos;
	}
}
