// Stand-in for Minecraft's net.minecraft.world.dimension.DimensionType: the kinds of dimension.
package net.minecraft.world.dimension;

public class DimensionType {
    /**
     * Overworld only; Minecraft also has nether and end.
     */
    public static final DimensionType field_223227_a_ = new DimensionType(0, "overworld");

    private final int field_218303_h;
    private final String name;

    private DimensionType(int id, String name) {
        this.field_218303_h = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return "minecraft:" + this.name;
    }
}
