package de.jalrinia.SetIt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class CommandsTest extends ServerTest {

	@Test
	void helpGoesToSendersWithSetItMainThenTheUsage() throws Exception {
		start();
		for (String line : new String[] {"set", "set foo"}) {
			String reply = type(line);
			assertTrue(reply.startsWith("§b============================\n" + pr + "§1/Set §7>> §9§oMain Command\n"), reply);
			assertTrue(reply.endsWith("§b============================\n" + usage), reply);
		}
		type("join Steve");
		assertEquals("[Steve] " + usage, type("as Steve set foo"));
	}

	@Test
	void tooFewWordsGiveTheRedUsageLine() throws Exception {
		start();
		// Each line with too few words gets the red usage line of its own subcommand.
		assertEquals(pr + "§c/Set health <Player> <Health>\n" + usage, type("set health"));
		assertEquals(pr + "§c/Set food <Player> <Food>\n" + usage, type("set food Steve"));
	}

	@Test
	void playerValuesChangeAnOnlinePlayer() throws Exception {
		start();
		type("join Steve");
		// Health is a double, so it prints as 5.0.
		assertEquals(pr + "§6Steve§7's Health set to §65.0\n" + usage
				+ pr + "§6Steve§7's Foodlevel set to §63\n" + usage
				+ pr + "§6Steve§7's XP-Level set to §630\n" + usage,
				type("set health Steve 5", "set food Steve 3", "set level Steve 30"));
		Player steve = server.getPlayer("Steve");
		assertEquals(5, steve.getHealth());
		assertEquals(3, steve.getFoodLevel());
		assertEquals(30, steve.getLevel());
		assertEquals(pr + "§cPlayer §eAlex §cis not online\n" + usage, type("set health Alex 5"));
	}

	@Test
	void motdIsSavedAndShownInThePingWhenOn() throws Exception {
		start();
		// The text is saved raw with its & codes. Pings show it in § codes only after disablemotd
		// false turns it on.
		assertEquals(pr + "§7Motd set to: §aHello World\n" + usage, type("set motd &aHello World"));
		assertEquals("&aHello World", config().getString("SetIt.motd.text"));
		assertEquals("Ping: A Minecraft Server (0/20)\n", type("ping"));
		type("set disablemotd false");
		assertEquals("Ping: §aHello World (0/20)\n", type("ping"));
		type("set disablemotd true");
		assertEquals("Ping: A Minecraft Server (0/20)\n", type("ping"));
	}

	@Test
	void slotsShowInThePingWhenOn() throws Exception {
		start();
		// The slot switch is saved as SetIt.slots.enabled, the opposite of the word typed. The
		// count of 50 stays saved while the switch is off.
		type("set slots 50", "set disableslots false");
		assertEquals("Ping: A Minecraft Server (0/50)\n", type("ping"));
		type("set disableslots true");
		assertEquals("Ping: A Minecraft Server (0/20)\n", type("ping"));
		FileConfiguration cfg = config();
		assertEquals(50, cfg.getInt("SetIt.slots.maxplayers"));
		assertFalse(cfg.getBoolean("SetIt.slots.enabled"));
	}

	@Test
	void timeOfThePlayersWorldOfOneWorldOrOfAll() throws Exception {
		start();
		type("join Steve", "op Steve");
		assertEquals("[Steve] " + pr + "§7You set the time in world §6world §7to §61000\n[Steve] " + usage,
				type("as Steve set time 1000"));
		// Neither bad value reaches the world, whose time stays 1000.
		assertTrue(type("as Steve set time 30000").contains("§cNumber is too big"));
		assertTrue(type("as Steve set time abc").contains("§cTime must be a number"));
		assertTrue(type("set time 1000").contains("§cPlease add the world name to the command"));
		assertEquals(1000, server.getWorld("world").getTime());
		// The * sets all three worlds and the nether is then set again, so the end keeps 6000.
		type("set time 6000 *", "set time 7000 world_nether");
		assertEquals(6000, server.getWorld("world").getTime());
		assertEquals(7000, server.getWorld("world_nether").getTime());
		assertEquals(6000, server.getWorld("world_the_end").getTime());
		assertTrue(type("set time 1000 mars").contains("§cWorld §emars §cdoes not exist"));
	}

	@Test
	void weatherOfThePlayersWorldOfOneWorldOrOfAll() throws Exception {
		start();
		type("join Steve", "op Steve");
		assertTrue(type("as Steve set weather thunder").contains("§7You set the weather in world §6world §7to §6Thunder"));
		World world = server.getWorld("world");
		assertTrue(world.isThundering() && !world.hasStorm());
		// The sun line clears only world. subList(1, 3) is the nether and the end, which stay
		// stormy without thunder.
		type("set weather storm *", "set weather sun world");
		assertFalse(world.isThundering() || world.hasStorm());
		for (World other : server.getWorlds().subList(1, 3)) {
			assertTrue(other.hasStorm() && !other.isThundering());
		}
		assertTrue(type("set weather snow world").contains(pr + "§c/set Weather <Sun/Storm/Thunder> [<world>/*]"));
		assertTrue(type("set weather sun mars").contains("§cWorld §emars §cdoes not exist"));
	}

	@Test
	void reloadAppliesWhatConfigYmlHolds() throws Exception {
		start();
		type("set disablemotd false");
		FileConfiguration cfg = config();
		cfg.set("SetIt.motd.text", "&bEdited");
		cfg.save(config);
		// The reload notice is both logged with [SetIt] and sent to the console sender with the
		// prefix.
		assertEquals("[SetIt] Reloaded Configuration\n" + pr + "Reloaded Configuration\n" + usage, type("set reload"));
		assertEquals("Ping: §bEdited (0/20)\n", type("ping"));
		// Saving after set slots keeps the reloaded motd text rather than an older copy.
		type("set slots 30");
		assertEquals("&bEdited", config().getString("SetIt.motd.text"));
		cfg.set("SetIt.motd.text", "&cAgain");
		cfg.save(config);
		// plugin.reloadConfig() alone, without the command, is enough for the next ping to use the
		// new text.
		plugin.reloadConfig();
		assertTrue(type("ping").endsWith("Ping: §cAgain (0/20)\n"));
	}
}
