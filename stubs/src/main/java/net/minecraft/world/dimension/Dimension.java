// Stand-in for Minecraft's net.minecraft.world.dimension.Dimension: the dimension a world belongs to.
package net.minecraft.world.dimension;

import net.minecraft.world.World;

public class Dimension {
    protected final World field_76579_a;
    private final DimensionType field_222669_a;

    public Dimension(World world, DimensionType type) {
        this.field_76579_a = world;
        this.field_222669_a = type;
    }

    public DimensionType func_186058_p() {
        return this.field_222669_a;
    }

    public int func_76557_i() {
        return 256;
    }
}
