/*
 * Holds the level caps and per-level percentages of the two enchantments as shared ConfigValue
 * entries, written to and read from their own file through ConfigHelper.
 */
package de.Zaldalor.switchbow.Config;

import de.Zaldalor.switchbow.Config.variable.ConfigValue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the settings of the mod's enchantments. Laid out like SwitchBowConfig.
 */
public class EnchantmentConfig {
	private static File path = new File("config/SwitchBow/Enchantment Settings.cfg");

	public static ConfigValue enchantPullingSpeedMax = new ConfigValue("Max Level Pulling-Speed", 3);
	/**
	 * A Float entry, so "12.5" is accepted; read it with getFloa.
	 */
	public static ConfigValue enchantPullingSpeedProcent = new ConfigValue("Percent per Level Pulling-Speed", 10.0F);
	public static ConfigValue enchantreducedCooldownMax = new ConfigValue("Max Level Cooldown-Reduce", 3);
	/**
	 * An Integer entry, unlike the float above: "12.5" fails to parse and the value stays at 25.
	 */
	public static ConfigValue enchantreducedCooldownProcent = new ConfigValue("Percent per Level Cooldown-Reduce", 25);

	/**
	 * No blank-line entry separates the two groups, so the second header follows the first group
	 * on the very next line.
	 */
	public static List<ConfigValue> configList = Arrays.asList(
			text("###Pulling-Speed (Switch-Bow)###"),
			text("#Max level and faster pulling in percent per level (default: 3, 10.0)#"), enchantPullingSpeedMax, enchantPullingSpeedProcent,
			text("###Cooldown-Reduce (Switch-CrossBow)###"),
			text("#Max level and shorter cooldown in percent per level (default: 3, 25)#"), enchantreducedCooldownMax, enchantreducedCooldownProcent
			);

	public static void writeConfigEnchantment() throws IOException {
		ConfigHelper.writeConfig(path, configList);
	}

	public static void readConfigEnchantment(List<String[]> readData) {
		ConfigHelper.readConfig(readData, configList);
	}

	private static ConfigValue text(String text)
	{
		return new ConfigValue(text);
	}

	public static File getPath()
	{
		return path;
	}
}
