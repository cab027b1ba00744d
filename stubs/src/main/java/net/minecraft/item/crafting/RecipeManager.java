// Stand-in for Minecraft's net.minecraft.item.crafting.RecipeManager: the recipes by type and id, and lookup of a matching one.
package net.minecraft.item.crafting;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

public class RecipeManager {
    /** Recipes by type, then by id (mutable: a recipe switched off is removed from here). */
    public Map<IRecipeType<?>, Map<ResourceLocation, IRecipe<?>>> field_199522_d = new HashMap<>();

    /** Host side: adds (or replaces) a recipe under its id. */
    public void addRecipe(IRecipe<?> recipe) {
        this.field_199522_d.computeIfAbsent(recipe.func_222127_g(), t -> new LinkedHashMap<>()).put(recipe.func_199560_c(), recipe);
    }

    /** The class-path folder that url (a result of getResources(folder)) names, in a directory or inside a jar. */
    public static Path folder(URL url, String folder) throws IOException, URISyntaxException {
        URI uri = url.toURI();
        if (!uri.getScheme().equals("jar")) {
            return Paths.get(uri);
        }
        FileSystem jar;
        try {
            jar = FileSystems.newFileSystem(uri, Collections.emptyMap());
        } catch (FileSystemAlreadyExistsException e) {
            jar = FileSystems.getFileSystem(uri);
        }
        return jar.getPath(folder);
    }

    /**
     * Host side, on server start: adds every data/<namespace>/recipes/<name>.json on the class path (directories or jars)
     * as the recipe <namespace>:<name>; a recipe of a type with no registered serializer is left out, as the game does.
     */
    public void loadRecipes(ClassLoader loader, String namespace) {
        String folder = "data/" + namespace + "/recipes";
        try {
            for (URL url : Collections.list(loader.getResources(folder))) {
                try (java.util.stream.Stream<Path> files = Files.list(folder(url, folder))) {
                    for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                        String name = file.getFileName().toString();
                        if (name.endsWith(".json")) {
                            ResourceLocation id = new ResourceLocation(namespace, name.substring(0, name.length() - 5));
                            Map<String, Object> json = JsonRecipe.read(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
                            String type = (String) json.get("type");
                            if (type.startsWith("minecraft:crafting_shape")) {
                                this.addRecipe(new JsonRecipe(id, json));
                            } else if (ForgeRegistries.RECIPE_SERIALIZERS.containsKey(new ResourceLocation(type))) {
                                // A special recipe: its registered serializer makes it from the id alone.
                                this.addRecipe(ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(type)).func_199426_a(id, null));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new RuntimeException("Reading " + folder + " failed", e);
        }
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
