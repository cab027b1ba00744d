// Stand-in for Minecraft's net.minecraft.item.ItemGroup: a creative tab, kept in the list of all tabs under its label.
package net.minecraft.item;

import java.util.Arrays;

public abstract class ItemGroup {
    public static ItemGroup[] field_78032_a = new ItemGroup[0];

    private final String tabLabel;

    public ItemGroup(String label) {
        synchronized (ItemGroup.class) {
            field_78032_a = Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
            field_78032_a[field_78032_a.length - 1] = this;
        }
        this.tabLabel = label;
    }

    /** The stack shown on the tab. */
    public abstract ItemStack func_78016_d();

    @Override
    public String toString() {
        return this.tabLabel;
    }
}
