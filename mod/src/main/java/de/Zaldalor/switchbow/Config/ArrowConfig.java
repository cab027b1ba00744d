/*
 * Keeps every arrow setting as a shared ConfigValue that other code reads through its typed
 * getter. It also lists the same objects in configList, with header and blank-line text entries
 * between them, in the order they appear in the file. writeConfigArrow turns that list into the
 * file at path. readConfigArrow takes rows already split on "=" and updates the matching entries
 * in place, so the named fields see the new values at once. A value keeps its default whenever its
 * row is absent or does not parse.
 */
package de.Zaldalor.switchbow.Config;

import de.Zaldalor.switchbow.Config.variable.ConfigValue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the settings of the arrows: infinity, base damage and the few arrow-specific values.
 * Laid out like SwitchBowConfig.
 */
public class ArrowConfig {
	/**
	 * System line separator, "\r\n" on Windows and "\n" elsewhere. ConfigHelper compares text
	 * entries against the same property, so a text entry made from this constant is written as one
	 * empty line rather than as two line ends.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Relative to the working directory of the running game or server. FileWriter does not create
	 * the SwitchBow folder, so it must exist before writeConfigArrow runs, or the write fails with
	 * an IOException.
	 */
	private static File path = new File("config/SwitchBow/Arrow Settings.cfg");

	//###INFINITY###
	public static ConfigValue InfiArrowAir = new ConfigValue("Infinity ArrowAir", false);
	/**
	 * Keys are matched as "<key>" with the brackets. A file row "<Infinity ArrowAirUpgrade>=true"
	 * does not contain "<Infinity ArrowAir>", so it sets only this entry and not the one above. If
	 * two entries shared a key, only the first in configList would ever be set.
	 */
	public static ConfigValue InfiArrowAirUpgrade = new ConfigValue("Infinity ArrowAirUpgrade", false);
	public static ConfigValue InfiArrowBone = new ConfigValue("Infinity ArrowBone", false);
	public static ConfigValue InfiArrowBoneAOE = new ConfigValue("Infinity ArrowBoneAOE", false);
	public static ConfigValue InfiArrowBouncy = new ConfigValue("Infinity ArrowBouncy", false);
	public static ConfigValue InfiArrowBurial = new ConfigValue("Infinity ArrowBurial", false);
	public static ConfigValue InfiArrowBurialAOE = new ConfigValue("Infinity ArrowBurialAOE", false);
	public static ConfigValue InfiArrowChorus = new ConfigValue("Infinity ArrowChorus", false);
	public static ConfigValue InfiArrowDiamond = new ConfigValue("Infinity ArrowDiamond", false);
	public static ConfigValue InfiArrowDragonBreath = new ConfigValue("Infinity ArrowDragonBreath", false);
	public static ConfigValue InfiArrowEnderperle = new ConfigValue("Infinity ArrowEnderperle", false);
	public static ConfigValue InfiArrowFire = new ConfigValue("Infinity ArrowFire", false);
	public static ConfigValue InfiArrowFireUpgrade = new ConfigValue("Infinity ArrowFireUpgrade", false);
	public static ConfigValue InfiArrowFirework = new ConfigValue("Infinity ArrowFirework", false);
	public static ConfigValue InfiArrowFlytoMoon = new ConfigValue("Infinity ArrowFlytoMoon", false);
	public static ConfigValue InfiArrowFrost = new ConfigValue("Infinity ArrowFrost", false);
	public static ConfigValue InfiArrowKnockback = new ConfigValue("Infinity ArrowKnockback", false);
	public static ConfigValue InfiArrowLightningBolt = new ConfigValue("Infinity ArrowLightningBolt", false);
	public static ConfigValue InfiArrowLightningStorm = new ConfigValue("Infinity ArrowLightningStorm", false);
	public static ConfigValue InfiArrowLove = new ConfigValue("Infinity ArrowLove", false);
	public static ConfigValue InfiArrowLuck = new ConfigValue("Infinity ArrowLuck", false);
	public static ConfigValue InfiArrowLuckUpgrade = new ConfigValue("Infinity ArrowLuckUpgrade", false);
	public static ConfigValue InfiArrowPiercing = new ConfigValue("Infinity ArrowPiercing", false);
	public static ConfigValue InfiArrowProtector = new ConfigValue("Infinity ArrowProtector", false);
	public static ConfigValue InfiArrowRedstone = new ConfigValue("Infinity ArrowRedstone", false);
	public static ConfigValue InfiArrowSplit = new ConfigValue("Infinity ArrowSplit", false);
	public static ConfigValue InfiArrowSplitLove = new ConfigValue("Infinity ArrowSplitLove", false);
	public static ConfigValue InfiArrowSplitLoveUpgrade = new ConfigValue("Infinity ArrowSplitLoveUpgrade", false);
	public static ConfigValue InfiArrowSplitUpgrade = new ConfigValue("Infinity ArrowSplitUpgrade", false);
	public static ConfigValue InfiArrowSprinkler = new ConfigValue("Infinity ArrowSprinkler", false);
	public static ConfigValue InfiArrowTNT = new ConfigValue("Infinity ArrowTNT", false);
	public static ConfigValue InfiArrowTorch = new ConfigValue("Infinity ArrowTorch", false);
	public static ConfigValue InfiArrowTriple = new ConfigValue("Infinity ArrowTriple", false);
	public static ConfigValue InfiArrowUnderwater = new ConfigValue("Infinity ArrowUnderwater", false);
	public static ConfigValue InfiArrowVampier = new ConfigValue("Infinity ArrowVampier", false);
	public static ConfigValue InfiArrowWither = new ConfigValue("Infinity ArrowWither", false);
	public static ConfigValue InfiArrowoftheSearcher = new ConfigValue("Infinity ArrowoftheSearcher", false);

	//###DAMAGE###
	public static ConfigValue DamageArrowAir = new ConfigValue("Damage ArrowAir", 2.0D);
	/**
	 * Damage entries hold a Double, so the file text goes through Double.parseDouble: "4" becomes
	 * 4.0 and "abc" keeps 2.0. Read them with getDoub, because getBool would fail with a
	 * ClassCastException.
	 */
	public static ConfigValue DamageArrowAirUpgrade = new ConfigValue("Damage ArrowAirUpgrade", 2.0D);
	public static ConfigValue DamageArrowBone = new ConfigValue("Damage ArrowBone", 2.0D);
	public static ConfigValue DamageArrowBoneAOE = new ConfigValue("Damage ArrowBoneAOE", 2.0D);
	public static ConfigValue DamageArrowBouncy = new ConfigValue("Damage ArrowBouncy", 2.0D);
	public static ConfigValue DamageArrowBurial = new ConfigValue("Damage ArrowBurial", 2.0D);
	public static ConfigValue DamageArrowBurialAOE = new ConfigValue("Damage ArrowBurialAOE", 2.0D);
	public static ConfigValue DamageArrowChorus = new ConfigValue("Damage ArrowChorus", 2.0D);
	public static ConfigValue DamageArrowDiamond = new ConfigValue("Damage ArrowDiamond", 2.0D);
	public static ConfigValue DamageArrowDragonBreath = new ConfigValue("Damage ArrowDragonBreath", 2.0D);
	public static ConfigValue DamageArrowEnderperle = new ConfigValue("Damage ArrowEnderperle", 2.0D);
	public static ConfigValue DamageArrowFire = new ConfigValue("Damage ArrowFire", 2.0D);
	public static ConfigValue DamageArrowFirework = new ConfigValue("Damage ArrowFirework", 2.0D);
	public static ConfigValue DamageArrowFrost = new ConfigValue("Damage ArrowFrost", 2.0D);
	public static ConfigValue DamageArrowKnockback = new ConfigValue("Damage ArrowKnockback", 2.0D);
	public static ConfigValue DamageArrowLighningBolt = new ConfigValue("Damage ArrowLighningBolt", 2.0D);
	public static ConfigValue DamageArrowLuck = new ConfigValue("Damage ArrowLuck", 2.0D);
	public static ConfigValue DamageArrowPiercing = new ConfigValue("Damage ArrowPiercing", 2.0D);
	public static ConfigValue DamageArrowProtector = new ConfigValue("Damage ArrowProtector", 2.0D);
	public static ConfigValue DamageArrowRedstone = new ConfigValue("Damage ArrowRedstone", 2.0D);
	public static ConfigValue DamageArrowSplit = new ConfigValue("Damage ArrowSplit", 2.0D);
	public static ConfigValue DamageArrowSprinkler = new ConfigValue("Damage ArrowSprinkler", 2.0D);
	public static ConfigValue DamageArrowTNT = new ConfigValue("Damage ArrowTNT", 2.0D);
	public static ConfigValue DamageArrowTorch = new ConfigValue("Damage ArrowTorch", 2.0D);
	public static ConfigValue DamageArrowTriple = new ConfigValue("Damage ArrowTriple", 2.0D);
	public static ConfigValue DamageArrowUnderwater = new ConfigValue("Damage ArrowUnderwater", 2.0D);
	public static ConfigValue DamageArrowVampier = new ConfigValue("Damage ArrowVampier", 2.0D);
	public static ConfigValue DamageArrowWither = new ConfigValue("Damage ArrowWither", 2.0D);
	public static ConfigValue DamageArrowoftheSearcher = new ConfigValue("Damage ArrowoftheSearcher", 2.0D);

	//###SPECIAL###
	public static ConfigValue ExplodeRadiusArrowTNT = new ConfigValue("Explosion Radius ArrowTNT", 3.0F);
	/**
	 * Int entries reject decimal text: "3.5" throws a NumberFormatException inside setFromText and
	 * the level stays at 3. ExplodeRadiusArrowTNT above is a Float and accepts "2.5".
	 */
	public static ConfigValue LootingArrowLuck = new ConfigValue("Looting Level ArrowLuck", 3);
	public static ConfigValue LootingArrowLuckUpgrade = new ConfigValue("Looting Level ArrowLuckUpgrade", 3);
	/**
	 * Booleans take only the exact lowercase "true" or "false", so "True" or "yes" leaves this at
	 * true.
	 */
	public static ConfigValue CraftingArrowFirework = new ConfigValue("Crafting ArrowFirework", true);

	/**
	 * Static fields initialise in the order they are written, so every setting must be declared
	 * above this list. One declared below would still be null here, and writeConfig would throw on
	 * it. The list has a fixed size, and its order is the line order of the written file.
	 */
	public static List<ConfigValue> configList = Arrays.asList(
			text("###Infinity (the Infinity enchantment keeps the arrow, default: false)###"),
			InfiArrowAir, InfiArrowAirUpgrade, InfiArrowBone, InfiArrowBoneAOE, InfiArrowBouncy, InfiArrowBurial, InfiArrowBurialAOE, InfiArrowChorus, InfiArrowDiamond, InfiArrowDragonBreath, InfiArrowEnderperle, InfiArrowFire, InfiArrowFireUpgrade, InfiArrowFirework, InfiArrowFlytoMoon, InfiArrowFrost, InfiArrowKnockback, InfiArrowLightningBolt, InfiArrowLightningStorm, InfiArrowLove, InfiArrowLuck, InfiArrowLuckUpgrade, InfiArrowPiercing, InfiArrowProtector, InfiArrowRedstone, InfiArrowSplit, InfiArrowSplitLove, InfiArrowSplitLoveUpgrade, InfiArrowSplitUpgrade, InfiArrowSprinkler, InfiArrowTNT, InfiArrowTorch, InfiArrowTriple, InfiArrowUnderwater, InfiArrowVampier, InfiArrowWither, InfiArrowoftheSearcher, 
			text(LINE_SEPARATOR),

			text("###Basic Damage (default: 2.0)###"),
			DamageArrowAir, DamageArrowAirUpgrade, DamageArrowBone, DamageArrowBoneAOE, DamageArrowBouncy, DamageArrowBurial, DamageArrowBurialAOE, DamageArrowChorus, DamageArrowDiamond, DamageArrowDragonBreath, DamageArrowEnderperle, DamageArrowFire, DamageArrowFirework, DamageArrowFrost, DamageArrowKnockback, DamageArrowLighningBolt, DamageArrowLuck, DamageArrowPiercing, DamageArrowProtector, DamageArrowRedstone, DamageArrowSplit, DamageArrowSprinkler, DamageArrowTNT, DamageArrowTorch, DamageArrowTriple, DamageArrowUnderwater, DamageArrowVampier, DamageArrowWither, DamageArrowoftheSearcher, 
			text(LINE_SEPARATOR),

			text("###Arrow Attributes###"),
			text("#Explosion radius of the TNT-Arrow (default: 3.0)#"), ExplodeRadiusArrowTNT,
			text("#Looting level of a kill by the Luck-Arrows (default: 3)#"), LootingArrowLuck, LootingArrowLuckUpgrade,
			text("#Crafting of the Firework-Arrow (default: true)#"), CraftingArrowFirework
			);

	/**
	 * Writes the current values. Called before readConfigArrow, it overwrites the file with the
	 * defaults; called after a read, it writes back what was loaded and adds lines for settings
	 * the file lacked.
	 */
	public static void writeConfigArrow() throws IOException {
		ConfigHelper.writeConfig(path, configList);
	}

	/**
	 * Rows with fewer than two parts, such as the header lines, are skipped. A row naming no known
	 * "<key>" changes nothing. When the same key appears in two rows, the later row wins, since
	 * each one overwrites the value.
	 */
	public static void readConfigArrow(List<String[]> readData) {
		ConfigHelper.readConfig(readData, configList);
	}

	/**
	 * A text entry has null data, so isText is true and the reader never matches it; its text is
	 * written unchanged as one line.
	 */
	private static ConfigValue text(String text)
	{
		return new ConfigValue(text);
	}

	/**
	 * Gives callers the same file to read from that writeConfigArrow writes to.
	 */
	public static File getPath()
	{
		return path;
	}
}
