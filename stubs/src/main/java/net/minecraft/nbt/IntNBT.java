// Stand-in for Minecraft's net.minecraft.nbt.IntNBT: one int value.
package net.minecraft.nbt;

public class IntNBT extends NumberNBT {
    private final int data;

    public IntNBT(int data) {
        this.data = data;
    }

    @Override
    public byte func_74732_a() { return 3; }

    @Override
    public IntNBT func_74737_b() { return new IntNBT(data); }

    @Override
    public Number func_209908_j() { return data; }
}
