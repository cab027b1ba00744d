// Stand-in for Minecraft's net.minecraft.entity.player.PlayerInventory: 36 main slots (0-8 hotbar), 4 armor, 1 offhand, the selected slot and the stack on the mouse.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.NonNullList;

public class PlayerInventory implements IInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    private final List<NonNullList<ItemStack>> allInventories = Arrays.asList(this.field_70462_a, this.field_70460_b, this.field_184439_c);
    public int field_70461_c;
    public final PlayerEntity field_70458_d;
    private ItemStack itemStack = ItemStack.field_190927_a;
    private int timesChanged;

    public PlayerInventory(PlayerEntity playerIn) {
        this.field_70458_d = playerIn;
    }

    public ItemStack func_70448_g() {
        return func_184435_e(this.field_70461_c) ? this.field_70462_a.get(this.field_70461_c) : ItemStack.field_190927_a;
    }

    /** Scrolls the selected hotbar slot by one against the sign of direction, wrapping within 0..8. */
    public void func_195409_a(double direction) {
        int step = direction > 0.0D ? 1 : (direction < 0.0D ? -1 : 0);
        this.field_70461_c = Math.floorMod(this.field_70461_c - step, 9);
    }

    public static boolean func_184435_e(int index) {
        return index >= 0 && index < 9;
    }

    private boolean canMergeStacks(ItemStack stack1, ItemStack stack2) {
        return !stack1.func_190926_b() && stack1.func_77973_b() == stack2.func_77973_b() && ItemStack.func_77970_a(stack1, stack2)
                && stack1.func_77985_e() && stack1.func_190916_E() < stack1.func_77976_d() && stack1.func_190916_E() < this.func_70297_j_();
    }

    public int func_70447_i() {
        for (int i = 0; i < this.field_70462_a.size(); ++i) {
            if (this.field_70462_a.get(i).func_190926_b()) {
                return i;
            }
        }
        return -1;
    }

    /** Where more of this stack fits: the selected slot, the offhand (40), then main slots in order; -1 if none. */
    public int func_70432_d(ItemStack itemStackIn) {
        if (this.canMergeStacks(this.func_70301_a(this.field_70461_c), itemStackIn)) {
            return this.field_70461_c;
        } else if (this.canMergeStacks(this.func_70301_a(40), itemStackIn)) {
            return 40;
        }
        for (int i = 0; i < this.field_70462_a.size(); ++i) {
            if (this.canMergeStacks(this.field_70462_a.get(i), itemStackIn)) {
                return i;
            }
        }
        return -1;
    }

    /** Puts as much of the stack as fits (merging first, then empty slots); the stack shrinks by what was stored. True if anything went in. */
    public boolean func_70441_a(ItemStack itemStackIn) {
        if (itemStackIn.func_190926_b()) {
            return false;
        }
        int before = itemStackIn.func_190916_E();
        if (itemStackIn.func_77951_h()) {
            int slot = this.func_70447_i();
            // For a damaged stack with no empty slot, Minecraft still empties the stack and
            // returns true for a creative-mode player; this stub returns false.
            if (slot < 0) {
                return false;
            }
            // Minecraft also sets a pickup animation on the stored damaged stack; this stub does
            // not.
            this.field_70462_a.set(slot, itemStackIn.func_77946_l());
            itemStackIn.func_190920_e(0);
            return true;
        }
        int count;
        do {
            count = itemStackIn.func_190916_E();
            int slot = this.func_70432_d(itemStackIn);
            if (slot == -1) {
                slot = this.func_70447_i();
            }
            if (slot == -1) {
                break;
            }
            ItemStack target = this.func_70301_a(slot);
            if (target.func_190926_b()) {
                target = itemStackIn.func_77946_l();
                target.func_190920_e(0);
                this.func_70299_a(slot, target);
            }
            int room = Math.min(target.func_77976_d(), this.func_70297_j_()) - target.func_190916_E();
            int moved = Math.min(room, itemStackIn.func_190916_E());
            if (moved <= 0) {
                break;
            }
            target.func_190917_f(moved);
            itemStackIn.func_190918_g(moved);
        } while (!itemStackIn.func_190926_b() && itemStackIn.func_190916_E() < count);
        // When nothing fits, Minecraft consumes the whole stack and returns true for a
        // creative-mode player; this stub has no such case and returns false.
        if (itemStackIn.func_190916_E() < before) {
            this.func_70296_d();
            return true;
        }
        return false;
    }

    /** Removes this very stack object from whichever list holds it. */
    public void func_184437_d(ItemStack stack) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i) == stack) {
                    list.set(i, ItemStack.field_190927_a);
                    break;
                }
            }
        }
    }

    /** Ticks every stack, so items run their inventory update. */
    public void func_70429_k() {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                if (!list.get(i).func_190926_b()) {
                    list.get(i).func_77945_a(this.field_70458_d.field_70170_p, this.field_70458_d, i, this.field_70461_c == i);
                }
            }
        }
    }

    private NonNullList<ItemStack> listFor(int index) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            if (index < list.size()) {
                return list;
            }
            index -= list.size();
        }
        return null;
    }

    private int indexIn(int index) {
        for (NonNullList<ItemStack> list : this.allInventories) {
            if (index < list.size()) {
                return index;
            }
            index -= list.size();
        }
        return index;
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        NonNullList<ItemStack> list = index >= 0 ? this.listFor(index) : null;
        if (list == null) {
            return ItemStack.field_190927_a;
        }
        int i = this.indexIn(index);
        if (list.get(i).func_190926_b() || count <= 0) {
            return ItemStack.field_190927_a;
        }
        ItemStack split = list.get(i).func_77979_a(count);
        // Minecraft's inventory does not count a change when splitting a stack; this stub does.
        this.func_70296_d();
        return split;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        NonNullList<ItemStack> list = index >= 0 ? this.listFor(index) : null;
        if (list != null) {
            list.set(this.indexIn(index), stack);
        }
    }

    @Override
    public ItemStack func_70301_a(int index) {
        NonNullList<ItemStack> list = index >= 0 ? this.listFor(index) : null;
        return list == null ? ItemStack.field_190927_a : list.get(this.indexIn(index));
    }

    /** Writes every non-empty stack with its Slot byte: main 0-35, armor 100-103, offhand 150. */
    public ListNBT func_70442_a(ListNBT nbtTagListIn) {
        for (int i = 0; i < this.field_70462_a.size(); ++i) {
            writeSlot(nbtTagListIn, this.field_70462_a.get(i), i);
        }
        for (int j = 0; j < this.field_70460_b.size(); ++j) {
            writeSlot(nbtTagListIn, this.field_70460_b.get(j), j + 100);
        }
        for (int k = 0; k < this.field_184439_c.size(); ++k) {
            writeSlot(nbtTagListIn, this.field_184439_c.get(k), k + 150);
        }
        return nbtTagListIn;
    }

    private static void writeSlot(ListNBT list, ItemStack stack, int slot) {
        if (!stack.func_190926_b()) {
            CompoundNBT entry = new CompoundNBT();
            entry.func_74774_a("Slot", (byte) slot);
            stack.func_77955_b(entry);
            list.add(entry);
        }
    }

    public void func_70443_b(ListNBT nbtTagListIn) {
        this.func_174888_l();
        for (int i = 0; i < nbtTagListIn.size(); ++i) {
            CompoundNBT entry = nbtTagListIn.func_150305_b(i);
            int slot = entry.func_74771_c("Slot") & 255;
            ItemStack stack = ItemStack.func_199557_a(entry);
            if (!stack.func_190926_b()) {
                if (slot < this.field_70462_a.size()) {
                    this.field_70462_a.set(slot, stack);
                } else if (slot >= 100 && slot < this.field_70460_b.size() + 100) {
                    this.field_70460_b.set(slot - 100, stack);
                } else if (slot >= 150 && slot < this.field_184439_c.size() + 150) {
                    this.field_184439_c.set(slot - 150, stack);
                }
            }
        }
    }

    @Override
    public int func_70302_i_() {
        return this.field_70462_a.size() + this.field_70460_b.size() + this.field_184439_c.size();
    }

    @Override
    public boolean func_191420_l() {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (ItemStack stack : list) {
                if (!stack.func_190926_b()) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void func_70296_d() {
        ++this.timesChanged;
    }

    @Override
    public boolean func_70300_a(PlayerEntity player) {
        return this.field_70458_d.func_70089_S() && player.func_70068_e(this.field_70458_d) <= 64.0D;
    }

    /** The stack carried on the mouse while a container is open. */
    public void func_70437_b(ItemStack itemStackIn) {
        this.itemStack = itemStackIn;
    }

    public ItemStack func_70445_o() {
        return this.itemStack;
    }

    @Override
    public void func_174888_l() {
        for (NonNullList<ItemStack> list : this.allInventories) {
            for (int i = 0; i < list.size(); ++i) {
                list.set(i, ItemStack.field_190927_a);
            }
        }
    }
}
