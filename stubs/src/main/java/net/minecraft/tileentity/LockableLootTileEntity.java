// Stand-in for Minecraft's net.minecraft.tileentity.LockableLootTileEntity: an inventory tile entity kept in a list of stacks (no loot tables in the stand-in).
package net.minecraft.tileentity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

public abstract class LockableLootTileEntity extends LockableTileEntity {
    protected ResourceLocation field_184284_m;
    protected long field_184285_n;

    protected LockableLootTileEntity(TileEntityType<?> type) {
        super(type);
    }

    /** Reads the loot table reference, if any; true when one was present (the items are then not read). */
    protected boolean func_184283_b(CompoundNBT compound) {
        if (compound.func_150297_b("LootTable", 8)) {
            this.field_184284_m = new ResourceLocation(compound.func_74779_i("LootTable"));
            this.field_184285_n = compound.func_74763_f("LootTableSeed");
            return true;
        }
        return false;
    }

    protected boolean func_184282_c(CompoundNBT compound) {
        if (this.field_184284_m == null) {
            return false;
        }
        compound.func_74778_a("LootTable", this.field_184284_m.toString());
        if (this.field_184285_n != 0L) {
            compound.func_74772_a("LootTableSeed", this.field_184285_n);
        }
        return true;
    }

    /** The stand-in has no loot tables: the reference is dropped and nothing is added. */
    public void func_184281_d(PlayerEntity player) {
        this.field_184284_m = null;
    }

    protected abstract NonNullList<ItemStack> func_190576_q();

    protected abstract void func_199721_a(NonNullList<ItemStack> itemsIn);

    @Override
    public boolean func_191420_l() {
        this.func_184281_d(null);
        for (ItemStack stack : this.func_190576_q()) {
            if (!stack.func_190926_b()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        this.func_184281_d(null);
        return this.func_190576_q().get(index);
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        this.func_184281_d(null);
        ItemStack stack = ItemStackHelper.func_188382_a(this.func_190576_q(), index, count);
        if (!stack.func_190926_b()) {
            this.func_70296_d();
        }
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        this.func_184281_d(null);
        this.func_190576_q().set(index, stack);
        if (stack.func_190916_E() > this.func_70297_j_()) {
            stack.func_190920_e(this.func_70297_j_());
        }
        this.func_70296_d();
    }

    /** Usable while the tile entity is still in its world and the player is within 8 blocks of its centre. */
    @Override
    public boolean func_70300_a(PlayerEntity player) {
        if (this.field_145850_b == null || this.field_145850_b.func_175625_s(this.field_174879_c) != this) {
            return false;
        }
        return player.func_70092_e((double) this.field_174879_c.func_177958_n() + 0.5D, (double) this.field_174879_c.func_177956_o() + 0.5D, (double) this.field_174879_c.func_177952_p() + 0.5D) <= 64.0D;
    }

    @Override
    public void func_174888_l() {
        this.func_190576_q().clear();
    }
}
