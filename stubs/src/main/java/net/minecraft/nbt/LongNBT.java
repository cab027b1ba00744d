// Stand-in for Minecraft's net.minecraft.nbt.LongNBT: one long value.
package net.minecraft.nbt;

public class LongNBT extends NumberNBT {
    private final long data;

    public LongNBT(long data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 4; }

    @Override
    public LongNBT func_74737_b() { return new LongNBT(data); }

    @Override
    public Number func_209908_j() { return data; }
}
