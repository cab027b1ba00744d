/*
 * Runs /switchbow on a dedicated server host, once through a level-3 player source and otherwise
 * through the host's default source. Each run is checked by its reply text, the matching static
 * config value and the rewritten General Settings file. The second test shows that a level-2
 * player, a missing value and a non-boolean value are each rejected without any change.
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
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

/** /switchbow typed at the dedicated server, run through the dispatcher. */
class CommandTest {

    /**
     * Reads the whole settings file as one string, so tests can search it or compare it byte for
     * byte.
     */
    private static String generalFile() throws Exception {
        return new String(Files.readAllBytes(Paths.get("config/SwitchBow/General Settings.cfg")));
    }

    @Test
    void levelThreeChangesEachSettingAndRewritesTheFile() throws Exception {
        ExampleHost.State state = ExampleHost.load(Dist.DEDICATED_SERVER);
        ServerPlayerEntity player = new ServerPlayerEntity(state.server, state.serverWorld, "Op");

        // The reply names the setting and its new value.
        assertEquals(List.of("Spawn Fire to false"), state.runCommand(state.playerSource(player, 3), "switchbow spawnFire false"));
        assertEquals(List.of("Destroy Blocks with TNT-Arrow to false"), state.runCommand("switchbow destroyBlockswithTNTArrow false"));
        assertEquals(List.of("Damage from Teleporting by Teleport-Arrow to false"), state.runCommand("switchbow teleportDamage false"));

        assertFalse(SwitchBowConfig.spawnFirewithLightning.getBool());
        assertFalse(SwitchBowConfig.destroyBlockswithTNTArrow.getBool());
        assertFalse(SwitchBowConfig.teleportdamage.getBool());
        String file = generalFile();
        assertTrue(file.contains("<Spawn Fire>=false") && file.contains("<Destroy Blocks>=false")
                && file.contains("<Damage by Arrow Teleporting>=false"), file);
        Files.delete(Paths.get("config/SwitchBow/General Settings.cfg")); // the run folder is shared with later test classes
    }

    @Test
    void belowLevelThreeOrWithABadArgumentNothingChanges() throws Exception {
        ExampleHost.State state = ExampleHost.load(Dist.DEDICATED_SERVER);
        ServerPlayerEntity player = new ServerPlayerEntity(state.server, state.serverWorld, "Player");
        // Set to true first, so a change to false would be visible.
        SwitchBowConfig.spawnFirewithLightning.setBool(true);
        String before = generalFile();

        // At level 2 the command is reported as unknown, the same as a command that does not
        // exist.
        assertTrue(state.runCommand(state.playerSource(player, 2), "switchbow spawnFire false").get(0).startsWith("error: Unknown"));
        // The value argument is required, so leaving it out makes an incomplete command.
        assertTrue(state.runCommand("switchbow spawnFire").get(0).startsWith("error: Unknown or incomplete command"));
        assertTrue(state.runCommand("switchbow spawnFire maybe").get(0).startsWith("error: Invalid bool"));
        assertTrue(SwitchBowConfig.spawnFirewithLightning.getBool());
        // The file is unchanged byte for byte, so none of the rejected calls wrote it.
        assertEquals(before, generalFile());
    }
}
