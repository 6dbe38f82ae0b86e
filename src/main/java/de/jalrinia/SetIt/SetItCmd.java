/*
 * Prints the plugin's banner and version to whoever runs /setit, and lists /Set only for senders
 * with SetIt.main.
 */
package de.jalrinia.SetIt;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class SetItCmd implements CommandExecutor {

	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		cs.sendMessage("§3[ §1>> §9SetIt §1<< §3]");
    	cs.sendMessage("§7Version: §60.3");
    	cs.sendMessage("§4Developed by sampledev");
    	if (cs.hasPermission("SetIt.main")) {
            cs.sendMessage("§3Commands: §a/Set");  	
        }
		// Returning false also makes Bukkit send the command's usage text.
		return false;
	}

}
