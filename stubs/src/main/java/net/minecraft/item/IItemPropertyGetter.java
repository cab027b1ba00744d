// Stand-in for Minecraft's net.minecraft.item.IItemPropertyGetter: a model property computed from a stack.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public interface IItemPropertyGetter {
    float call(ItemStack stack, @Nullable World worldIn, @Nullable LivingEntity entityIn);
}
