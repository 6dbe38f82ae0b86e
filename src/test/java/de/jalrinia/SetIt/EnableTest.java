package de.jalrinia.SetIt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.Test;

class EnableTest extends ServerTest {

	@Test
	void firstStartWritesTheDefaultsAndSetItAnswers() throws Exception {
		start();
		FileConfiguration cfg = config();
		assertTrue(Files.readString(config.toPath()).startsWith("# SetIt by sampledev\n"));
		assertEquals(3, cfg.getInt("SetIt.configVersion"));
		assertTrue(cfg.getBoolean("SetIt.checkUpdate"));
		assertFalse(cfg.getBoolean("SetIt.slots.enabled"));
		assertEquals(20, cfg.getInt("SetIt.slots.maxplayers"));
		assertFalse(cfg.getBoolean("SetIt.motd.enabled"));
		assertEquals("A Minecraft Server", cfg.getString("SetIt.motd.text"));
		assertEquals(3, cfg.getStringList("SetIt.greeting.text").size());
		assertEquals("&e%player% joined the game", cfg.getString("SetIt.joinmsg.text"));
		assertEquals("&e%player% left the game", cfg.getString("SetIt.leftmsg.text"));
		// The version shown, 0.3, is what the update tests compare the files against.
		assertEquals(List.of("§3[ §1>> §9SetIt §1<< §3]", "§7Version: §60.3", "§4Developed by sampledev",
				"§3Commands: §a/Set", "§7Usage: /setit"), type("setit").lines().toList());
		type("join Alex");
		// Alex is no op, so the commands line is left out for him.
		assertFalse(type("as Alex setit").contains("§3Commands"));
	}

	@Test
	void versionTwoConfigIsUpgraded() throws Exception {
		config.getParentFile().mkdirs();
		// checkUpdate false keeps the check off. The old greeting layout, a lines count plus
		// numbered text keys, is what the upgrade replaces.
		Files.writeString(config.toPath(), "SetIt:\n  configVersion: 2\n  checkUpdate: false\n"
				+ "  greeting:\n    lines: 1\n    text:\n      '1': '&5Hi'\n"
				+ "  joinmsg:\n    text: '&e%player% joined'\n  leftmsg:\n    text: '&e%player% left'\n");
		assertTrue(start().contains("[SetIt] Checking for Updates is disabled."));
		FileConfiguration cfg = config();
		assertEquals(3, cfg.getInt("SetIt.configVersion"));
		assertEquals("No longer used", cfg.getString("SetIt.greeting.lines"));
		// The old greeting is dropped, not carried over: the text becomes the three default lines.
		assertEquals(List.of("&5This is the default JoinMsg of SetIt", "&1You &2can &3use &4many &5ColorCodes &6with &c &[0-9|a-f]",
				"&2Add more lines &6- &2Have FUN"), cfg.getStringList("SetIt.greeting.text"));
	}

	@Test
	void newerFileIsLoggedAndShownToOpsWhoJoin() throws Exception {
		// The last name is the newest. 0.10 beats 0.3 because versions compare number by number,
		// 10 against 3, not as text.
		files("SetIt v0.3", "SetIt v0.10");
		assertTrue(start().contains("[SetIt] New version available! SetIt v0.10\n"));
		type("op Steve");
		assertTrue(type("join Steve").contains("[Steve] " + pr + "§bNEW UPDATE FOR SetIt! Download it on §nhttp://localhost/SetIt v0.10.jar\n"));
	}

	@Test
	void noNoticeWithoutANewerFile() throws Exception {
		// The newest, v0.3, equals the plug-in's version, and an equal version is not newer.
		files("SetIt v0.2", "SetIt v0.3");
		assertFalse(start().contains("New version available!"));
		type("op Steve");
		assertFalse(type("join Steve").contains("NEW UPDATE"));
	}

	@Test
	void unreachableUpdateServerIsLoggedAndSetItStillEnables() throws Exception {
		int port;
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		System.setProperty("setit.updateServer", "http://localhost:" + port);
		assertTrue(start().contains("[SetIt] Could not check for updates"));
		assertTrue(type("set").endsWith(usage));
	}

	/** Writes the update server's list of SetIt's files, oldest first. */
	private static void files(String... names) throws IOException {
		StringBuilder json = new StringBuilder();
		for (String name : names) {
			json.append(json.length() == 0 ? "[" : ",").append("{\"name\": \"").append(name)
					.append("\", \"downloadUrl\": \"http://localhost/").append(name).append(".jar\"}");
		}
		Files.writeString(new File(files, "78336.json").toPath(), json + "]");
	}
}
