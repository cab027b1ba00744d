// Stand-in for Minecraft's net.minecraft.nbt.ByteNBT: one byte value.
package net.minecraft.nbt;

public class ByteNBT extends NumberNBT {
    private final byte data;

    public ByteNBT(byte data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 1; }

    @Override
    public ByteNBT func_74737_b() { return new ByteNBT(data); }

    @Override
    public Number func_209908_j() { return data; }
}
