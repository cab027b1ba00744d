// Stand-in for Minecraft's net.minecraft.enchantment.Enchantment: rarity, item type, slots and level range.
package net.minecraft.enchantment;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistryEntry;

public abstract class Enchantment extends ForgeRegistryEntry<Enchantment> {
    private final EquipmentSlotType[] applicableEquipmentTypes;
    private final Enchantment.Rarity rarity;
    public EnchantmentType field_77351_y;

    /** Every enchantment made so far; read back from a stack tag by registry name. */
    private static final List<Enchantment> ALL = new ArrayList<>();

    protected Enchantment(Enchantment.Rarity rarityIn, EnchantmentType typeIn, EquipmentSlotType[] slots) {
        this.rarity = rarityIn;
        this.field_77351_y = typeIn;
        this.applicableEquipmentTypes = slots;
        synchronized (ALL) {
            ALL.add(this);
        }
    }

    /** The enchantment whose registry name is id, or null. */
    @Nullable
    static Enchantment byName(String id) {
        synchronized (ALL) {
            for (Enchantment e : ALL) {
                if (e.getRegistryName() != null && e.getRegistryName().toString().equals(id)) {
                    return e;
                }
            }
        }
        return null;
    }

    public int func_77319_d() {
        return 1;
    }

    public int func_77325_b() {
        return 1;
    }

    public int func_77321_a(int enchantmentLevel) {
        return 1 + enchantmentLevel * 10;
    }

    public int func_223551_b(int enchantmentLevel) {
        return this.func_77321_a(enchantmentLevel) + 5;
    }

    public boolean func_92089_a(ItemStack stack) {
        return this.field_77351_y.func_77557_a(stack.func_77973_b());
    }

    /** Runs when the entity wearing or holding this enchantment is hurt by attacker. */
    public void func_151367_b(LivingEntity user, Entity attacker, int level) {
    }

    /** Runs when the entity holding this enchantment damages target. */
    public void func_151368_a(LivingEntity user, Entity target, int level) {
    }

    /** Forge: whether the enchanting table may put this on the stack. */
    public boolean canApplyAtEnchantingTable(ItemStack stack) {
        return this.func_92089_a(stack);
    }

    public enum Rarity {
        COMMON(10),
        UNCOMMON(5),
        RARE(2),
        VERY_RARE(1);

        private final int weight;

        Rarity(int rarityWeight) {
            this.weight = rarityWeight;
        }

    }
}
