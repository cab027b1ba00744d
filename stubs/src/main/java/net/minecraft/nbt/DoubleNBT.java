// Stand-in for Minecraft's net.minecraft.nbt.DoubleNBT: one double value.
package net.minecraft.nbt;

public class DoubleNBT extends NumberNBT {
    private final double data;

    public DoubleNBT(double data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 6; }

    @Override
    public DoubleNBT func_74737_b() { return new DoubleNBT(data); }

    @Override
    public Number func_209908_j() { return data; }
}
