package de.Zaldalor.switchbow.Config.variable;

/**
 * One entry of a config file: a setting with a display key and a boolean, int, float or double
 * value that starts at its default, or a text entry (header, comment, blank line) that holds only
 * its text.
 */
public class ConfigValue {

	private final String key;
	private Object data;

	public ConfigValue(String key, boolean data) {
		this.key = key;
		this.data = data;
	}

	public ConfigValue(String key, int data) {
		this.key = key;
		this.data = data;
	}

	public ConfigValue(String key, float data) {
		this.key = key;
		this.data = data;
	}

	public ConfigValue(String key, double data) {
		this.key = key;
		this.data = data;
	}

	/**
	 * A text entry: written as it is, never matched on read.
	 */
	public ConfigValue(String text) {
		this.key = text;
		this.data = null;
	}

	public boolean isText() {
		return data == null;
	}

	public String getKey() {
		return key;
	}

	public boolean getBool() {
		return (Boolean) data;
	}

	public boolean isData() {
		return getBool();
	}

	public void setBool(boolean data) {
		this.data = data;
	}

	public int getInteger() {
		return ((Number) data).intValue();
	}

	public void setInteger(int data) {
		this.data = data;
	}

	public float getFloa() {
		return ((Number) data).floatValue();
	}

	public double getDoub() {
		return ((Number) data).doubleValue();
	}

	/**
	 * Sets the value from file text, parsed by the entry's own type. Text that does not parse
	 * leaves the value as it was; a boolean takes only the exact "true" or "false".
	 */
	public void setFromText(String text) {
		try {
			if (data instanceof Boolean) {
				if (text.equals("true") || text.equals("false"))
					data = Boolean.parseBoolean(text);
			} else if (data instanceof Integer) {
				data = Integer.parseInt(text);
			} else if (data instanceof Float) {
				data = Float.parseFloat(text);
			} else if (data instanceof Double) {
				data = Double.parseDouble(text);
			}
		} catch (NumberFormatException e) {
		}
	}

	/**
	 * The file line: the text itself for a text entry, else "<key>=value".
	 */
	@Override
	public String toString() {
		return isText() ? key : "<" + key + ">=" + data;
	}
}
