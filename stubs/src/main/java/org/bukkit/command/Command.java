// Stand-in for a plug-in's command: its usage line from plugin.yml and executor.
package org.bukkit.command;

public class Command {
	private final String usage;
	private CommandExecutor executor;

	public Command(String usage) {
		this.usage = usage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the executor. When it returns false the usage is sent, "<command>" replaced by the label;
	 * an exception is printed and reported to the sender.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done;
		try {
			done = executor.onCommand(sender, this, label, args);
		} catch (RuntimeException e) {
			e.printStackTrace();
			sender.sendMessage("§cAn internal error occurred while attempting to perform this command");
			return false;
		}
		if (!done && usage != null) {
			for (String line : usage.replace("<command>", label).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return done;
	}
}
