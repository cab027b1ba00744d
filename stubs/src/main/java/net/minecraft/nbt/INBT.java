// Stand-in for Minecraft's net.minecraft.nbt.INBT: the base of every NBT value.
package net.minecraft.nbt;

public interface INBT {
    /** Type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound. */
    byte func_74732_a();

    INBT func_74737_b();

    default String func_150285_a_() {
        return toString();
    }
}
