// Stand-in for Minecraft's net.minecraft.enchantment.Enchantments: the vanilla enchantments the mod reads.
package net.minecraft.enchantment;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ResourceLocation;

public class Enchantments {
    private static final EquipmentSlotType[] MAINHAND = new EquipmentSlotType[] { EquipmentSlotType.MAINHAND };

    public static final Enchantment field_185307_s = register("unbreaking", new Simple(Enchantment.Rarity.UNCOMMON, EnchantmentType.BREAKABLE, EquipmentSlotType.values(), 3));
    public static final Enchantment field_185304_p = register("looting", new Simple(Enchantment.Rarity.RARE, EnchantmentType.WEAPON, MAINHAND, 3));
    public static final Enchantment field_185309_u = register("power", new Simple(Enchantment.Rarity.COMMON, EnchantmentType.BOW, MAINHAND, 5));
    public static final Enchantment field_185310_v = register("punch", new Simple(Enchantment.Rarity.RARE, EnchantmentType.BOW, MAINHAND, 2));
    public static final Enchantment field_185311_w = register("flame", new Simple(Enchantment.Rarity.RARE, EnchantmentType.BOW, MAINHAND, 1));
    public static final Enchantment field_185312_x = register("infinity", new Simple(Enchantment.Rarity.VERY_RARE, EnchantmentType.BOW, MAINHAND, 1));

    private static Enchantment register(String name, Enchantment enchantment) {
        enchantment.setRegistryName(new ResourceLocation("minecraft", name));
        return enchantment;
    }

    /** A vanilla enchantment that only differs by its maximum level. */
    private static final class Simple extends Enchantment {
        private final int maxLevel;

        /**
         * Only the maximum level is set per enchantment here; Minecraft's enchantments also set
         * their own enchantability ranges, so every one here gets the base 1 + level * 10.
         */
        Simple(Enchantment.Rarity rarity, EnchantmentType type, EquipmentSlotType[] slots, int maxLevel) {
            super(rarity, type, slots);
            this.maxLevel = maxLevel;
        }

        @Override
        public int func_77325_b() {
            return this.maxLevel;
        }
    }
}
