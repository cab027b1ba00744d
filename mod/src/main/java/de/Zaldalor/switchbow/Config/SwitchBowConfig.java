/*
 * Holds every setting of the general SwitchBow config as a shared public static ConfigValue and
 * gathers them, mixed with text-only entries, into configList, which ConfigHelper receives both to
 * write the file at path and to apply values read from it. WriteLoadConfig reads the file through
 * readConfigSwitchBow, then rewrites it, and the /switchbow handlers call setBool and then
 * writeConfigSwitchBow. The fields and configList hold the same instances, so a value applied
 * through the list is the one the fields return.
 */
package de.Zaldalor.switchbow.Config;

import de.Zaldalor.switchbow.Config.variable.ConfigValue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class SwitchBowConfig {
	/**
	 * The value of line.separator depends on the platform, such as \n on Linux and \r\n on
	 * Windows. It must be declared above configList, because static initializers run top to bottom
	 * and the spacer entries would otherwise be built from null.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * This path is relative, so it resolves against the process working directory. Its parent must
	 * be the folder WriteLoadConfig creates before it creates this file.
	 */
	private static File path = new File("config/SwitchBow/General Settings.cfg");
	
	//###CLIENT PART###
	public static ConfigValue showScope = new ConfigValue("Show Scope when Enchant", true);
	public static ConfigValue arrowPicPosX = new ConfigValue("Pos.X from Image", -99);
	public static ConfigValue arrowPicPosY = new ConfigValue("Pos.Y from Image", -99);
	public static ConfigValue arrowStringPosX = new ConfigValue("Pos.x from String", -99);
	public static ConfigValue arrowStringPosY = new ConfigValue("Pos.Y from String", -99);
	public static ConfigValue useMouseWheel = new ConfigValue("Use Mouse-Wheel to switch Arrows", true);
	//###GENERAL SETTINGS###
	public static ConfigValue spawnFirewithLightning = new ConfigValue("Spawn Fire", true);
	public static ConfigValue destroyBlockswithTNTArrow = new ConfigValue("Destroy Blocks", true);
	/**
	 * The value counts ticks, as the text entry before it in configList says, so the default of
	 * 100 is 5 seconds.
	 */
	public static ConfigValue maxTicksTransformationproItem = new ConfigValue("max Ticks Transformation pro Arrow", 100);
	public static ConfigValue teleportdamage = new ConfigValue("Damage by Arrow Teleporting", true);
	
	//###SWITCH-BOW
	public static ConfigValue durabilitySwitchBow = new ConfigValue("Durability Switch-Bow", 500);
	public static ConfigValue enchantabilitySwitchBow = new ConfigValue("Enchantability Switch-Bow", 10);
	public static ConfigValue drawSpeedSwitchBow = new ConfigValue("Basic Pulling-Speed", 1.0F);
	public static ConfigValue extraDamageSwitchBow = new ConfigValue("Extra Damage Switch-Bow", 0.0D);
	public static ConfigValue didDamageSwitchBow = new ConfigValue("Did Switch-Bow Damage", true);
	
	//###SWITCH-CROSSBOW
	public static ConfigValue durabilitySwitchCrossBow = new ConfigValue("Durability Switch-CrossBow", 500);
	public static ConfigValue enchantabilitySwitchCrossBow = new ConfigValue("Enchantability Switch-CrossBow", 10);
	public static ConfigValue cooldownSwitchCrossBow = new ConfigValue("Basic Cooldown", 40);
	public static ConfigValue extraDamageSwitchCrossBow = new ConfigValue("Extra Damage Switch-CrossBow", 0.0D);
	public static ConfigValue didDamageSwitchCrossBow = new ConfigValue("Did Switch-CrossBow Damage", true);
	
	//###ITEMS/BLOCKS###
	public static ConfigValue MagicQuiver = new ConfigValue("Big-Quiver", true);
	//###PODEST-UPGRADES###
	public static ConfigValue ArrowLightningStorm = new ConfigValue("Lightning-Storm-Arrow", true);
	public static ConfigValue ArrowBoneAOE = new ConfigValue("Bone-Arrow (AOE)", true);
	public static ConfigValue ArrowSplitUpgrade = new ConfigValue("Sliver-Arrow (Upgrade)", true);
	public static ConfigValue ArrowBurialAOE = new ConfigValue("Burial-Arrow (AOE)", true);
	public static ConfigValue ArrowFireUpgrade = new ConfigValue("Fire-Arrow (Upgrade)", true);
	public static ConfigValue ArrowLuckUpgrade = new ConfigValue("Luck-Arrow (Upgrade)", true);
	public static ConfigValue ArrowAirUpgrade = new ConfigValue("Air-Arrow (Upgrade)", true);
	public static ConfigValue ArrowSplitLoveUpgrade = new ConfigValue("Love-Arrow (Upgrade)", true);

	/**
	 * Arrays.asList returns a fixed-size list, so no entry can be added or removed later, and a
	 * setting left out of this literal is never written or read. The list must stay after the
	 * fields it names, or it would capture null for each one.
	 */
	public static List<ConfigValue> configList = Arrays.asList(
			text("###General Settings###"),
			text("#Spawn Fire from the Lightning-Arrow#"), spawnFirewithLightning,
			text("#Destroy Blocks on Explosion from TNT-Arrow#"), destroyBlockswithTNTArrow,
			text("#Time to Transformation an Arrow in Ticks (20 Ticks = 1 sec)#"), maxTicksTransformationproItem,
			text("#Get Damage from Teleporting by Teleport-Arrow#"), teleportdamage,
			text(LINE_SEPARATOR),
			
			text("###Client Settings###"),
			showScope,
			text("#Positions from Image and String#"), arrowPicPosX, arrowPicPosY, arrowStringPosX, arrowStringPosY,
			text("#Use Mouse-Wheel to switch Arrows(Set to false if it gets trouble with other Mods)#"), useMouseWheel,
			text(LINE_SEPARATOR),
			
			text("###Switch-Bow Attribute###"),
			durabilitySwitchBow, enchantabilitySwitchBow, didDamageSwitchBow,
			text("#Increase the value to accelerate the basic pulling-speed (default: 1.0)#"), drawSpeedSwitchBow,
			text("#Add extra basic damage (default: 0.0)#"), extraDamageSwitchBow,
			text(LINE_SEPARATOR),

			text("###Switch-CrossBow Attribute###"),
			durabilitySwitchCrossBow, enchantabilitySwitchCrossBow, didDamageSwitchCrossBow,
			text("#Decrease the value to reduced the basic cooldown (default: 40)#"), cooldownSwitchCrossBow,
			text("#Add extra basic damage (default: 0.0)#"), extraDamageSwitchCrossBow,
			text(LINE_SEPARATOR),

			text("###Crafting-Recipes (default: true)###"),
			text("##Use the .json-Recipes to activate or deactivate the recipes##"),
			text("#Items#"), MagicQuiver,
			text("#Upgrades on the Podest#"), ArrowLightningStorm, ArrowBoneAOE, ArrowSplitUpgrade, ArrowBurialAOE,
			ArrowFireUpgrade, ArrowLuckUpgrade, ArrowAirUpgrade, ArrowSplitLoveUpgrade
			);
	
	/**
	 * Writes the whole of configList to path and passes any IOException up. WriteLoadConfig lets
	 * the exception propagate, while the command handlers catch and report it.
	 */
	public static void writeConfigSwitchBow() throws IOException {
		ConfigHelper.writeConfig(path, configList);
	}
	
	/**
	 * Each element of readData is one line that contains both '<' and '>', split on '=' by
	 * WriteLoadConfig.readConfig.
	 */
	public static void readConfigSwitchBow(List<String[]> readData) {
		ConfigHelper.readConfig(readData, configList);
	}
	
	/**
	 * Wraps a string as a text-only entry for headings, hints and spacers, which exist only inside
	 * configList.
	 */
	private static ConfigValue text(String text)
	{
		return new ConfigValue(text);
	}
	
	/**
	 * Returns the shared File itself, which startConfigs passes with flag 1.
	 */
	public static File getPath()
	{
		return path;
	}
}
