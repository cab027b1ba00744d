// Stand-in for Minecraft's net.minecraft.fluid.Fluid: a kind of fluid and its default state.
package net.minecraft.fluid;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class Fluid extends ForgeRegistryEntry<Fluid> {
    private final boolean empty;
    private final IFluidState field_207182_e;

    public Fluid(boolean empty) {
        this.empty = empty;
        // There is one fixed state with no properties, while Minecraft builds fluid states from a
        // state container.
        this.field_207182_e = new IFluidState() {
            @Override
            public Fluid func_206886_c() {
                return Fluid.this;
            }

            @Override
            public boolean func_206888_e() {
                return Fluid.this.empty;
            }

            @Override
            public String toString() {
                return "fluid[" + Fluid.this.getRegistryName() + "]";
            }
        };
    }

    public final IFluidState func_207188_f() {
        return this.field_207182_e;
    }
}
