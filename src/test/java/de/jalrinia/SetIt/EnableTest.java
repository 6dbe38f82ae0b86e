package de.jalrinia.SetIt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
		assertEquals(List.of("§3[ §1>> §9SetIt §1<< §3]", "§7Version: §60.3", "§4Developed by sampledev",
				"§3Commands: §a/Set", "§7Usage: /setit"), type("setit").lines().toList());
	}
}
