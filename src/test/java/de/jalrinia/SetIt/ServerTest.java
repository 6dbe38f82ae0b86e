package de.jalrinia.SetIt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import com.sun.net.httpserver.HttpServer;

import standin.UpdateServer;

/**
 * Runs SetIt as the stand-in server does: loaded from target/classes with its plugin.yml, in the
 * tests' working folder target/scratch, with the update setting pointing at the update server
 * stand-in, which serves the folder files/.
 */
abstract class ServerTest {
	static final String pr = "§1[§9SetIt§1] §7";
	static final String usage = "§7Usage: /set <subcommand> [values], /set alone lists them\n";
	static final File config = new File("plugins/SetIt/config.yml");
	static final File files = new File("files");
	static HttpServer updates;
	private final PrintStream console = System.out;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	Server server;
	JavaPlugin plugin;

	@BeforeAll
	static void startUpdateServer() throws IOException {
		files.mkdirs();
		updates = UpdateServer.start(0, files);
	}

	@AfterAll
	static void stopUpdateServer() {
		updates.stop(0);
	}

	@BeforeEach
	void clean() {
		// A server's plugins folder holds the plug-in's jar; SetIt makes only its own folder in it.
		new File("plugins").mkdirs();
		config.delete();
		new File(files, "78336.json").delete();
		System.setProperty("setit.updateServer", "http://localhost:" + updates.getAddress().getPort());
	}

	@AfterEach
	void restoreOutput() {
		System.setOut(console);
	}

	/** Starts a new server with SetIt; returns what was printed while it enabled. */
	String start() throws Exception {
		System.setOut(new PrintStream(output, true, StandardCharsets.UTF_8));
		server = new Server();
		plugin = server.load(new File("../classes"));
		return read();
	}

	/** Types the console lines; returns what was printed. */
	String type(String... lines) {
		for (String line : lines) {
			server.console(line);
		}
		return read();
	}

	private String read() {
		String text = output.toString(StandardCharsets.UTF_8);
		output.reset();
		return text;
	}

	static FileConfiguration config() {
		return YamlConfiguration.loadConfiguration(config);
	}
}
