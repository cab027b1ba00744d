/*
 * Runs /switchbowclient as a level-0 player on the integrated server. It checks that each
 * subcommand sends one packet to that player's client, which changes the static client config and
 * rewrites the General Settings file. The second test covers the rejections: the console has no
 * player to send to, and a level-0 player cannot reach the server-only /switchbow command.
 */
package de.Zaldalor.switchbow;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.Zaldalor.switchbow.Config.SwitchBowConfig;
import host.ExampleHost;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import net.minecraft.command.CommandSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;

/** /switchbowclient run by the client's player on the integrated server; the packet changes the client's config. */
class CommandClientTest {

    @Test
    void eachClientCommandReachesThePlayersClientAndRewritesItsConfig() throws Exception {
        ExampleHost.State state = ExampleHost.load(Dist.CLIENT);
        ExampleHost.startServer(state);
        CommandSource player = state.playerSource(state.serverPlayer, 0);
        // Non-default positions, so resetHUD has something to reset.
        SwitchBowConfig.arrowPicPosX.setInteger(123);
        SwitchBowConfig.arrowStringPosY.setInteger(456);
        // Only packets sent after this mark belong to the commands below.
        int before = Initial.network.sent.size();

        // Only the showScope reply is checked as text; the other two subcommands are checked
        // through their effect on the config.
        assertEquals(List.of("Show Scope to false"), state.runCommand(player, "switchbowclient showScope false"));
        assertFalse(SwitchBowConfig.showScope.getBool());
        state.runCommand(player, "switchbowclient useMouseWheel false");
        assertFalse(SwitchBowConfig.useMouseWheel.getBool());
        state.runCommand(player, "switchbowclient resetHUD");
        assertEquals(-99, SwitchBowConfig.arrowPicPosX.getInteger());
        assertEquals(-99, SwitchBowConfig.arrowStringPosY.getInteger());

        List<SimpleChannel.Sent> sent = Initial.network.sent.subList(before, Initial.network.sent.size());
        assertEquals(3, sent.size());
        // All three packets carry id 12 and reached the client.
        assertTrue(sent.stream().allMatch(s -> s.id == 12 && s.delivered));
        String file = new String(Files.readAllBytes(Paths.get("config/SwitchBow/General Settings.cfg")));
        assertTrue(file.contains("<Show Scope when Enchant>=false") && file.contains("<Use Mouse-Wheel to switch Arrows>=false")
                && file.contains("<Pos.X from Image>=-99"), file);
        Files.delete(Paths.get("config/SwitchBow/General Settings.cfg")); // the run folder is shared with later test classes
    }

    @Test
    void theConsoleGetsNoPacketAndAPlayerBelowLevelThreeStillCannotUseTheServerCommand() {
        ExampleHost.State state = ExampleHost.load(Dist.CLIENT);
        ExampleHost.startServer(state);
        int before = Initial.network.sent.size();
        boolean spawnFire = SwitchBowConfig.spawnFirewithLightning.getBool();

        // Run without a player source, so the command fails before any packet is sent.
        assertEquals(List.of("error: A player is required to run this command here"), state.runCommand("switchbowclient showScope false"));
        // The reply is unknown rather than a permission message: at level 0 the server command is
        // not offered at all.
        assertTrue(state.runCommand(state.playerSource(state.serverPlayer, 0), "switchbow spawnFire false").get(0).startsWith("error: Unknown"));
        assertEquals(before, Initial.network.sent.size());
        // Neither rejected command sent a packet or changed spawnFire.
        assertEquals(spawnFire, SwitchBowConfig.spawnFirewithLightning.getBool());
    }
}
