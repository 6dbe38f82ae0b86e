/*
 * Checks SetIt's join and quit listeners: the configured messages with %player% and & codes filled
 * in, off hiding them, and the greeting lines a joining op gets before the join broadcast.
 */
package de.jalrinia.SetIt;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ListenersTest extends ServerTest {

	@Test
	void joinAndLeftMessagesGetTheNameAndColours() throws Exception {
		start();
		type("set joinmessage &e%player% is here", "set leftmessage &c%player% is gone");
		assertEquals("§eSteve is here\n", type("join Steve"));
		assertEquals("§cSteve is gone\n", type("quit Steve"));
	}

	@Test
	void offHidesTheMessagesAndStaysInConfigYml() throws Exception {
		start();
		assertEquals(pr + "§7JoinMessage set to: §coff\n" + usage, type("set joinmessage off"));
		type("set leftmessage off");
		assertEquals("", type("join Steve"));
		assertEquals("", type("quit Steve"));
		assertEquals("off", config().getString("SetIt.joinmsg.text"));
		assertEquals("off", config().getString("SetIt.leftmsg.text"));
	}

	@Test
	void greetingLinesGoToPlayersWithSetItGreeting() throws Exception {
		start();
		// Alex is no op, so he gets no greeting.
		assertEquals("§eAlex joined the game\n", type("join Alex"));
		type("op Steve");
		assertEquals("[Steve] §5This is the default JoinMsg of SetIt\n"
				+ "[Steve] §1You §2can §3use §4many §5ColorCodes §6with §c &[0-9|a-f]\n"
				+ "[Steve] §2Add more lines §6- §2Have FUN\n"
				+ "§eSteve joined the game\n", type("join Steve"));
	}

	@Test
	void anOlderConfigWithoutTheMessagesGetsThemBackForTheFirstJoin() throws Exception {
		config.getParentFile().mkdirs();
		// This configVersion 3 file lacks joinmsg and leftmsg, yet the default join message still
		// appears.
		Files.writeString(config.toPath(), "SetIt:\n  configVersion: 3\n  checkUpdate: false\n  greeting:\n    text:\n    - '&5Hi'\n");
		start();
		type("op Steve");
		assertEquals("[Steve] §5Hi\n§eSteve joined the game\n", type("join Steve"));
	}
}
