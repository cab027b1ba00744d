package de.Zaldalor.switchbow.creativTab;

import de.Zaldalor.switchbow.ItemInit;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

/**
 * The mod's creative tab. Its icon is asked for only when the tab is drawn, so ItemInit is filled
 * by then.
 */
public class GroupSwitchbow extends ItemGroup {

    public GroupSwitchbow(String label) {
        super(label);
    }

    @Override
    public ItemStack func_78016_d() {
        return new ItemStack(ItemInit.SwitchBow);
    }
}
