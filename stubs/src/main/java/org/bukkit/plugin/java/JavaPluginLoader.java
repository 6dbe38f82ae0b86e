// Stand-in for the server's plug-in loading: reads plugin.yml and creates the main class in a class loader of its own.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public final class JavaPluginLoader {

	/**
	 * Loads the plug-in in a jar or classes folder. Its own classes come from there first, so each
	 * load starts with fresh static fields.
	 */
	public static JavaPlugin load(Server server, File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader()) {
			@Override
			protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
				synchronized (getClassLoadingLock(name)) {
					Class<?> type = findLoadedClass(name);
					if (type == null && findResource(name.replace('.', '/') + ".class") != null) {
						type = findClass(name);
					}
					return type != null ? type : super.loadClass(name, resolve);
				}
			}
		};
		URL yml = loader.findResource("plugin.yml");
		if (yml == null) {
			throw new IllegalArgumentException(file + " has no plugin.yml");
		}
		PluginDescriptionFile description;
		try (InputStream stream = yml.openStream()) {
			description = new PluginDescriptionFile(stream);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.file = file;
		plugin.description = description;
		plugin.logger = Logger.getAnonymousLogger();
		plugin.logger.setUseParentHandlers(false);
		plugin.logger.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				System.out.println("[" + description.getName() + "] " + record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			plugin.commands.put(command.getKey().toLowerCase(), new Command(usage == null ? null : usage.toString()));
		}
		return plugin;
	}
}
