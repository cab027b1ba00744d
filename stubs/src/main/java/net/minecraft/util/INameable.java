// Stand-in for Minecraft's net.minecraft.util.INameable: something with a (possibly custom) name.
package net.minecraft.util;

import net.minecraft.util.text.ITextComponent;

public interface INameable {
    ITextComponent func_200200_C_();

    default boolean func_145818_k_() {
        return this.func_200201_e() != null;
    }

    default ITextComponent func_200201_e() {
        return null;
    }
}
