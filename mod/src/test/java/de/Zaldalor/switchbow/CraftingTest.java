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
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/** The crafting switches read on server start and applied to the recipe files the mod ships. */
class CraftingTest {
    private static final Path FILE = Paths.get("config/SwitchBow/Crafting Settings.cfg");

    private static boolean has(RecipeManager recipes, String name) {
        return recipes.func_199517_a(new ResourceLocation("switchbow", name)).isPresent();
    }

    @Test
    void freshStartWritesTheCraftingFileAndKeepsEverySwitchedRecipe() throws Exception {
        Files.deleteIfExists(FILE);
        RecipeManager recipes = ExampleHost.load(Dist.DEDICATED_SERVER).server.func_199529_aN();

        String file = new String(Files.readAllBytes(FILE));
        for (ConfigValue value : CraftingConfig.configList) {
            if (!value.isText()) {
                assertTrue(file.contains("<" + value.getKey() + ">=true"), value.getKey());
                assertTrue(has(recipes, value.getKey()), value.getKey());
            }
        }
        ItemStack tnt = recipes.func_199517_a(new ResourceLocation("switchbow", "arrowtnt")).get().func_77571_b();
        assertSame(ItemInit.ArrowTNT, tnt.func_77973_b());
        assertEquals(4, tnt.func_190916_E());
    }

    @Test
    void aRecipeSwitchedOffIsGoneAfterServerStart() throws Exception {
        Files.createDirectories(FILE.getParent());
        Files.write(FILE, "<arrowtnt>=false\n".getBytes());
        RecipeManager recipes = ExampleHost.load(Dist.DEDICATED_SERVER).server.func_199529_aN();

        assertFalse(has(recipes, "arrowtnt"));
        assertTrue(has(recipes, "arrowfrost"));
        String file = new String(Files.readAllBytes(FILE));
        assertTrue(file.contains("<arrowtnt>=false") && file.contains("<arrowfrost>=true"), file);
        Files.delete(FILE); // the run folder is shared with later test classes
    }
}
