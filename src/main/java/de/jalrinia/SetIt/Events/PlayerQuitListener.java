/*
 * Rewrites the quit broadcast: %player% becomes the leaving player's name and & codes become
 * colors, while a configured value of exactly off suppresses the message.
 */
package de.jalrinia.SetIt.Events;

import de.jalrinia.SetIt.SetIt;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitListener implements Listener {
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		String leftmg = SetIt.leftmsg.replaceAll("%player%", p.getName());
		if (!(SetIt.leftmsg.equals("off"))) {
			e.setQuitMessage(ChatColor.translateAlternateColorCodes('&',leftmg));
		} else {
			e.setQuitMessage(null);
		}
	}
}
