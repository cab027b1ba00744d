// Stand-in for Minecraft's net.minecraft.block.SoundType: the sounds a block makes.
package net.minecraft.block;

public class SoundType {
    public static final SoundType field_185848_a = new SoundType("wood", 1.0F, 1.0F);
    public static final SoundType field_185851_d = new SoundType("stone", 1.0F, 1.0F);
    public static final SoundType field_185852_e = new SoundType("glass", 1.0F, 1.0F);
    public static final SoundType field_185859_l = new SoundType("snow", 1.0F, 1.0F);

    private final String name;
    public final float field_185860_m;
    public final float field_185861_n;

    /**
     * Carries no sounds, while the game's SoundType also holds break, step, place, hit and fall
     * sounds.
     */
    public SoundType(String name, float volume, float pitch) {
        this.name = name;
        this.field_185860_m = volume;
        this.field_185861_n = pitch;
    }

    @Override
    public String toString() {
        return "SoundType[" + this.name + "]";
    }
}
