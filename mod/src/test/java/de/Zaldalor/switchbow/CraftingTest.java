/*
 * Starts a dedicated server host and inspects its recipe manager to check that the crafting
 * switches file is read at start and decides which of the mod's recipes load. With no file, every
 * switch is written as true and every switched recipe exists. A file naming one recipe false
 * removes only that one, and the file is rewritten with the other keys added as true. The first
 * test also crafts layouts through the manager to check what they produce.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.CraftingConfig;
import de.Zaldalor.switchbow.Config.variable.ConfigValue;
import host.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import de.Zaldalor.switchbow.recipe.RecipeMagicQuiver;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import java.util.Optional;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/** The crafting switches read on server start and applied to the recipe files the mod ships. */
class CraftingTest {
    private static final Path FILE = Paths.get("config/SwitchBow/Crafting Settings.cfg");

    /**
     * A recipe is looked up by its id in the switchbow namespace, the same string as its config
     * key.
     */
    private static boolean has(RecipeManager recipes, String name) {
        return recipes.func_199517_a(new ResourceLocation("switchbow", name)).isPresent();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Optional<IRecipe<Inventory>> craft(RecipeManager recipes, Inventory grid) {
        return recipes.func_215367_a((IRecipeType) IRecipeType.field_222149_a, grid, null);
    }

    @Test
    void freshStartWritesTheCraftingFileAndKeepsEverySwitchedRecipe() throws Exception {
        Files.deleteIfExists(FILE);
        RecipeManager recipes = ExampleHost.load(Dist.DEDICATED_SERVER).server.func_199529_aN();

        String file = new String(Files.readAllBytes(FILE));
        for (ConfigValue value : CraftingConfig.configList) {
            // Text entries are not recipe switches, so only the other entries are checked.
            if (!value.isText()) {
                assertTrue(file.contains("<" + value.getKey() + ">=true"), value.getKey());
                assertTrue(has(recipes, value.getKey()), value.getKey());
            }
        }
        ItemStack tnt = recipes.func_199517_a(new ResourceLocation("switchbow", "arrowtnt")).get().func_77571_b();
        assertSame(ItemInit.ArrowTNT, tnt.func_77973_b());
        // The TNT-arrow recipe yields a stack of 4.
        assertEquals(4, tnt.func_190916_E());
        // The magic quiver uses its own recipe class.
        assertTrue(recipes.func_199517_a(new ResourceLocation("switchbow", "magicquiver")).get() instanceof RecipeMagicQuiver);

        Inventory grid = new Inventory(9);
        for (int slot : new int[] {1, 3, 5, 7})
            grid.func_70299_a(slot, new ItemStack(ItemInit.ArrowSplit));
        grid.func_70299_a(4, new ItemStack(ItemInit.LovePotion));
        // Four split arrows in slots 1, 3, 5 and 7 around a love potion in slot 4 give the love
        // variant.
        assertSame(ItemInit.ArrowSplitLove, craft(recipes, grid).get().func_77572_b(grid).func_77973_b());
        grid = new Inventory(9);
        for (int slot : new int[] {0, 4, 8})
            grid.func_70299_a(slot, new ItemStack(Items.field_151032_g));
        // Three of one vanilla item in slots 0, 4 and 8 match no recipe on their own.
        assertFalse(craft(recipes, grid).isPresent());
        grid.func_70299_a(2, new ItemStack(Items.field_151007_F));
        // Adding the other item in slot 2 completes the triple-arrow recipe.
        assertSame(ItemInit.ArrowTriple, craft(recipes, grid).get().func_77572_b(grid).func_77973_b());
    }

    @Test
    void aRecipeSwitchedOffIsGoneAfterServerStart() throws Exception {
        Files.createDirectories(FILE.getParent());
        // The file names only arrowtnt; every other key is missing.
        Files.write(FILE, "<arrowtnt>=false\n".getBytes());
        RecipeManager recipes = ExampleHost.load(Dist.DEDICATED_SERVER).server.func_199529_aN();

        assertFalse(has(recipes, "arrowtnt"));
        assertTrue(has(recipes, "arrowfrost"));
        String file = new String(Files.readAllBytes(FILE));
        // The rewrite keeps false for arrowtnt and fills in the missing keys as true.
        assertTrue(file.contains("<arrowtnt>=false") && file.contains("<arrowfrost>=true"), file);
        Files.delete(FILE); // the run folder is shared with later test classes
    }
}
