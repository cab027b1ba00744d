// Stand-in for Minecraft's net.minecraft.client.renderer.tileentity.TileEntityRenderer (1.13 render form): draws a
// tile entity; the base keeps the tile entity last drawn.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityRenderer<T extends TileEntity> {
    public T lastRendered;

    public void func_199341_a(T tileEntityIn, double x, double y, double z, float partialTicks, int destroyStage) {
        this.lastRendered = tileEntityIn;
    }
}
