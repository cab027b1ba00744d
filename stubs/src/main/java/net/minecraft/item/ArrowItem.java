// Stand-in for Minecraft's net.minecraft.item.ArrowItem: an arrow item that builds a plain arrow entity.
package net.minecraft.item;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.world.World;

public class ArrowItem extends Item {
    public ArrowItem(Item.Properties builder) {
        super(builder);
    }

    public AbstractArrowEntity func_200887_a(World worldIn, ItemStack stack, LivingEntity shooter) {
        ArrowEntity arrow = new ArrowEntity(worldIn, shooter);
        arrow.func_184555_a(stack);
        return arrow;
    }

    /** Forge: a plain arrow shot from an Infinity bow is not used up. */
    public boolean isInfinite(ItemStack stack, ItemStack bow, PlayerEntity player) {
        int level = EnchantmentHelper.func_77506_a(Enchantments.field_185312_x, bow);
        return level > 0 && this.getClass() == ArrowItem.class;
    }
}
