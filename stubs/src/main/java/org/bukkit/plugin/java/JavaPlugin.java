// Stand-in for the Bukkit API's plug-in base class; JavaPluginLoader gives it its server, file, description and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	Server server;
	File file;
	PluginDescriptionFile description;
	Logger logger;
	final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** Reloads the plug-in's configuration; a plug-in with a configuration of its own replaces it. */
	public void reloadConfig() {
	}

	public Server getServer() {
		return server;
	}

	/** The jar (or classes folder) the plug-in was loaded from. */
	protected File getFile() {
		return file;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return logger;
	}

	/** A command from plugin.yml, or null. */
	public Command getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
