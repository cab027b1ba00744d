// Stand-in for Minecraft's (1.13) net.minecraft.item.crafting.IRecipeHidden: a dynamic crafting recipe known by its id only.
package net.minecraft.item.crafting;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/**
 * The game's class also returns true from isDynamic; nothing here does.
 */
public abstract class IRecipeHidden implements IRecipe<IInventory> {
    private final ResourceLocation id;

    public IRecipeHidden(ResourceLocation resourceLocation) {
        this.id = resourceLocation;
    }

    @Override
    public ItemStack func_77571_b() {
        return ItemStack.field_190927_a;
    }

    @Override
    public ResourceLocation func_199560_c() {
        return this.id;
    }

    @Override
    public IRecipeType<?> func_222127_g() {
        return IRecipeType.field_222149_a;
    }
}
