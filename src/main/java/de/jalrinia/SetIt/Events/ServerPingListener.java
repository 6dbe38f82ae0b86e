/*
 * Overrides the server-list entry: when enabled in config, the reported player limit and the
 * colored MOTD replace the server's own values on each ping.
 */
package de.jalrinia.SetIt.Events;

import de.jalrinia.SetIt.SetIt;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ServerPingListener implements Listener {

	@EventHandler
	public void onPing(ServerListPingEvent e) {
		if (SetIt.slotsEnabled) {
			e.setMaxPlayers(SetIt.slots);
		}
		if (SetIt.motdEnabled) {
			e.setMotd(ChatColor.translateAlternateColorCodes('&', SetIt.motd));
		}

	}

}
