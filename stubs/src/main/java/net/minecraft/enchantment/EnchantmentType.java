// Stand-in for Minecraft's net.minecraft.enchantment.EnchantmentType: which items an enchantment fits.
package net.minecraft.enchantment;

import java.util.function.Predicate;

import net.minecraft.item.BowItem;
import net.minecraft.item.Item;

public enum EnchantmentType {
    ALL(item -> true),
    BOW(item -> item instanceof BowItem),
    /**
     * Minecraft takes swords only; here any damageable unstackable item fits.
     */
    WEAPON(item -> item.func_77639_j() == 1 && item.func_77645_m()),
    BREAKABLE(Item::func_77645_m);

    private final Predicate<Item> delegate;

    EnchantmentType(Predicate<Item> delegate) {
        this.delegate = delegate;
    }

    public boolean func_77557_a(Item itemIn) {
        return this.delegate.test(itemIn);
    }
}
