/*
 * Checks the magic quiver crafting recipe by fetching its serializer from the Forge registry,
 * building a recipe from an empty packet buffer, and asking it about 3x3 inventories the way a
 * crafting grid would. The first test covers the matching pattern, the quiver's tag carried over
 * to the result, and several near-miss grids. The second test writes a config file that turns the
 * feature off before loading, then checks that the serializer is absent from the registry.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import host.ExampleHost;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

/** The magic quiver recipe, made by the serializer the mod registered, asked as the crafting grid asks it. */
class QuiverRecipeTest {
    /**
     * Registry key for the serializer; the first test looks it up, and the second test uses it to
     * check that nothing is registered under it.
     */
    private static final ResourceLocation SERIALIZER = new ResourceLocation("switchbow", "recipemagicquiver");
    private static final Item L = Items.field_151116_aA;

    /**
     * Fills the grid in row-major order, so indices 0..2 are the top row, 3..5 the middle and 6..8
     * the bottom; a null entry leaves that slot empty.
     */
    private static Inventory grid(Item... items) {
        Inventory grid = new Inventory(9);
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                grid.func_70299_a(i, new ItemStack(items[i]));
            }
        }
        return grid;
    }

    @Test
    @SuppressWarnings("unchecked")
    void quiverInLeatherAndStringBecomesMagicQuiverKeepingItsContents() {
        ExampleHost.State state = ExampleHost.load(Dist.DEDICATED_SERVER);
        IRecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(SERIALIZER);
        // The buffer is empty, so the pattern the recipe matches comes from the serializer itself
        // rather than from recipe data; the recipe must report the same serializer instance back.
        IRecipe<IInventory> recipe = (IRecipe<IInventory>) serializer.func_199426_a(new ResourceLocation("switchbow", "magicquiver"), new PacketBuffer());
        assertSame(serializer, recipe.func_199559_b());
        // The pattern is leather, string, leather / leather, quiver, leather / empty, leather,
        // empty, with the plain quiver in the centre slot 4.
        Inventory grid = grid(L, Items.field_151007_F, L, L, ItemInit.Quiver, L, null, L, null);
        // A marker tag goes on the centre quiver; the crafted result must carry an equal tag, so
        // whatever the quiver stored moves into the magic quiver.
        CompoundNBT contents = new CompoundNBT();
        contents.func_74768_a("marker", 7);
        grid.func_70301_a(4).func_77982_d(contents);

        assertTrue(recipe.func_77569_a(grid, state.serverWorld));
        ItemStack result = recipe.func_77572_b(grid);
        assertSame(ItemInit.MagicQuiver, result.func_77973_b());
        assertEquals(contents, result.func_77978_p());

        // An arrow in a slot the pattern leaves empty breaks the match; shrinking that stack by
        // one empties it, and an empty stack counts as an empty slot, so the match returns.
        grid.func_70299_a(6, new ItemStack(Items.field_151032_g));
        assertFalse(recipe.func_77569_a(grid, state.serverWorld));
        grid.func_70301_a(6).func_190918_g(1);
        assertTrue(recipe.func_77569_a(grid, state.serverWorld));
        grid.func_70299_a(6, ItemStack.field_190927_a);
        // Leather in the other bottom corner also breaks the match; the two grids after it show
        // that the bottom-centre leather is required and that a magic quiver in the centre is
        // rejected.
        grid.func_70299_a(8, new ItemStack(L));
        assertFalse(recipe.func_77569_a(grid, state.serverWorld));
        assertFalse(recipe.func_77569_a(grid(L, Items.field_151007_F, L, L, ItemInit.Quiver, L, null, null, null), state.serverWorld));
        assertFalse(recipe.func_77569_a(grid(L, Items.field_151007_F, L, L, ItemInit.MagicQuiver, L, null, L, null), state.serverWorld));
    }

    @Test
    void bigQuiverSwitchOffLeavesTheSerializerUnregistered() throws Exception {
        SwitchBowConfig.getPath().getParentFile().mkdirs();
        // The switch is written before loading so that the mod reads it while registering.
        Files.write(SwitchBowConfig.getPath().toPath(), List.of("<Big-Quiver>=false"));
        try {
            ExampleHost.load(Dist.DEDICATED_SERVER);
            assertNull(ForgeRegistries.RECIPE_SERIALIZERS.getValue(SERIALIZER));
        } finally {
            Files.delete(SwitchBowConfig.getPath().toPath());
            SwitchBowConfig.MagicQuiver.setBool(true);
        }
    }
}
