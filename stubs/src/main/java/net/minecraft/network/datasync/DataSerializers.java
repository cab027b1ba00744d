// Stand-in for Minecraft's net.minecraft.network.datasync.DataSerializers: the serializers the mod names.
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

public class DataSerializers {
    public static final IDataSerializer<Byte> field_187191_a = value -> value;
    public static final IDataSerializer<Integer> field_187192_b = value -> value;
    public static final IDataSerializer<ItemStack> field_187196_f = value -> value.func_77946_l();
}
