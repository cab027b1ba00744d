// Stand-in for Minecraft's net.minecraft.tileentity.LockableTileEntity: a named inventory tile entity that opens a container.
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.util.INameable;
import net.minecraft.util.text.ITextComponent;

public abstract class LockableTileEntity extends TileEntity implements IInventory, INamedContainerProvider, INameable {
    private ITextComponent field_213903_a;

    protected LockableTileEntity(TileEntityType<?> type) {
        super(type);
    }

    @Override
    public ITextComponent func_200200_C_() {
        return this.field_213903_a != null ? this.field_213903_a : this.func_213907_g();
    }

    @Override
    public ITextComponent func_200201_e() {
        return this.field_213903_a;
    }

    /** The name used when no custom name is set. */
    protected ITextComponent func_213907_g() {
        return null;
    }

    /** Makes the container shown for this inventory; null when there is none. */
    protected Container func_213906_a(int id, PlayerInventory player) {
        return null;
    }
}
