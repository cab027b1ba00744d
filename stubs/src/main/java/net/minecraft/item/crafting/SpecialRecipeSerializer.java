// Stand-in for Minecraft's net.minecraft.item.crafting.SpecialRecipeSerializer: a serializer for recipes that carry nothing but their id.
package net.minecraft.item.crafting;

import java.util.function.Function;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class SpecialRecipeSerializer<T extends IRecipe<?>> extends ForgeRegistryEntry<IRecipeSerializer<?>> implements IRecipeSerializer<T> {
    private final Function<ResourceLocation, T> field_222176_t;

    public SpecialRecipeSerializer(Function<ResourceLocation, T> factory) {
        this.field_222176_t = factory;
    }

    /** A new recipe with that id; the buffer holds nothing for special recipes. */
    @Override
    public T func_199426_a(ResourceLocation recipeId, PacketBuffer buffer) {
        return this.field_222176_t.apply(recipeId);
    }
}
