// Stand-in for Forge's net.minecraftforge.common.util.BlockSnapshot: a block position and the state it held.
package net.minecraftforge.common.util;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSnapshot {
    private final World world;
    private final BlockPos pos;
    private final BlockState replacedBlock;

    public BlockSnapshot(World world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos.func_185334_h();
        this.replacedBlock = state;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getPos() {
        return pos;
    }

    public BlockState getReplacedBlock() {
        return replacedBlock;
    }

    /** The state now at the position. */
    public BlockState getCurrentBlock() {
        return world.func_180495_p(pos);
    }
}
