// Stand-in for Minecraft's net.minecraft.nbt.ShortNBT: one short value.
package net.minecraft.nbt;

public class ShortNBT extends NumberNBT {
    private final short data;

    public ShortNBT(short data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 2; }

    @Override
    public ShortNBT func_74737_b() { return new ShortNBT(data); }

    @Override
    public Number func_209908_j() { return data; }
}
