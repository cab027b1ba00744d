// Stand-in for Minecraft's net.minecraft.inventory.container.Container: slots over inventories, shift-click moves and plain slot clicks.
package net.minecraft.inventory.container;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;

/**
 * Unlike vanilla, the stub keeps no listeners, tracked int values or drag state.
 */
public abstract class Container {
    public final NonNullList<ItemStack> field_75153_a = NonNullList.func_191196_a();
    public final List<Slot> field_75151_b = new ArrayList<>();
    @Nullable
    private final ContainerType<?> containerType;
    public final int field_75152_c;

    protected Container(@Nullable ContainerType<?> type, int id) {
        this.containerType = type;
        this.field_75152_c = id;
    }

    protected Slot func_75146_a(Slot slotIn) {
        slotIn.field_75222_d = this.field_75151_b.size();
        this.field_75151_b.add(slotIn);
        this.field_75153_a.add(ItemStack.field_190927_a);
        return slotIn;
    }

    /** Remembers a copy of every slot's stack (the last state sent to the client). */
    public void func_75142_b() {
        // Vanilla also sends each changed slot to the container's listeners; here only the stored
        // copies change.
        for (int i = 0; i < this.field_75151_b.size(); ++i) {
            ItemStack current = this.field_75151_b.get(i).func_75211_c();
            if (!ItemStack.func_77989_b(this.field_75153_a.get(i), current)) {
                this.field_75153_a.set(i, current.func_77946_l());
            }
        }
    }

    public abstract boolean func_75145_c(PlayerEntity playerIn);

    /** Shift-click; the base container moves nothing. */
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        // Vanilla's base version returns the clicked slot's current stack rather than the empty
        // stack.
        return ItemStack.field_190927_a;
    }

    /**
     * A slot click: PICKUP (button 0 whole stack, 1 half / one), QUICK_MOVE (shift-click), SWAP (with hotbar slot
     * given by button) and THROW (drop one, or all with button 1). slotId -999 with PICKUP drops the carried stack.
     */
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
        ItemStack result = ItemStack.field_190927_a;
        PlayerInventory playerinventory = player.field_71071_by;
        if (clickTypeIn == ClickType.PICKUP && (dragType == 0 || dragType == 1)) {
            ItemStack carried = playerinventory.func_70445_o();
            if (slotId == -999) {
                if (!carried.func_190926_b()) {
                    if (dragType == 0) {
                        player.func_71019_a(carried, true);
                        playerinventory.func_70437_b(ItemStack.field_190927_a);
                    } else {
                        player.func_71019_a(carried.func_77979_a(1), true);
                    }
                }
                return result;
            }
            if (slotId < 0) {
                return result;
            }
            Slot slot = this.field_75151_b.get(slotId);
            ItemStack inSlot = slot.func_75211_c();
            if (!inSlot.func_190926_b()) {
                result = inSlot.func_77946_l();
            }
            if (inSlot.func_190926_b()) {
                if (!carried.func_190926_b() && slot.func_75214_a(carried)) {
                    int amount = dragType == 0 ? carried.func_190916_E() : 1;
                    amount = Math.min(amount, slot.func_178170_b(carried));
                    slot.func_75215_d(carried.func_77979_a(amount));
                }
            } else if (slot.func_82869_a(player)) {
                if (carried.func_190926_b()) {
                    int amount = dragType == 0 ? inSlot.func_190916_E() : (inSlot.func_190916_E() + 1) / 2;
                    ItemStack taken = slot.func_75209_a(amount);
                    playerinventory.func_70437_b(taken);
                    if (inSlot.func_190926_b()) {
                        slot.func_75215_d(ItemStack.field_190927_a);
                    }
                    slot.func_190901_a(player, playerinventory.func_70445_o());
                } else if (slot.func_75214_a(carried)) {
                    if (func_195929_a(inSlot, carried)) {
                        int amount = dragType == 0 ? carried.func_190916_E() : 1;
                        int limit = Math.min(slot.func_178170_b(carried), carried.func_77976_d());
                        amount = Math.min(amount, limit - inSlot.func_190916_E());
                        if (amount > 0) {
                            carried.func_190918_g(amount);
                            inSlot.func_190917_f(amount);
                            slot.func_75218_e();
                        }
                    } else if (carried.func_190916_E() <= slot.func_178170_b(carried)) {
                        slot.func_75215_d(carried);
                        playerinventory.func_70437_b(inSlot);
                    }
                }
            }
            if (playerinventory.func_70445_o().func_190926_b()) {
                playerinventory.func_70437_b(ItemStack.field_190927_a);
            }
            slot.func_75218_e();
        } else if (clickTypeIn == ClickType.QUICK_MOVE && (dragType == 0 || dragType == 1)) {
            if (slotId < 0) {
                return result;
            }
            Slot slot = this.field_75151_b.get(slotId);
            if (slot == null || !slot.func_82869_a(player)) {
                return result;
            }
            // The loop below also needs the slot's count to drop each round; vanilla's loop stops
            // only when the result is empty or a different item.
            int before = slot.func_75211_c().func_190916_E();
            ItemStack moved = this.func_82846_b(player, slotId);
            // Repeats while part of a same-item stack is left in the slot and the last move took something.
            while (!moved.func_190926_b() && ItemStack.func_179545_c(slot.func_75211_c(), moved)
                    && slot.func_75211_c().func_190916_E() < before) {
                result = moved.func_77946_l();
                before = slot.func_75211_c().func_190916_E();
                moved = this.func_82846_b(player, slotId);
            }
        } else if (clickTypeIn == ClickType.SWAP && dragType >= 0 && dragType < 9) {
            Slot slot = this.field_75151_b.get(slotId);
            ItemStack hotbar = playerinventory.func_70301_a(dragType);
            ItemStack inSlot = slot.func_75211_c();
            // Vanilla checks the slot's stack limit here, splitting an oversized hotbar stack or
            // putting the displaced stack elsewhere in the inventory; this stub swaps the two
            // whole stacks.
            if ((hotbar.func_190926_b() || slot.func_75214_a(hotbar)) && (inSlot.func_190926_b() || slot.func_82869_a(player))) {
                playerinventory.func_70299_a(dragType, inSlot);
                slot.func_75215_d(hotbar);
                if (!inSlot.func_190926_b()) {
                    slot.func_190901_a(player, inSlot);
                }
            }
        } else if (clickTypeIn == ClickType.THROW && playerinventory.func_70445_o().func_190926_b() && slotId >= 0) {
            Slot slot = this.field_75151_b.get(slotId);
            if (slot != null && slot.func_75216_d() && slot.func_82869_a(player)) {
                ItemStack dropped = slot.func_75209_a(dragType == 0 ? 1 : slot.func_75211_c().func_190916_E());
                slot.func_190901_a(player, dropped);
                player.func_71019_a(dropped, true);
            }
        }
        // Vanilla's slot click does not call this itself, and it handles QUICK_CRAFT, CLONE and
        // PICKUP_ALL, which reach here with no effect in this stub.
        this.func_75142_b();
        return result;
    }

    /** Comparator signal of a tile entity: its inventory's fill level, 0 when it holds no inventory. */
    public static int func_178144_a(@Nullable TileEntity te) {
        return te instanceof IInventory ? func_94526_b((IInventory) te) : 0;
    }

    /** 0 for an empty inventory, else 1 + floor(14 * average fill of the slots). */
    public static int func_94526_b(@Nullable IInventory inv) {
        if (inv == null || inv.func_70302_i_() == 0) {
            return 0;
        }
        int filled = 0;
        float fill = 0.0F;
        for (int j = 0; j < inv.func_70302_i_(); ++j) {
            ItemStack itemstack = inv.func_70301_a(j);
            if (!itemstack.func_190926_b()) {
                fill += (float) itemstack.func_190916_E() / (float) Math.min(inv.func_70297_j_(), itemstack.func_77976_d());
                ++filled;
            }
        }
        fill = fill / (float) inv.func_70302_i_();
        return (int) Math.floor(fill * 14.0F) + (filled > 0 ? 1 : 0);
    }

    /** Same item and tag, so the two stacks can merge. */
    public static boolean func_195929_a(ItemStack stack1, ItemStack stack2) {
        return stack1.func_77973_b() == stack2.func_77973_b() && ItemStack.func_77970_a(stack1, stack2);
    }

    /** Closing drops whatever the player still carries on the mouse. */
    public void func_75134_a(PlayerEntity playerIn) {
        PlayerInventory playerinventory = playerIn.field_71071_by;
        if (!playerinventory.func_70445_o().func_190926_b()) {
            playerIn.func_71019_a(playerinventory.func_70445_o(), false);
            playerinventory.func_70437_b(ItemStack.field_190927_a);
        }
    }

    /**
     * Moves the stack into slots startIndex (incl.) to endIndex (excl.), first onto matching stacks, then into empty
     * slots; from the end when reverseDirection. True when anything moved.
     */
    protected boolean func_75135_a(ItemStack stack, int startIndex, int endIndex, boolean reverseDirection) {
        boolean moved = false;
        int i = reverseDirection ? endIndex - 1 : startIndex;
        if (stack.func_77985_e()) {
            while (!stack.func_190926_b() && (reverseDirection ? i >= startIndex : i < endIndex)) {
                Slot slot = this.field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                if (!target.func_190926_b() && func_195929_a(stack, target)) {
                    int limit = Math.min(slot.func_178170_b(stack), stack.func_77976_d());
                    int total = target.func_190916_E() + stack.func_190916_E();
                    if (total <= limit) {
                        stack.func_190920_e(0);
                        target.func_190920_e(total);
                        slot.func_75218_e();
                        moved = true;
                    } else if (target.func_190916_E() < limit) {
                        stack.func_190918_g(limit - target.func_190916_E());
                        target.func_190920_e(limit);
                        slot.func_75218_e();
                        moved = true;
                    }
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        if (!stack.func_190926_b()) {
            i = reverseDirection ? endIndex - 1 : startIndex;
            while (reverseDirection ? i >= startIndex : i < endIndex) {
                Slot slot = this.field_75151_b.get(i);
                ItemStack target = slot.func_75211_c();
                if (target.func_190926_b() && slot.func_75214_a(stack)) {
                    int limit = slot.func_178170_b(stack);
                    if (stack.func_190916_E() > limit) {
                        slot.func_75215_d(stack.func_77979_a(limit));
                    } else {
                        slot.func_75215_d(stack.func_77979_a(stack.func_190916_E()));
                    }
                    slot.func_75218_e();
                    moved = true;
                    break;
                }
                i += reverseDirection ? -1 : 1;
            }
        }
        return moved;
    }
}
