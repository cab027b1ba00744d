package de.Zaldalor.switchbow.gui;

import de.Zaldalor.switchbow.ItemInit;
import de.Zaldalor.switchbow.tileentity.TileEntityArrowDispenser;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ArrowItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/**
 * The dispenser's nine slots (0..8) as a 3x3 grid right of the setting buttons, then the
 * player's main inventory (9..35) and hotbar (36..44) in a 176x170 panel.
 */
public class ContainerArrowDispenser extends Container {
    private final TileEntityArrowDispenser tileEntity;

    public ContainerArrowDispenser(PlayerInventory playerInv, TileEntityArrowDispenser tileEntity) {
        super(null, 0);
        this.tileEntity = tileEntity;

        // The rows line up with the three settings at y 22, 40 and 58.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 3; ++col) {
                this.func_75146_a(new Slot(tileEntity, col + row * 3, 116 + col * 18, 22 + row * 18) {
                    /**
                     * Arrows only, except the triple, vampire and ender pearl arrows, which the
                     * dispenser cannot shoot.
                     */
                    @Override
                    public boolean func_75214_a(ItemStack stack) {
                        Item item = stack.func_77973_b();
                        if (item == ItemInit.ArrowTriple || item == ItemInit.ArrowVampier || item == ItemInit.ArrowEnderperle) {
                            return false;
                        }
                        return item instanceof ArrowItem;
                    }
                });
            }
        }

        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 88 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInv, col, 8 + col * 18, 146));
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        return this.tileEntity.func_70300_a(playerIn);
    }

    /**
     * Shift-click: a dispenser stack goes to the player's inventory, a player stack into the
     * dispenser if its slots take it. Returns the moved stack as it was, or the empty stack when
     * nothing moved.
     */
    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        ItemStack moved = ItemStack.field_190927_a;
        Slot slot = this.field_75151_b.get(index);
        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            moved = stack.func_77946_l();
            if (index < 9) {
                if (!this.func_75135_a(stack, 9, this.field_75151_b.size(), true)) {
                    return ItemStack.field_190927_a;
                }
            } else if (!this.func_75135_a(stack, 0, 9, false)) {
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
}
