// Stand-in for Minecraft's net.minecraft.world.IWorldReader: the world questions blocks and entities ask.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;

public interface IWorldReader extends IWorldReaderBase {
    /** No entity stands in the collision shape the state would have at pos. */
    boolean func_217350_a(BlockState state, BlockPos pos, ISelectionContext context);

    /** No block collision box intersects the box. */
    boolean func_217351_c(AxisAlignedBB aabb);
}
