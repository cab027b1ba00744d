/*
 * Loads a config file chosen by flag. It creates the folder and a missing file, seeds the new file
 * with defaults, then collects lines holding '<' and '>', split on '='. It applies them through
 * the matching config class and rewrites the file.
 */
package de.Zaldalor.switchbow.Config;

import com.google.common.collect.Lists;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class WriteLoadConfig {

	private static File Ordner = new File("config/SwitchBow");
	
	public static void startConfigs() throws IOException
	{
		readConfig(SwitchBowConfig.getPath(), 1);
		readConfig(EnchantmentConfig.getPath(), 2);
		readConfig(ArrowConfig.getPath(), 3);
	}
	
	/**
	 * The flag picks the file type: 1 general, 2 enchantment, 3 arrow, 4 crafting. Any other flag reads the
	 * file but applies and writes nothing.
	 */
	public static void readConfig(File filepath, int flag) throws IOException
	{
		// This must run before createNewFile, which throws IOException when the parent folder is
		// missing.
		if(!Ordner.exists())
			Ordner.mkdirs();
		if(!filepath.exists())
		{
			// A new file is filled with defaults at once, so the read below finds entries.
			filepath.createNewFile();
			switch(flag)
			{
			case 1:
				SwitchBowConfig.writeConfigSwitchBow();
				break;
			case 2:
				EnchantmentConfig.writeConfigEnchantment();
				break;
			case 3:
				ArrowConfig.writeConfigArrow();
				break;
			case 4:
				CraftingConfig.writeConfigCrafting();
				break;
			}
		}
		
		//INPUT
		FileReader fr = new FileReader(filepath);
		BufferedReader br = new BufferedReader(fr);
		String zeile="";
		List<String[]> readData = Lists.newArrayList();
		while(((zeile = br.readLine()) != null))
		{
			// String.split drops trailing empty strings. A line ending in '=' therefore gives a
			// one-element array, and a line with two '=' gives three elements.
			if(zeile.contains("<") && zeile.contains(">"))
				readData.add(zeile.split("="));
		}
		br.close();
		fr.close();
		
		switch(flag)
		{
		case 1:
			SwitchBowConfig.readConfigSwitchBow(readData);
			SwitchBowConfig.writeConfigSwitchBow();
			break;
		case 2:
			EnchantmentConfig.readConfigEnchantment(readData);
			EnchantmentConfig.writeConfigEnchantment();
			break;
		case 3:
			ArrowConfig.readConfigArrow(readData);
			ArrowConfig.writeConfigArrow();
			break;
		case 4:
			CraftingConfig.readConfigCrafting(readData);
			CraftingConfig.writeConfigCrafting();
			break;
		}
	}
	
	/**
	 * Catches the IOException and only prints it, so the caller gets no sign that the write
	 * failed.
	 */
	public static void rewriteConfigSwitchBow() {
		try {
			SwitchBowConfig.writeConfigSwitchBow();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
