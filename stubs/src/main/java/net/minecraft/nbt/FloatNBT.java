// Stand-in for Minecraft's net.minecraft.nbt.FloatNBT: one float value.
package net.minecraft.nbt;

public class FloatNBT extends NumberNBT {
    private final float data;

    public FloatNBT(float data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 5; }

    @Override
    public FloatNBT func_74737_b() { return new FloatNBT(data); }

    @Override
    public Number func_209908_j() { return data; }
}
