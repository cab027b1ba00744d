package de.Zaldalor.switchbow.gui;

import de.Zaldalor.switchbow.item.ItemQuiver;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.Inventory;
import net.minecraft.inventory.container.ClickType;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;

/**
 * The quiver's slots (0 to size-1), then the player's main inventory (player index 9..35) and
 * hotbar (0..8), in that order. The quiver slots live in the quiver stack's "ItemInventory" list,
 * {Slot: byte, item}; they are read when the container is made and written back when it closes.
 */
public class ContainerQuiver extends Container {
    protected final ItemStack quiver;
    protected final Inventory quiverInventory;
    protected final int quiverSize;

    public ContainerQuiver(PlayerEntity player, ItemStack quiver) {
        this(player, quiver, ItemQuiver.getInventorysize());
    }

    /**
     * One row of nine per nine quiver slots, with the player's inventory below, as in a chest.
     */
    protected ContainerQuiver(PlayerEntity player, ItemStack quiver, int size) {
        super(null, 0);
        this.quiver = quiver;
        this.quiverSize = size;
        this.quiverInventory = new Inventory(size);
        readQuiver();

        int rows = size / 9;
        for (int row = 0; row < rows; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(this.quiverInventory, col + row * 9, 8 + col * 18, 18 + row * 18) {
                    // Only arrows go into a quiver.
                    @Override
                    public boolean func_75214_a(ItemStack stack) {
                        return stack.func_77973_b() instanceof ArrowItem;
                    }
                });
            }
        }

        int playerTop = 31 + rows * 18;
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(playerSlot(player, col + row * 9 + 9, 8 + col * 18, playerTop + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(playerSlot(player, col, 8 + col * 18, playerTop + 58));
        }
    }

    /**
     * The slot that holds the open quiver itself is locked, so the quiver cannot be taken out or
     * moved while it is open.
     */
    private Slot playerSlot(PlayerEntity player, int index, int x, int y) {
        if (player.field_71071_by.func_70301_a(index) == this.quiver) {
            return new Slot(player.field_71071_by, index, x, y) {
                @Override
                public boolean func_82869_a(PlayerEntity playerIn) {
                    return false;
                }

                @Override
                public boolean func_75214_a(ItemStack stack) {
                    return false;
                }
            };
        }
        return new Slot(player.field_71071_by, index, x, y);
    }

    private void readQuiver() {
        CompoundNBT tag = this.quiver.func_77978_p();
        if (tag != null) {
            ListNBT items = tag.func_150295_c("ItemInventory", 10);
            for (int i = 0; i < items.size(); ++i) {
                CompoundNBT item = items.func_150305_b(i);
                byte slot = item.func_74771_c("Slot");
                // Entries outside the quiver's slots are dropped, as the tooltip ignores them.
                if (slot >= 0 && slot < this.quiverSize) {
                    this.quiverInventory.func_70299_a(slot, ItemStack.func_199557_a(item));
                }
            }
        }
    }

    /**
     * The whole list is rewritten with the filled slots only.
     */
    private void writeQuiver() {
        ListNBT items = new ListNBT();
        for (int i = 0; i < this.quiverSize; ++i) {
            ItemStack stack = this.quiverInventory.func_70301_a(i);
            if (!stack.func_190926_b()) {
                CompoundNBT item = new CompoundNBT();
                item.func_74774_a("Slot", (byte) i);
                stack.func_77955_b(item);
                items.add(item);
            }
        }
        this.quiver.func_196082_o().func_218657_a("ItemInventory", items);
    }

    /**
     * Open as long as the quiver is still in one of the player's hands.
     */
    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        return playerIn.func_184614_ca() == this.quiver || playerIn.func_184592_cb() == this.quiver;
    }

    /**
     * Shift-click: a quiver stack goes to the player's inventory (hotbar end first), a player stack
     * into the quiver if it is an arrow and there is room. Returns the moved stack as it was, or
     * the empty stack when nothing moved.
     */
    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack moved = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d() && slot.func_82869_a(playerIn)) {
            ItemStack stack = slot.func_75211_c();
            moved = stack.func_77946_l();
            if (index < this.quiverSize) {
                if (!this.func_75135_a(stack, this.quiverSize, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!this.func_75135_a(stack, 0, this.quiverSize, false)) {
                return ItemStack.field_190927_a;
            }

            if (stack.func_190926_b()) {
                slot.func_75215_d(ItemStack.field_190927_a);
            } else {
                slot.func_75218_e();
            }
        }
        return moved;
    }

    /**
     * A number key would swap the held quiver out of its hotbar slot, so that click does nothing.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickTypeIn, PlayerEntity player) {
        if (clickTypeIn == ClickType.SWAP && player.field_71071_by.func_70301_a(dragType) == this.quiver) {
            return ItemStack.field_190927_a;
        }
        return super.func_184996_a(slotId, dragType, clickTypeIn, player);
    }

    /**
     * Saves the quiver slots into the quiver stack.
     */
    @Override
    public void func_75134_a(PlayerEntity playerIn) {
        super.func_75134_a(playerIn);
        writeQuiver();
    }
}
