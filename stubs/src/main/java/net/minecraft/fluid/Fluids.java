// Stand-in for Minecraft's net.minecraft.fluid.Fluids: the fluid constants.
package net.minecraft.fluid;

/**
 * This stub has no flowing water or lava constants.
 */
public class Fluids {
    public static final Fluid field_204541_a = new Fluid(true).setRegistryName("minecraft", "empty");
    public static final Fluid field_204546_a = new Fluid(false).setRegistryName("minecraft", "water");
    public static final Fluid field_204547_b = new Fluid(false).setRegistryName("minecraft", "lava");
}
