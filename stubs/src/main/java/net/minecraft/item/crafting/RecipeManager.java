// Stand-in for Minecraft's net.minecraft.item.crafting.RecipeManager: the recipes by type and id, and lookup of a matching one.
package net.minecraft.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class RecipeManager {
    /** Recipes by type, then by id (mutable: a recipe switched off is removed from here). */
    public Map<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> field_199522_d = new HashMap<>();

    /** Host side: adds (or replaces) a recipe under its id. */
    public void addRecipe(IRecipe<?> recipe) {
        this.field_199522_d.computeIfAbsent(recipe.func_222127_g(), t -> new LinkedHashMap<>()).put(recipe.func_199560_c(), recipe);
    }

    /** Replaces every recipe by the given ones. */
    public void func_223389_a(Iterable<IRecipe<?>> recipes) {
        this.field_199522_d = new HashMap<>();
        for (IRecipe<?> recipe : recipes) {
            this.addRecipe(recipe);
        }
    }

    /** The first recipe of that type that matches the inventory. */
    @SuppressWarnings("unchecked")
    public <C extends IInventory, T extends IRecipe<C>> Optional<T> func_215367_a(IRecipeType<T> recipeTypeIn, C inventoryIn, World worldIn) {
        Map<ResourceLocation, IRecipe<?>> byId = this.field_199522_d.get(recipeTypeIn);
        if (byId != null) {
            for (IRecipe<?> recipe : byId.values()) {
                T typed = (T) recipe;
                if (typed.func_77569_a(inventoryIn, worldIn)) {
                    return Optional.of(typed);
                }
            }
        }
        return Optional.empty();
    }

    public Collection<IRecipe<?>> func_199510_b() {
        Collection<IRecipe<?>> all = new ArrayList<>();
        for (Map<ResourceLocation, IRecipe<?>> byId : this.field_199522_d.values()) {
            all.addAll(byId.values());
        }
        return all;
    }

    public Optional<? extends IRecipe<?>> func_199517_a(ResourceLocation recipeId) {
        for (Map<ResourceLocation, IRecipe<?>> byId : this.field_199522_d.values()) {
            IRecipe<?> recipe = byId.get(recipeId);
            if (recipe != null) {
                return Optional.of(recipe);
            }
        }
        return Optional.empty();
    }
}
