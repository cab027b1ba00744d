// Stand-in for Minecraft's net.minecraft.tileentity.DispenserTileEntity: the nine slots of a vanilla dispenser.
package net.minecraft.tileentity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class DispenserTileEntity extends LockableLootTileEntity {
    private static final Random RNG = new Random();
    private NonNullList<ItemStack> field_146022_i = NonNullList.func_191197_a(9, ItemStack.field_190927_a);

    /** The stand-in registers no vanilla tile entity types, so this one has none. */
    public DispenserTileEntity() {
        super(null);
    }

    @Override
    public int func_70302_i_() {
        return 9;
    }

    /** A random slot that holds something, or -1 when all are empty. */
    public int func_146017_i() {
        List<Integer> filled = new ArrayList<>();
        for (int i = 0; i < this.field_146022_i.size(); ++i) {
            if (!this.field_146022_i.get(i).func_190926_b()) {
                filled.add(i);
            }
        }
        return filled.isEmpty() ? -1 : filled.get(RNG.nextInt(filled.size()));
    }

    @Override
    protected NonNullList<ItemStack> func_190576_q() {
        return this.field_146022_i;
    }

    @Override
    protected void func_199721_a(NonNullList<ItemStack> itemsIn) {
        this.field_146022_i = itemsIn;
    }
}
