/*
 * Registers the special recipe serializers for the magic quiver and the firework arrow under the
 * "switchbow" namespace. Each serializer is created and registered only when its config switch is
 * on.
 */
package de.Zaldalor.switchbow;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.recipe.RecipeArrowFirework;
import de.Zaldalor.switchbow.recipe.RecipeMagicQuiver;

import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.SpecialRecipeSerializer;
import net.minecraftforge.event.RegistryEvent;

public class RecipeInit {

	/**
	 * Stays null when the MagicQuiver switch is off, so anything that reads it must check for
	 * null. The same holds for recipeArrowFirework when its switch is off.
	 */
	public static IRecipeSerializer<?> recipeMagicQuiver = null;
	public static IRecipeSerializer<?> recipeArrowFirework = null;

	public static void registerRecipe(RegistryEvent.Register<IRecipeSerializer<?>> event) {
		if (SwitchBowConfig.MagicQuiver.getBool()) {
			recipeMagicQuiver = new SpecialRecipeSerializer<>(RecipeMagicQuiver::new).setRegistryName("switchbow", "recipemagicquiver");
			event.getRegistry().register(recipeMagicQuiver);
		}
		if (ArrowConfig.CraftingArrowFirework.getBool()) {
			recipeArrowFirework = new SpecialRecipeSerializer<>(RecipeArrowFirework::new).setRegistryName("switchbow", "recipearrowfirework");
			event.getRegistry().register(recipeArrowFirework);
		}
	}

}
