/*
 * Stand-in for the Minecraft server: not a game, just what SetIt needs of one. It has three worlds,
 * 20 max players and the motd "A Minecraft Server", loads plugins/*.jar from its folder, and takes
 * console lines on standard input:
 *   join NAME, quit NAME, op NAME, as NAME <command line>, ping, stop,
 * and any other line as a command typed by the console. Everything it prints goes to standard output.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<World> worlds = List.of(new World("world"), new World("world_nether"), new World("world_the_end"));
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			System.out.println(message);
		}

		@Override
		public boolean hasPermission(String name) {
			return true;
		}
	};

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			try {
				server.load(jar);
			} catch (Exception e) {
				System.out.println("Could not load " + jar + ": " + e);
				e.printStackTrace();
			}
		}
		System.out.println("Done. Console lines: join NAME, quit NAME, op NAME, as NAME <command>, ping, stop, or a command");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.console(line)) {
		}
	}

	/** Loads a plug-in from a jar or a classes folder and enables it. */
	public JavaPlugin load(File file) throws Exception {
		JavaPlugin plugin = JavaPluginLoader.load(this, file);
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Carries out one console line; false after stop, when the plug-ins are disabled. */
	public boolean console(String line) {
		String[] words = line.trim().split(" +", 3);
		String name = words.length > 1 ? words[1] : "";
		Player player = getPlayer(name);
		switch (words[0]) {
		case "stop":
			for (JavaPlugin plugin : plugins) {
				plugin.onDisable();
			}
			return false;
		case "op":
			ops.add(name.toLowerCase());
			System.out.println("Made " + name + " a server operator");
			break;
		case "join":
			if (player == null && !name.isEmpty()) {
				player = new Player(name, worlds.get(0), ops);
				players.put(name.toLowerCase(), player);
				PlayerJoinEvent join = new PlayerJoinEvent(player, "§e" + name + " joined the game");
				pluginManager.callEvent(join);
				broadcast(join.getJoinMessage());
			}
			break;
		case "quit":
			if (player == null) {
				System.out.println("Player " + name + " is not online");
			} else {
				players.remove(name.toLowerCase());
				PlayerQuitEvent quit = new PlayerQuitEvent(player, "§e" + name + " left the game");
				pluginManager.callEvent(quit);
				broadcast(quit.getQuitMessage());
			}
			break;
		case "as":
			if (player == null) {
				System.out.println("Player " + name + " is not online");
			} else {
				dispatchCommand(player, words.length > 2 ? words[2] : "");
			}
			break;
		case "ping":
			ServerListPingEvent ping = new ServerListPingEvent(getMotd(), getMaxPlayers());
			pluginManager.callEvent(ping);
			System.out.println("Ping: " + ping.getMotd() + " (" + players.size() + "/" + ping.getMaxPlayers() + ")");
			break;
		default:
			dispatchCommand(console, line.trim());
		}
		return true;
	}

	/** Runs a command line, without its slash, for the sender. */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.replaceFirst("^/", "").split(" ");
		for (JavaPlugin plugin : plugins) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		sender.sendMessage("Unknown command: " + words[0]);
	}

	private void broadcast(String message) {
		if (message != null) {
			System.out.println(message);
		}
	}

	public int getMaxPlayers() {
		return 20;
	}

	public String getMotd() {
		return "A Minecraft Server";
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** The online player of that name, in any case, or null. */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equals(name)) {
				return world;
			}
		}
		return null;
	}

	public List<World> getWorlds() {
		return worlds;
	}
}
