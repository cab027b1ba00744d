/*
 * Checks each of the mod's arrow items against ArrowConfig: the entity it makes, that entity's
 * client copy, its configured damage, the item a stuck arrow returns, whether infinity applies,
 * and the firework arrow recipe. The world is loaded only once, in start, and every test shares
 * it. InfiArrowTNT is switched on before that load, so the items are built with it already set.
 * Player and inventory state carry over from one test to the next.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.ArrowConfig;
import de.Zaldalor.switchbow.Config.variable.ConfigValue;
import de.Zaldalor.switchbow.entity.EntityArrowBase;
import de.Zaldalor.switchbow.item.arrow.ItemArrows;
import de.Zaldalor.switchbow.item.arrow.ItemArrowsUpgrade;
import host.ExampleHost;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.enchantment.Enchantments;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Inventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The arrow items: their entity on both sides, damage and infinity from ArrowConfig, what a stuck arrow gives back, the firework arrow recipe. */
class ArrowItemsTest {
    static ExampleHost.State state;
    static ServerWorld world;
    static ServerPlayerEntity player;

    @BeforeAll
    static void start() {
        // Read when the items are made at registration, so set before the mod starts.
        ArrowConfig.InfiArrowTNT.setBool(true);
        state = ExampleHost.load(Dist.CLIENT);
        world = state.serverWorld;
        player = state.serverPlayer;
        player.func_189654_d(true);
    }

    @Test
    void eachArrowMakesItsEntityWithItsConfiguredDamageAndGivesItsItemBack() throws IllegalAccessException {
        Map<String, Double> damage = new HashMap<>();
        // Each Damage field gets its own value, starting at 10.5 and rising by 1, so an arrow
        // reading another arrow's setting shows up as a mismatch. getFields gives no fixed order,
        // but the values only need to be distinct.
        double value = 10.5;
        for (Field f : ArrowConfig.class.getFields()) {
            if (f.getName().startsWith("Damage")) {
                ((ConfigValue) f.get(null)).setFromText(String.valueOf(value));
                // substring(6) removes the "Damage" prefix, and the rest, lowercased, must match
                // the item's registry path. The replace maps the config's "lighning" spelling onto
                // "lightning" so the lightning arrow's key still matches.
                damage.put(f.getName().substring(6).toLowerCase().replace("lighning", "lightning"), value++);
            }
        }
        int arrows = 0;
        int configured = 0;
        for (Item item : ItemInit.itemList) {
            // Only base arrow items are counted. Subclasses of ItemArrowsUpgrade are skipped.
            if (!(item instanceof ItemArrows) || item instanceof ItemArrowsUpgrade) {
                continue;
            }
            arrows++;
            String name = item.getRegistryName().func_110623_a();
            EntityArrowBase arrow = (EntityArrowBase) ((ItemArrows) item).func_200887_a(world, new ItemStack(item), player);
            // The entity's registry path must be "entity" followed by the item's path, so an item
            // named arrowfrost must make entityarrowfrost.
            assertEquals("entity" + name, arrow.func_200600_R().getRegistryName().func_110623_a());
            // The server entity's spawn packet is played into the client world, and the client
            // must build the same class from it.
            Entity copy = FMLPlayMessages.SpawnEntity.spawn((FMLPlayMessages.SpawnEntity) arrow.func_213297_N(), state.clientWorld);
            assertSame(arrow.getClass(), copy.getClass(), name);
            if (damage.containsKey(name)) {
                configured++;
                assertEquals(damage.get(name), arrow.func_70242_d(), name);
            }
            // Emptied first, so slot 0 holds exactly the item this arrow gives back.
            player.field_71071_by.func_174888_l();
            arrow.field_70254_i = true;
            arrow.func_70100_b_(player);
            // The triple and firework arrows give back the vanilla arrow item rather than their
            // own.
            boolean vanilla = item == ItemInit.ArrowTriple || item == ItemInit.ArrowFirework;
            assertSame(vanilla ? Items.field_151032_g : item, player.field_71071_by.func_70301_a(0).func_77973_b(), name);
            assertFalse(arrow.func_70089_S(), name);
        }
        // 28 base arrows, of which 26 match a Damage field. Both counts change whenever an arrow
        // item or a Damage config field is added or removed.
        assertEquals(28, arrows);
        assertEquals(26, configured);
    }

    @Test
    void infinityBowKeepsOnlyArrowsWhoseSwitchIsOn() {
        ItemStack bow = new ItemStack(ItemInit.SwitchBow);
        bow.func_77966_a(Enchantments.field_185312_x, 1);
        // The TNT arrow on a bow enchanted with field_185312_x is infinite because its switch was
        // turned on in start. The frost arrow on the same bow must not be, and neither must the
        // TNT arrow on an unenchanted bow.
        assertTrue(((ItemArrows) ItemInit.ArrowTNT).isInfinite(new ItemStack(ItemInit.ArrowTNT), bow, player));
        assertFalse(((ItemArrows) ItemInit.ArrowFrost).isInfinite(new ItemStack(ItemInit.ArrowFrost), bow, player));
        assertFalse(((ItemArrows) ItemInit.ArrowTNT).isInfinite(new ItemStack(ItemInit.ArrowTNT), new ItemStack(ItemInit.SwitchBow), player));
    }

    @Test
    @SuppressWarnings("unchecked")
    void twoArrowsAndARocketMakeTwoFireworkArrowsWithTheRocketsTag() {
        // The recipe is built by the registered serializer from an empty PacketBuffer, so this
        // works only while that read consumes no data.
        IRecipe<IInventory> recipe = (IRecipe<IInventory>) ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("switchbow", "recipearrowfirework"))
                .func_199426_a(new ResourceLocation("switchbow", "arrowfirework"), new PacketBuffer());
        Inventory grid = new Inventory(9);
        grid.func_70299_a(0, new ItemStack(Items.field_151032_g));
        grid.func_70299_a(4, new ItemStack(Items.field_151032_g));
        ItemStack rocket = new ItemStack(Items.field_196152_dE);
        rocket.func_196082_o().func_218657_a("Fireworks", new CompoundNBT());
        rocket.func_77978_p().func_74775_l("Fireworks").func_74774_a("Flight", (byte) 2);
        grid.func_70299_a(8, rocket);
        // Two arrows and a rocket whose Fireworks tag has Flight 2 must make two firework arrows,
        // and the rocket's tag must carry over unchanged.
        assertTrue(recipe.func_77569_a(grid, world));
        ItemStack result = recipe.func_77572_b(grid);
        assertSame(ItemInit.ArrowFirework, result.func_77973_b());
        assertEquals(2, result.func_190916_E());
        assertEquals(2, result.func_77978_p().func_74775_l("Fireworks").func_74771_c("Flight"));

        grid.func_70299_a(2, new ItemStack(Items.field_151116_aA));
        assertFalse(recipe.func_77569_a(grid, world), "an unrelated item is not consumed");
        grid.func_70299_a(2, new ItemStack(Items.field_151032_g, 0));
        // A zero-count stack in the extra slot is treated as empty, so the match holds again.
        assertTrue(recipe.func_77569_a(grid, world), "a used-up stack counts as empty");
        grid.func_70299_a(2, new ItemStack(Items.field_151032_g));
        // A third real arrow breaks the match, so exactly two arrows are required.
        assertFalse(recipe.func_77569_a(grid, world));
        grid.func_70299_a(2, ItemStack.field_190927_a);
        grid.func_70299_a(8, ItemStack.field_190927_a);
        // With the rocket gone and only the two arrows left, nothing matches.
        assertFalse(recipe.func_77569_a(grid, world));
    }
}
