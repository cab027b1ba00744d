// Stand-in for Minecraft's (1.13) net.minecraft.world.IWorldReaderBase: block reads plus the collision questions.
package net.minecraft.world;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

public interface IWorldReaderBase extends IBlockReader {
    boolean func_175623_d(BlockPos pos);

    /** No other living entity's box (alive, not the given one) intersects the box. */
    boolean func_195586_b(Entity entityIn, AxisAlignedBB aabb);

    /** No block collision box intersects the box. */
    boolean func_195587_c(Entity entityIn, AxisAlignedBB aabb);
}
