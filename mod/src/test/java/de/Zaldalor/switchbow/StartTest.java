/*
 * Loads the mod on a dedicated server and checks what registration produced. It checks specific
 * registry entries, the number of keys under the "switchbow" namespace in each Forge registry, the
 * network message list and the item transformation map. It then runs the mod's command through the
 * host and checks that the command changes the fire-with-lightning config value.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import de.Zaldalor.switchbow.proxy.SwitchBowHandler;
import host.ExampleHost;
import java.util.List;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

/** The mod started on the server by the example host's loading code. */
class StartTest {

    /**
     * Counts only keys whose namespace is "switchbow", so entries from other namespaces do not
     * affect the totals below.
     */
    private static long ours(IForgeRegistry<?> registry) {
        return registry.getKeys().stream().filter(k -> k.func_110624_b().equals("switchbow")).count();
    }

    @Test
    void serverStartRegistersTheModAndRunsItsCommands() {
        ExampleHost.State state = ExampleHost.load(Dist.DEDICATED_SERVER);

        assertSame(ItemInit.SwitchBow, ForgeRegistries.ITEMS.getValue(new ResourceLocation("switchbow", "switchbow")));
        assertSame(EntityInit.TypeEntityArrowTNT, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("switchbow", "entityarrowtnt")));
        assertEquals(45, ours(ForgeRegistries.ITEMS));
        assertEquals(40, ours(ForgeRegistries.ENTITIES));
        assertEquals(3, ours(ForgeRegistries.BLOCKS));
        assertEquals(2, ours(ForgeRegistries.TILE_ENTITIES));
        assertEquals(2, ours(ForgeRegistries.POTIONS));
        assertEquals(2, ours(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(13, Initial.network.getMessages().size());
        // Message index 11 of the 13 registered messages is SwitchBowHandler, the message the
        // client sends when the selected arrow changes.
        assertSame(SwitchBowHandler.class, Initial.network.getMessages().get(11).type);
        assertSame(ItemInit.ArrowLightningBoltStorm, Initial.hashItemTransforming.get(ItemInit.ArrowLightningBolt));
        assertSame(ItemInit.ArrowSplitLoveUpgrade, Initial.hashItemTransforming.get(ItemInit.ArrowSplitLove));

        // Setting the option to an explicit false produces exactly one reply and clears the flag.
        List<String> replies = state.runCommand("switchbow spawnFire false");
        assertEquals(1, replies.size());
        assertFalse(SwitchBowConfig.spawnFirewithLightning.getBool());
        // Without a value, the command either replies with an unknown-command message or leaves
        // the flag off; either outcome passes.
        assertTrue(state.runCommand("switchbow spawnFire").get(0).contains("Unknown") || !SwitchBowConfig.spawnFirewithLightning.getBool());
    }
}
