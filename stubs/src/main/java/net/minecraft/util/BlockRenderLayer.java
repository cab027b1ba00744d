// Stand-in for Minecraft's net.minecraft.util.BlockRenderLayer: the block render passes.
package net.minecraft.util;

public enum BlockRenderLayer {
    SOLID,
    CUTOUT_MIPPED,
    CUTOUT,
    TRANSLUCENT;
}
