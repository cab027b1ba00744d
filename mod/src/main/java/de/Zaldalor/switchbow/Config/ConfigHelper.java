package de.Zaldalor.switchbow.Config;

import de.Zaldalor.switchbow.Config.variable.ConfigValue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/**
 * Writes and reads the config lists of SwitchBowConfig, ArrowConfig, EnchantmentConfig and
 * CraftingConfig in the "<key>=value" file format.
 */
public class ConfigHelper {

	private static final String LINE_SEPARATOR = System.getProperty("line.separator");

	/**
	 * Truncates the file and writes the list in order: a text entry as it is, a setting as
	 * "<key>=value", each followed by a line end.
	 */
	public static void writeConfig(File path, List<ConfigValue> list) throws IOException {
		BufferedWriter bw = new BufferedWriter(new FileWriter(path));
		for (ConfigValue value : list) {
			// A text entry of a line separator alone stands for a blank line.
			if (!value.isText() || !value.getKey().equals(LINE_SEPARATOR))
				bw.write(value.toString());
			bw.write(LINE_SEPARATOR);
		}
		bw.close();
	}

	/**
	 * Each row is one file line split on "=". A setting whose "<key>" the row names takes the
	 * value; a row without a value leaves it as it was.
	 */
	public static void readConfig(List<String[]> readData, List<ConfigValue> list) {
		for (String[] split : readData) {
			if (split.length < 2)
				continue;
			for (ConfigValue value : list) {
				if (!value.isText() && split[0].contains("<" + value.getKey() + ">")) {
					value.setFromText(split[1]);
					break;
				}
			}
		}
	}
}
