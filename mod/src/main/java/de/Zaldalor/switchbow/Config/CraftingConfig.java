/*
 * Builds one boolean switch per recipe and writes and reads them through ConfigHelper like the
 * other config files. readCraftingConfig then applies them to a running server's recipe manager.
 * The switches take effect only after the file has been read and readCraftingConfig is then called
 * with the manager.
 */
package de.Zaldalor.switchbow.Config;

import de.Zaldalor.switchbow.Config.variable.ConfigValue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.RecipeManager;
import net.minecraft.util.ResourceLocation;

/**
 * One switch per crafting recipe of the mod. The key of each switch is the name of its recipe
 * file, so "<arrowtnt>=false" removes the recipe switchbow:arrowtnt. Laid out like
 * SwitchBowConfig.
 */
public class CraftingConfig {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static File path = new File("config/SwitchBow/Crafting Settings.cfg");

    public static List<ConfigValue> configList = Arrays.asList(
            text("###Crafting-Recipes (default: true)###"),
            text("#Set a recipe to false to remove it when the server starts#"),
            text("#Items and Blocks#"),
            recipe("switchbow"), recipe("quiver"), recipe("lovepotion"), recipe("arrowdispenser"),
            text(LINE_SEPARATOR),

            text("#Arrows#"),
            recipe("arrowair"), recipe("arrowbone"), recipe("arrowburial"), recipe("arrowchorus"), recipe("arrowdiamond"), recipe("arrowdragonbreath"), recipe("arrowenderperle"), recipe("arrowfire"), recipe("arrowfrost"), recipe("arrowlightningbolt"), recipe("arrowlove"), recipe("arrowluck"), recipe("arrowredstone"), recipe("arrowsplit"), recipe("arrowsplitlove"), recipe("arrowsprinkler"), recipe("arrowtnt"), recipe("arrowtorch"), recipe("arrowtriple"), recipe("arrowunderwater"), recipe("arrowvampier"), recipe("arrowwither")
            );

    public static void writeConfigCrafting() throws IOException {
        ConfigHelper.writeConfig(path, configList);
    }

    public static void readConfigCrafting(List<String[]> readData) {
        ConfigHelper.readConfig(readData, configList);
    }

    /**
     * Takes every switched-off recipe out of the server's recipe manager. The recipes come back
     * when the manager reloads its recipe files.
     */
    public static void readCraftingConfig(RecipeManager manager) {
        // Works on a copy so the filtering can use removeIf, then hands the whole filtered list
        // back to the manager at the end.
        List<IRecipe<?>> recipes = new ArrayList<>(manager.func_199510_b());
        for (ConfigValue value : configList) {
            // The isText check must come first: a text entry holds null, and getBool would throw
            // while unboxing it.
            if (!value.isText() && !value.getBool()) {
                ResourceLocation id = new ResourceLocation("switchbow", value.getKey());
                // Compares the full id, so "<quiver>=false" removes only switchbow:quiver, and a
                // key that names no recipe removes nothing.
                recipes.removeIf(recipe -> recipe.func_199560_c().equals(id));
            }
        }
        manager.func_223389_a(recipes);
    }

    private static ConfigValue text(String text)
    {
        return new ConfigValue(text);
    }

    /**
     * Every switch starts true, so an absent or unparsable row keeps its recipe.
     */
    private static ConfigValue recipe(String name)
    {
        return new ConfigValue(name, true);
    }

    public static File getPath()
    {
        return path;
    }
}
