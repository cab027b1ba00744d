// Stand-in for Minecraft's net.minecraft.inventory.ItemStackHelper: item lists to and from NBT, split and remove helpers.
package net.minecraft.inventory;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
    public static ItemStack func_188382_a(List<ItemStack> stacks, int index, int amount) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).func_190926_b() && amount > 0
                ? stacks.get(index).func_77979_a(amount)
                : ItemStack.field_190927_a;
    }

    public static CompoundNBT func_191282_a(CompoundNBT tag, NonNullList<ItemStack> list) {
        return func_191281_a(tag, list, true);
    }

    /** Writes the non-empty stacks as "Items": [{Slot:b, id, Count, tag}]. */
    public static CompoundNBT func_191281_a(CompoundNBT tag, NonNullList<ItemStack> list, boolean saveEmpty) {
        ListNBT listnbt = new ListNBT();
        for (int i = 0; i < list.size(); ++i) {
            ItemStack itemstack = list.get(i);
            if (!itemstack.func_190926_b()) {
                CompoundNBT entry = new CompoundNBT();
                entry.func_74774_a("Slot", (byte) i);
                itemstack.func_77955_b(entry);
                listnbt.add(entry);
            }
        }
        if (!listnbt.isEmpty() || saveEmpty) {
            tag.func_74782_a("Items", listnbt);
        }
        return tag;
    }

    /** Reads "Items" back into the list by slot; slots outside the list are skipped. */
    public static void func_191283_b(CompoundNBT tag, NonNullList<ItemStack> list) {
        ListNBT listnbt = tag.func_150295_c("Items", 10);
        for (int i = 0; i < listnbt.size(); ++i) {
            CompoundNBT entry = listnbt.func_150305_b(i);
            int slot = entry.func_74771_c("Slot") & 255;
            if (slot >= 0 && slot < list.size()) {
                list.set(slot, ItemStack.func_199557_a(entry));
            }
        }
    }
}
