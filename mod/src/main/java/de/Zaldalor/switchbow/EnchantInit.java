package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.enchant.EnchantCooldownReduce;
import de.Zaldalor.switchbow.enchant.EnchantPullSpeed;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraftforge.event.RegistryEvent;

/**
 * Holds the mod's enchantments. PullSpeed and CrossbowCooldownReduce name themselves in their
 * constructors.
 */
public class EnchantInit {

    public static final Enchantment PullSpeed = new EnchantPullSpeed();
    public static final Enchantment CrossbowCooldownReduce = new EnchantCooldownReduce();
    /**
     * A bow with this enchantment shows the scope overlay while drawn (see ClientEventHandler).
     * It has no behaviour of its own, so it is a plain one-level bow enchantment.
     */
    public static final Enchantment ActivScope = new Enchantment(Enchantment.Rarity.RARE, EnchantmentType.BOW, new EquipmentSlotType[] { EquipmentSlotType.MAINHAND }) {
    }.setRegistryName("switchbow", "activscope");

    public static void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
        event.getRegistry().registerAll(PullSpeed, CrossbowCooldownReduce, ActivScope);
    }
}
