// Stand-in for Minecraft's net.minecraft.world.WorldEntitySpawner: whether a block space is free for a mob to spawn in.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.IFluidState;

public final class WorldEntitySpawner {
    /** A space is spawnable when it has no collision box, gives no power and holds no fluid. */
    public static boolean func_206851_a(BlockState state, IFluidState fluidState) {
        if (!state.func_196952_d(null, null).func_197766_b()) {
            return false;
        }
        if (state.func_185897_m()) {
            return false;
        }
        return fluidState.func_206888_e();
    }
}
