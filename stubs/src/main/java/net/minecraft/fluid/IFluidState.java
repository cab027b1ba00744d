// Stand-in for Minecraft's net.minecraft.fluid.IFluidState: the fluid in a block space.
package net.minecraft.fluid;

public interface IFluidState {
    Fluid func_206886_c();

    boolean func_206888_e();
}
