/*
 * Rewrites the join broadcast from the configured text, or suppresses it, then sends permitted
 * players the greeting lines and any update notice found when the plugin was enabled.
 */
package de.jalrinia.SetIt.Events;

import de.jalrinia.SetIt.SetIt;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinListener implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String joinmg = SetIt.joinmsg.replaceAll("%player%", p.getName());
		if (!SetIt.joinmsg.equals("off")) {
			e.setJoinMessage(ChatColor.translateAlternateColorCodes('&',joinmg));
		} else {
			// A null join message suppresses the broadcast entirely.
			e.setJoinMessage(null);
		}

		if (p.hasPermission("setit.greeting")) {
			for (String all : SetIt.greetingText) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', all));
			}
		}
		if (p.hasPermission("setit.update")) {
			if (SetIt.update) {
				p.sendMessage(SetIt.updateMsg);
			}
		}
	}

	

}
