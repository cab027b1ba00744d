/*
 * Keeps the mod's settings as public static fields and stores them in a plain-text file of
 * <Key>=value lines under config/SwitchBow. readConfig creates the folder, and the file from the
 * field defaults if it is absent. It then passes every line holding both '<' and '>', split on
 * '=', to readConfiguration, which matches the tag and updates one field. Finally it calls
 * writeConfig, which truncates the file and writes every field back in a fixed layout. Other code
 * reads the fields directly, so values only come from the file after readConfig has run.
 */
package de.Zaldalor.switchbow.proxy;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class WriteLoadConfig {
	/**
	 * Platform line separator used for writing; BufferedReader.readLine accepts \n, \r or \r\n, so
	 * a file written on one system still reads on another.
	 */
	private static final String LINE_SEPARATOR = System.getProperty("line.separator");	
	
	/**
	 * The initializers are the defaults: a fresh file gets them, and they stay in force for any
	 * key missing from the file or given a value other than exactly true or false.
	 */
	public static boolean spawnFirewithLightning = true;
	public static boolean destroyBlockswithTNTArrow = true;
	/**
	 * Reset to 500 when the file holds "<Durability>=" with nothing after it; enchantability is
	 * reset to 10 the same way.
	 */
	public static int durability = 500;
	public static int enchantability = 10;
	/**
	 * The file tags differ from the field names, e.g. <Big-Quiver> sets MagicQuiver and
	 * <Sliver-Arrow> sets ArrowSplit, so the tag strings in writeConfig and readConfiguration are
	 * the only link between file and field.
	 */
	public static boolean ArrowDispenser = true;
	public static boolean SwitchBow = true;
	public static boolean Quiver = true;
	public static boolean MagicQuiver = true;
	public static boolean LovePotion = true;
	
	public static boolean ArrowLightningBolt = true;
	public static boolean ArrowTNT = true;
	public static boolean ArrowFrost = true;
	public static boolean ArrowAir = true;
	public static boolean ArrowEnderperle = true;
	public static boolean ArrowVampier = true;
	public static boolean ArrowWither = true;
	public static boolean ArrowTorch = true;
	public static boolean ArrowSplit = true;
	public static boolean ArrowUnderwater = true;
	public static boolean ArrowDiamond = true;
	public static boolean ArrowLove = true;
	public static boolean ArrowFire = true;
	public static boolean ArrowBone = true;
	public static boolean ArrowFirework = true;
	public static boolean ArrowSplitLove = true;
	public static boolean ArrowLuck = true;
	public static boolean ArrowRedstone = true;
	public static boolean ArrowBurial = true;
	public static boolean ArrowChorus = true;
	public static boolean ArrowSprinkler = true;
	public static boolean ArrowDragonBreath = true;
	public static boolean ArrowTriple = true;
	
	/**
	 * Both paths are relative, so they resolve against the process working directory; writeConfig
	 * needs the folder to exist, which readConfig ensures first.
	 */
	private static File ConfigPath = new File("config/SwitchBow/General Settings.cfg"); // Path to the Config
	private static File Ordner = new File("config/SwitchBow"); // Path to the Config folder
	
	/**
	 * Rewrites the file from scratch with the current field values, so any line not written here,
	 * such as user comments or unknown keys, is lost. Each tag written here must match a check in
	 * readConfiguration, or that setting is saved but never read back.
	 */
	public static void writeConfig() throws IOException {
		FileWriter fw = new FileWriter(ConfigPath);
		BufferedWriter bw = new BufferedWriter(fw);
		
		bw.write("###General Settings###" + LINE_SEPARATOR);
		bw.write("#Spawn Fire from the Lightning-Arrow" + LINE_SEPARATOR);
		bw.write("<Spawn Fire>=" + spawnFirewithLightning + LINE_SEPARATOR);
		bw.write("#Destroy Blocks on Explosion from TNT-Arrow" + LINE_SEPARATOR);
		bw.write("<Destroy Blocks>=" + destroyBlockswithTNTArrow + LINE_SEPARATOR);
		bw.write(LINE_SEPARATOR);
		bw.write("###Switch-Bow Attribute###" + LINE_SEPARATOR);
		bw.write("<Durability>=" + durability + LINE_SEPARATOR);
		bw.write("<Enchantability>=" + enchantability + LINE_SEPARATOR);
		bw.write(LINE_SEPARATOR);
		bw.write("###Crafting-Recipes###" + LINE_SEPARATOR);
		bw.write("#Blocks" + LINE_SEPARATOR);
		bw.write("<Arrow-Dispenser>=" + ArrowDispenser + LINE_SEPARATOR);
		bw.write(LINE_SEPARATOR + "#Items" + LINE_SEPARATOR);
		bw.write("<Switch-Bow>=" + SwitchBow + LINE_SEPARATOR);
		bw.write("<Quiver>=" + Quiver + LINE_SEPARATOR);
		bw.write("<Big-Quiver>=" + MagicQuiver + LINE_SEPARATOR);
		bw.write("<Love-Potion>=" + LovePotion + LINE_SEPARATOR);
		bw.write(LINE_SEPARATOR + "#Arrows" + LINE_SEPARATOR);
		bw.write("<Thunder-Arrow>=" + ArrowLightningBolt + LINE_SEPARATOR);
		bw.write("<TNT-Arrow>=" + ArrowTNT + LINE_SEPARATOR);
		bw.write("<Frost-Arrow>=" + ArrowFrost + LINE_SEPARATOR);
		bw.write("<Air-Arrow>=" + ArrowAir + LINE_SEPARATOR);
		bw.write("<Teleport-Arrow>=" + ArrowEnderperle + LINE_SEPARATOR);
		bw.write("<Vampire-Arrow>=" + ArrowVampier + LINE_SEPARATOR);
		bw.write("<Wither-Arrow>=" + ArrowWither + LINE_SEPARATOR);
		bw.write("<Torch-Arrow>=" + ArrowTorch + LINE_SEPARATOR);
		bw.write("<Sliver-Arrow>=" + ArrowSplit + LINE_SEPARATOR);
		bw.write("<Underwater-Arrow>=" + ArrowUnderwater + LINE_SEPARATOR);
		bw.write("<Reinforced Arrow>=" + ArrowDiamond + LINE_SEPARATOR);
		bw.write("<Love-Arrow>=" + ArrowLove + LINE_SEPARATOR);
		bw.write("<Fire-Arrow>=" + ArrowFire + LINE_SEPARATOR);
		bw.write("<Bone-Arrow>=" + ArrowBone + LINE_SEPARATOR);
		bw.write("<Rocket-Arrow>=" + ArrowFirework + LINE_SEPARATOR);
		bw.write("<Love-Arrow (AOE)>=" + ArrowSplitLove + LINE_SEPARATOR);
		bw.write("<Luck-Arrow>=" + ArrowLuck + LINE_SEPARATOR);
		bw.write("<Redstone-Arrow>=" + ArrowRedstone + LINE_SEPARATOR);
		bw.write("<Burial-Arrow>=" + ArrowBurial + LINE_SEPARATOR);
		bw.write("<Chorus-Arrow>=" + ArrowChorus + LINE_SEPARATOR);
		bw.write("<Sprinkler-Arrow>=" + ArrowSprinkler + LINE_SEPARATOR);
		bw.write("<Dragon-Arrow>=" + ArrowDragonBreath + LINE_SEPARATOR);
		bw.write("<Triple-Arrow>=" + ArrowTriple + LINE_SEPARATOR);
		// Closing bw flushes the buffered text and closes fw along with it; if the writer is not
		// closed, the buffered lines may never reach the file.
		bw.close();
		fw.close();
	}
	
	public static void readConfig() throws IOException {
		
		if(!Ordner.exists()) {Ordner.mkdirs();} // Creates a config-folder
		// A new file is filled with the defaults at once, so the read below finds every key.
		if(!ConfigPath.exists()){ConfigPath.createNewFile(); writeConfig(); // Creates a config file
		}
	
		FileReader fr = new FileReader(ConfigPath);
		BufferedReader br = new BufferedReader(fr);
	
		String zeile = "";
	
		try {
			// Only lines with both angle brackets are treated as settings; headers like
			// ###Crafting-Recipes### and # comment lines are skipped.
			while ((zeile = br.readLine()) != null) {
				if(zeile.contains("<") && zeile.contains(">")) {
					// keep a trailing empty value so "<Key>=" yields an empty split[1]
					readConfiguration(zeile.split("=", -1));
				}
			}
		} finally {
			// Closing in finally releases the file even when readConfiguration throws, e.g. a
			// NumberFormatException from Integer.parseInt on a non-numeric durability.
			br.close(); fr.close();
		}
	
		// Writing back after the read puts the file in canonical form. Missing keys reappear with
		// their current values, and invalid values are replaced by the value kept. The layout
		// returns to writeConfig's order.
		writeConfig();
	}
	
	/**
	 * Matches split[0] by substring, so text around the tag is tolerated: "  <Quiver>=false" sets
	 * Quiver to false. The first matching branch wins. split[1] must equal "true" or "false"
	 * exactly, so "False" or "true " leave the field unchanged.
	 */
	private static void readConfiguration(String[] split) {
		if(split[0].contains("<Spawn Fire>")) {
			if(split[1].equals("true"))spawnFirewithLightning = true;
			else if(split[1].equals("false")) spawnFirewithLightning = false;
		} else if(split[0].contains("<Destroy Blocks>")) {
			if(split[1].equals("true")) destroyBlockswithTNTArrow = true;
			else if(split[1].equals("false")) destroyBlockswithTNTArrow = false;
		} else if(split[0].contains("<Durability>")) {
			// "<Durability>=750" parses to 750, and an empty value resets to 500. No range check
			// is made, so a negative number is stored as given.
			if(!(split[1].isEmpty())) durability = Integer.parseInt(split[1]);
			else durability = 500;
		} else if(split[0].contains("<Enchantability>")) {
			if(!(split[1].isEmpty())) enchantability = Integer.parseInt(split[1]);
			else enchantability = 10;
		} else if(split[0].contains("<Arrow-Dispenser>")) {
			if(split[1].equals("true")) ArrowDispenser = true;
			else if(split[1].equals("false")) ArrowDispenser = false;
		} else if(split[0].contains("<Switch-Bow>")) {
			if(split[1].equals("true")) SwitchBow = true;
			else if(split[1].equals("false")) SwitchBow = false;
		} else if(split[0].contains("<Quiver>")) {
			// "<Big-Quiver>" does not contain "<Quiver>" because a hyphen precedes Quiver, so it
			// falls through to its own branch below.
			if(split[1].equals("true")) Quiver = true;
			else if(split[1].equals("false")) Quiver = false;
		} else if(split[0].contains("<Big-Quiver>")) {
			if(split[1].equals("true")) MagicQuiver = true;
			else if(split[1].equals("false")) MagicQuiver = false;
		} else if(split[0].contains("<Love-Potion>")) {
			if(split[1].equals("true")) LovePotion = true;
			else if(split[1].equals("false")) LovePotion = false;
		} else if(split[0].contains("<Thunder-Arrow>")) {
			if(split[1].equals("true")) ArrowLightningBolt = true;
			else if(split[1].equals("false")) ArrowLightningBolt = false;
		} else if(split[0].contains("<TNT-Arrow>")) {
			if(split[1].equals("true")) ArrowTNT = true;
			else if(split[1].equals("false")) ArrowTNT = false;
		} else if(split[0].contains("<Frost-Arrow>")) {
			if(split[1].equals("true")) ArrowFrost = true;
			else if(split[1].equals("false")) ArrowFrost = false;
		} else if(split[0].contains("<Air-Arrow>")) {
			if(split[1].equals("true")) ArrowAir = true;
			else if(split[1].equals("false")) ArrowAir = false;
		} else if(split[0].contains("<Teleport-Arrow>")) {
			if(split[1].equals("true")) ArrowEnderperle = true;
			else if(split[1].equals("false")) ArrowEnderperle = false;
		} else if(split[0].contains("<Vampire-Arrow>")) {
			if(split[1].equals("true")) ArrowVampier = true;
			else if(split[1].equals("false")) ArrowVampier = false;
		} else if(split[0].contains("<Wither-Arrow>")) {
			if(split[1].equals("true")) ArrowWither = true;
			else if(split[1].equals("false")) ArrowWither = false;
		} else if(split[0].contains("<Torch-Arrow>")) {
			if(split[1].equals("true")) ArrowTorch = true;
			else if(split[1].equals("false")) ArrowTorch = false;
		} else if(split[0].contains("<Sliver-Arrow>")) {
			if(split[1].equals("true")) ArrowSplit = true;
			else if(split[1].equals("false")) ArrowSplit = false;
		} else if(split[0].contains("<Underwater-Arrow>")) {
			if(split[1].equals("true")) ArrowUnderwater = true;
			else if(split[1].equals("false")) ArrowUnderwater = false;
		} else if(split[0].contains("<Reinforced Arrow>")) {
			if(split[1].equals("true")) ArrowDiamond = true;
			else if(split[1].equals("false")) ArrowDiamond = false;
		} else if(split[0].contains("<Love-Arrow>")) {
			if(split[1].equals("true")) ArrowLove = true;
			else if(split[1].equals("false")) ArrowLove = false;
		} else if(split[0].contains("<Fire-Arrow>")) {
			if(split[1].equals("true")) ArrowFire = true;
			else if(split[1].equals("false")) ArrowFire = false;
		} else if(split[0].contains("<Bone-Arrow>")) {
			if(split[1].equals("true")) ArrowBone = true;
			else if(split[1].equals("false")) ArrowBone = false;
		} else if(split[0].contains("<Rocket-Arrow>")) {
			if(split[1].equals("true")) ArrowFirework = true;
			else if(split[1].equals("false")) ArrowFirework = false;
		} else if(split[0].contains("<Love-Arrow (AOE)>")) {
			// Reached for "<Love-Arrow (AOE)>" because that tag lacks the substring "<Love-Arrow>"
			// (a space follows Arrow), so the earlier Love-Arrow check passes it by.
			if(split[1].equals("true")) ArrowSplitLove = true;
			else if(split[1].equals("false")) ArrowSplitLove = false;
		} else if(split[0].contains("<Luck-Arrow>")) {
			if(split[1].equals("true")) ArrowLuck = true;
			else if(split[1].equals("false")) ArrowLuck = false;
		} else if(split[0].contains("<Redstone-Arrow>")) {
			if(split[1].equals("true")) ArrowRedstone = true;
			else if(split[1].equals("false")) ArrowRedstone = false;
		} else if(split[0].contains("<Burial-Arrow>")) {
			if(split[1].equals("true")) ArrowBurial = true;
			else if(split[1].equals("false")) ArrowBurial = false;
		} else if(split[0].contains("<Chorus-Arrow>")) {
			if(split[1].equals("true")) ArrowChorus = true;
			else if(split[1].equals("false")) ArrowChorus = false;
		} else if(split[0].contains("<Sprinkler-Arrow>")) {
			if(split[1].equals("true")) ArrowSprinkler = true;
			else if(split[1].equals("false")) ArrowSprinkler = false;
		} else if(split[0].contains("<Dragon-Arrow>")) {
			if(split[1].equals("true")) ArrowDragonBreath = true;
			else if(split[1].equals("false")) ArrowDragonBreath = false;
		} else if(split[0].contains("<Triple-Arrow>")) {
			// A tag that matches none of the checks falls through and is ignored, and the next
			// writeConfig call drops that line from the file.
			if(split[1].equals("true")) ArrowTriple = true;
			else if(split[1].equals("false")) ArrowTriple = false;
		}
	}	
}
