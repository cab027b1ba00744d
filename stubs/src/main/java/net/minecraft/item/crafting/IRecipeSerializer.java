// Stand-in for Minecraft's net.minecraft.item.crafting.IRecipeSerializer: builds a recipe of one kind from its id (and data).
package net.minecraft.item.crafting;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipeSerializer<T extends IRecipe<?>> extends IForgeRegistryEntry<IRecipeSerializer<?>> {
    T func_199426_a(ResourceLocation recipeId, PacketBuffer buffer);
}
