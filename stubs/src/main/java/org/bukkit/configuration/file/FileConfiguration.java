// Stand-in for the Bukkit API's configuration file: values in nested sections, reached by dotted
// paths, saved as YAML with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
	Map<String, Object> root = new LinkedHashMap<>();
	String header;

	/** The options of the saved file: its header. */
	public class Options {
		/** Text written as # lines at the top of the file. */
		public Options header(String text) {
			header = text;
			return this;
		}
	}

	public Options options() {
		return new Options();
	}

	/** Sets the value at a dotted path, making the sections on the way; an array is kept as a list. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.get(keys[i]);
			if (!(child instanceof Map)) {
				child = new LinkedHashMap<String, Object>();
				section.put(keys[i], child);
			}
			section = (Map<String, Object>) child;
		}
		section.put(keys[keys.length - 1], value instanceof Object[] ? new ArrayList<>(Arrays.asList((Object[]) value)) : value);
	}

	/** The value at a dotted path, or null. */
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** 0 when the value is missing or no number. */
	public int getInt(String path) {
		return get(path) instanceof Number number ? number.intValue() : 0;
	}

	/** false when the value is missing or no boolean. */
	public boolean getBoolean(String path) {
		return get(path) instanceof Boolean flag && flag;
	}

	/** The list's items as text, in an ArrayList; empty when the value is missing or no list. */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> items) {
			for (Object item : items) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	/** Writes the header as # lines, then the values in block style. */
	public void save(File file) throws IOException {
		StringBuilder text = new StringBuilder();
		if (header != null) {
			for (String line : header.split("\n", -1)) {
				text.append(line.isEmpty() ? "#" : "# " + line).append('\n');
			}
			text.append('\n');
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		text.append(new Yaml(options).dump(root));
		Files.writeString(file.toPath(), text, StandardCharsets.UTF_8);
	}
}
