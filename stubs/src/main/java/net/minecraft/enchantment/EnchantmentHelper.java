// Stand-in for Minecraft's net.minecraft.enchantment.EnchantmentHelper: reads enchantment levels from a stack's tag.
package net.minecraft.enchantment;

import java.util.function.BiConsumer;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.ListNBT;
import net.minecraft.util.ResourceLocation;

public class EnchantmentHelper {
    /** The level stored for the enchantment in the stack's "Enchantments" list, 0 when absent. */
    public static int func_77506_a(Enchantment enchID, ItemStack stack) {
        if (stack.func_190926_b() || enchID == null) {
            return 0;
        }
        ResourceLocation id = enchID.getRegistryName();
        if (id == null) {
            return 0;
        }
        ListNBT list = stack.func_77986_q();
        for (int i = 0; i < list.size(); ++i) {
            CompoundNBT entry = list.func_150305_b(i);
            if (id.toString().equals(entry.func_74779_i("id"))) {
                return entry.func_74762_e("lvl");
            }
        }
        return 0;
    }

    /** Every enchantment on the stack with its level, in tag order. */
    private static void forEachEnchantment(ItemStack stack, BiConsumer<Enchantment, Integer> action) {
        if (stack.func_190926_b()) {
            return;
        }
        ListNBT list = stack.func_77986_q();
        for (int i = 0; i < list.size(); ++i) {
            CompoundNBT entry = list.func_150305_b(i);
            Enchantment enchantment = Enchantment.byName(entry.func_74779_i("id"));
            if (enchantment != null) {
                action.accept(enchantment, entry.func_74762_e("lvl"));
            }
        }
    }

    /** The user was hurt by attacker: each enchantment the user wears or holds reacts (thorns and the like). */
    public static void func_151384_a(LivingEntity user, Entity attacker) {
        if (user != null) {
            for (EquipmentSlotType slot : EquipmentSlotType.values()) {
                forEachEnchantment(user.func_184582_a(slot), (ench, level) -> ench.func_151367_b(user, attacker, level));
            }
        }
        if (attacker instanceof PlayerEntity) {
            forEachEnchantment(((PlayerEntity) attacker).func_184614_ca(), (ench, level) -> ench.func_151367_b(user, attacker, level));
        }
    }

    /** The user damaged target: each enchantment the user wears or holds reacts (bane of arthropods and the like). */
    public static void func_151385_b(LivingEntity user, Entity target) {
        if (user != null) {
            for (EquipmentSlotType slot : EquipmentSlotType.values()) {
                forEachEnchantment(user.func_184582_a(slot), (ench, level) -> ench.func_151368_a(user, target, level));
            }
        }
        if (user instanceof PlayerEntity) {
            forEachEnchantment(user.func_184614_ca(), (ench, level) -> ench.func_151368_a(user, target, level));
        }
    }

    /** The Looting level of the entity's main-hand stack. */
    public static int func_185283_h(LivingEntity entityIn) {
        return func_77506_a(Enchantments.field_185304_p, entityIn.func_184614_ca());
    }
}
