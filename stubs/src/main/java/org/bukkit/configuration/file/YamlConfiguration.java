// Stand-in for the Bukkit API's YAML configuration file, read and written with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	/** The file's values and its leading # lines as the header; a missing or unreadable file gives an empty one. */
	@SuppressWarnings("unchecked")
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (!file.exists()) {
			return config;
		}
		try {
			String text = Files.readString(file.toPath(), StandardCharsets.UTF_8);
			List<String> header = new ArrayList<>();
			for (String line : text.split("\n")) {
				if (!line.startsWith("#")) {
					break;
				}
				header.add(line.replaceFirst("^# ?", ""));
			}
			config.header = header.isEmpty() ? null : String.join("\n", header);
			if (new Yaml().load(text) instanceof Map<?, ?> values) {
				config.root = (Map<String, Object>) values;
			}
		} catch (IOException | YAMLException e) {
			System.err.println("Cannot load " + file + ": " + e);
		}
		return config;
	}
}
