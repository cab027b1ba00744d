/*
 * Exercises the config writer and reader on real files under config/SwitchBow. startConfigs writes
 * each settings file with defaults when it is absent. When a file is present, it reads the known
 * keys from it and writes the file back in the standard layout. The config values are static, so
 * setup resets spawnFire as well as emptying the folder.
 */
package de.Zaldalor.switchbow.Config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class WriteLoadConfigTest {

    @BeforeEach
    void emptyFolder() throws IOException {
        // Only plain files in the folder are deleted; a subfolder would make Files.delete fail.
        File folder = new File("config/SwitchBow");
        if (folder.exists())
            for (File f : folder.listFiles())
                Files.delete(f.toPath());
        // An earlier test may have left it false.
        SwitchBowConfig.spawnFirewithLightning.setBool(true);
    }

    @Test
    void writesEveryFileWithDefaultsInListOrder() throws IOException {
        WriteLoadConfig.startConfigs();

        List<String> general = Files.readAllLines(SwitchBowConfig.getPath().toPath());
        assertEquals("###General Settings###", general.get(0));
        assertEquals("#Spawn Fire from the Lightning-Arrow#", general.get(1));
        assertEquals("<Spawn Fire>=true", general.get(2));
        assertTrue(general.contains("<Basic Pulling-Speed>=1.0"));
        assertTrue(general.contains("<Pos.X from Image>=-99"));
        // The line after the teleport damage setting is blank, a separator in the layout.
        assertEquals("", general.get(general.indexOf("<Damage by Arrow Teleporting>=true") + 1));
        assertTrue(Files.readAllLines(ArrowConfig.getPath().toPath()).contains("<Explosion Radius ArrowTNT>=3.0"));
        assertTrue(Files.readAllLines(EnchantmentConfig.getPath().toPath()).contains("<Max Level Pulling-Speed>=3"));
    }

    @Test
    void readsChangesAndRewritesTheStandardLayout() throws IOException {
        WriteLoadConfig.startConfigs();
        List<String> standard = Files.readAllLines(SwitchBowConfig.getPath().toPath());
        // A partial file holding an unknown key, a non-number, an empty value and a capitalised
        // boolean.
        Files.write(SwitchBowConfig.getPath().toPath(), List.of(
                "<Spawn Fire>=false", "<Unknown Setting>=7", "<Durability Switch-Bow>=abc",
                "<Enchantability Switch-Bow>=", "<Big-Quiver>=False"));

        WriteLoadConfig.startConfigs();

        assertFalse(SwitchBowConfig.spawnFirewithLightning.getBool());
        // "abc" and the empty value leave the defaults 500 and 10 in place.
        assertEquals(500, SwitchBowConfig.durabilitySwitchBow.getInteger());
        assertEquals(10, SwitchBowConfig.enchantabilitySwitchBow.getInteger());
        // "False" with a capital F does not switch the value off.
        assertTrue(SwitchBowConfig.MagicQuiver.getBool());
        List<String> rewritten = Files.readAllLines(SwitchBowConfig.getPath().toPath());
        // The rewrite restores the full layout. The unknown line is dropped, absent keys come back
        // with their values, and the changed setting stays on the third line.
        assertEquals(standard.size(), rewritten.size());
        assertFalse(rewritten.contains("<Unknown Setting>=7"));
        assertTrue(rewritten.contains("<Destroy Blocks>=true"));
        assertEquals("<Spawn Fire>=false", rewritten.get(2));
    }
}
