/*
 * Handles a command by branching first on how many arguments were given and then on the first
 * argument, matched without regard to case. Before any branch it reloads config.yml into cfg. The
 * motd, disablemotd, slots, disableslots, joinmessage and leftmessage subcommands set one key in
 * cfg, save it back to the same file, and then update SetIt's static state. Health, food, level,
 * time and weather act directly on online players or loaded worlds and touch no file. Each length
 * branch ends with a loop over SetIt.cmds that prints the full help when args[0] matches no entry
 * and the sender holds SetIt.main.
 */
package de.jalrinia.SetIt;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor{
	
	/**
	 * Relative to the server's working directory. cfg is read at the start of each command, so a
	 * save here writes back what the file holds, with this command's change, and keeps changes made
	 * to the file by other means.
	 */
	File file = new File("plugins/SetIt/config.yml");
	/**
	 * An instance field rather than a local, but every read of it in onCommand comes after the
	 * reload at the top of the same call, so a value left from an earlier call is never used.
	 */
	FileConfiguration cfg;

	/**
	 * Every return in this method gives false, whatever the branch did, and Bukkit answers false
	 * by sending the usage text set for the command, if one is set.
	 */
	public boolean onCommand(CommandSender cs, Command cmd, String label,String[] args) {
		// Runs before any argument check, so even the help and usage replies read the file. A
		// missing file gives an empty configuration rather than an exception.
		cfg = YamlConfiguration.loadConfiguration(file);
		
		// With no arguments, a sender lacking SetIt.main gets no reply here. Control then falls
		// past the other length tests to the final return.
		if (args.length == 0) {
			if (cs.hasPermission("SetIt.main")) {
				cs.sendMessage("§b============================");
				cs.sendMessage(SetIt.pr + "§1/Set §7>> §9§oMain Command");
				cs.sendMessage(SetIt.pr + "§1/Set health <Player> <Health>");
				cs.sendMessage(SetIt.pr + "§1/Set food <Player> <Food>");
				cs.sendMessage(SetIt.pr + "§1/Set level <Player> <XP-Level>");
				cs.sendMessage(SetIt.pr + "§1/Set motd <Motd>");
				cs.sendMessage(SetIt.pr + "§1/Set disablemotd <true/false>");
				cs.sendMessage(SetIt.pr + "§1/Set slots <Slots>");
				cs.sendMessage(SetIt.pr + "§1/Set disableslots <true/false>");
				cs.sendMessage(SetIt.pr + "§1/Set joinMessage <off/JoinMessage>");
				cs.sendMessage(SetIt.pr + "§1/Set leftMessage <off/LeftMessage>");
				cs.sendMessage(SetIt.pr + "§1/Set reload");
				cs.sendMessage(SetIt.pr + "§1/Set time <Time> [<world>/*]");
				cs.sendMessage(SetIt.pr + "§1/Set weather <Sun/Storm/Thunder> [<world>/*]");
				cs.sendMessage("§b============================");
			}
		}
		
		// One argument: the subcommands that take a value reply with their usage line and change
		// nothing, and reload is the only one that acts. The tests are separate ifs, but each
		// compares args[0] to a different word, so at most one of them matches.
		if (args.length == 1) {
			if (args[0].equalsIgnoreCase("health")) {
				cs.sendMessage(SetIt.pr + "§c/Set health <Player> <Health>");
			}
			
			if (args[0].equalsIgnoreCase("food")) {
				cs.sendMessage(SetIt.pr + "§c/Set food <Player> <Food>");
			}
			
			if (args[0].equalsIgnoreCase("level")) {
				cs.sendMessage(SetIt.pr + "§c/Set level <Player> <XP-Level>");
			}
			
			if (args[0].equalsIgnoreCase("motd")) {
				cs.sendMessage(SetIt.pr + "§c/Set motd <Motd>");
			}
			
			if (args[0].equalsIgnoreCase("disablemotd")) {
				cs.sendMessage(SetIt.pr + "§c/Set disablemotd <true/false>");

			}
			
			if (args[0].equalsIgnoreCase("slots")) {
				cs.sendMessage(SetIt.pr + "§c/Set slots <Slots>");
			}
			
			if (args[0].equalsIgnoreCase("disableslots")) {
				cs.sendMessage(SetIt.pr + "§c/Set disableslots <true/false>");

			}
			
			if (args[0].equalsIgnoreCase("joinmessage")) {
				cs.sendMessage(SetIt.pr + "§c/Set joinMessage <off/JoinMessage>");
			}
			
			if (args[0].equalsIgnoreCase("leftmessage")) {
				cs.sendMessage(SetIt.pr + "§c/Set leftMessage <off/LeftMessage>");
			}
			
			if (args[0].equalsIgnoreCase("time")) {
				cs.sendMessage(SetIt.pr + "§c/Set time <Time> [<world>/*]");
			}
			
			if (args[0].equalsIgnoreCase("weather")) {
				cs.sendMessage(SetIt.pr + "§c/Set weather <Sun/Storm/Thunder> [<world>/*]");
			}
			
			// A sender without SetIt.reload gets no reply from this test.
			if (args[0].equalsIgnoreCase("reload") && cs.hasPermission("SetIt.reload")) {
				SetIt.loadConfig();
				// The reload is written to standard output as well as reported to the sender.
				System.out.println("[SetIt] Reloaded Configuration");
				cs.sendMessage(SetIt.pr + "Reloaded Configuration");
			}
			
			// the help is shown when args[0] matches none of the known subcommands
			int unknown = 0;
			for (String all : SetIt.cmds){
				if (!(args[0].equalsIgnoreCase(all))) {
					unknown++;
				}
			}
			
			// The help shows only when every entry of SetIt.cmds differs from args[0]. With its 12
			// entries, "foo" gives unknown = 12, while "motd" gives 11 and skips the help.
			if (unknown == SetIt.cmds.size()) {
				if (cs.hasPermission("SetIt.main")) {
					cs.sendMessage("§b============================");
					cs.sendMessage(SetIt.pr + "§1/Set §7>> §9§oMain Command");
					cs.sendMessage(SetIt.pr + "§1/Set health <Player> <Health>");
					cs.sendMessage(SetIt.pr + "§1/Set food <Player> <Food>");
					cs.sendMessage(SetIt.pr + "§1/Set level <Player> <XP-Level>");
					cs.sendMessage(SetIt.pr + "§1/Set motd <Motd>");
					cs.sendMessage(SetIt.pr + "§1/Set disablemotd <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set slots <Slots>");
					cs.sendMessage(SetIt.pr + "§1/Set disableslots <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set joinMessage <off/JoinMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set leftMessage <off/LeftMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set reload");
					cs.sendMessage(SetIt.pr + "§1/Set time <Time> [<world>/*]");
					cs.sendMessage(SetIt.pr + "§1/Set weather <Sun/Storm/Thunder> [<world>/*]");
					cs.sendMessage("§b============================");
				}
			}
			return false;
		}
		
		// Two arguments: health, food and level need both a player and a value, so here they only
		// show their usage.
		if (args.length == 2) {
			
			if (args[0].equalsIgnoreCase("health")) {
				cs.sendMessage(SetIt.pr + "§c/Set health <Player> <Health>");
			}
			
			if (args[0].equalsIgnoreCase("food")) {
				cs.sendMessage(SetIt.pr + "§c/Set food <Player> <Food>");
			}
			
			if (args[0].equalsIgnoreCase("level")) {
				cs.sendMessage(SetIt.pr + "§c/Set level <Player> <XP-Level>");
			}
			
			if (args[0].equalsIgnoreCase("reload") && cs.hasPermission("SetIt.reload")) {
				SetIt.loadConfig();
				System.out.println("[SetIt] Reloaded Configuration");
				cs.sendMessage(SetIt.pr + "Reloaded Configuration");
			}
			
			if (args[0].equalsIgnoreCase("motd") && cs.hasPermission("SetIt.motd")) {
				// join all arguments after the subcommand with spaces
				String motd = "";
				int count = 0;
				// Word 1, the subcommand, is skipped. Word 2 is taken as is, and every later word
				// is appended after a single space. Here args is {"motd", "Hello"}, so motd
				// becomes "Hello".
				for (String word : args) {
					count++;
					if (count != 1) {
						if (count == 2) {
							motd = word;
						} else {
							motd += " " + word;
						}
					}
				}
				
				// The text is saved with its '&' codes untranslated, so the file keeps exactly
				// what the sender typed. Only the confirmation reply converts the codes.
				cfg.set("SetIt.motd.text", motd);
				
				try {
					// cfg already holds the new value when save runs. If save throws, the static
					// field stays unchanged, and the next command reads the file again.
					cfg.save(file);
					// translateAlternateColorCodes turns '&' followed by a valid color or format
					// code into the '§' form, so "&aHi" shows green. An '&' before any other
					// character stays as typed.
					cs.sendMessage(SetIt.pr + "§7Motd set to: " + ChatColor.translateAlternateColorCodes('&', motd));
					SetIt.motd = motd;
				} catch (IOException e) {
					cs.sendMessage(SetIt.pr + "§cError. See console for more details");
					e.printStackTrace();
				}
			}
			
			// The argument says whether to disable, so it is stored inverted: "true" writes
			// enabled = false and "false" writes enabled = true. Any other word matches neither
			// branch, so nothing is saved and this block sends no reply.
			if (args[0].equalsIgnoreCase("disablemotd") && cs.hasPermission("SetIt.motd")) {
				if (args[1].equalsIgnoreCase("true")) {
					cfg.set("SetIt.motd.enabled", false);
					
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7SetIt doesn't controll the motd anymore");
						// Assigned only after the save returns, so a failed save leaves the static
						// flag as it was.
						SetIt.motdEnabled = false;
					} catch (IOException e) {
						cs.sendMessage(SetIt.pr + "§cError. See console for more details");
						e.printStackTrace();
					}
				} else if (args[1].equalsIgnoreCase("false")) {
					cfg.set("SetIt.motd.enabled", true);
					
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7Motd enabled");
						SetIt.motdEnabled = true;
					} catch (IOException e) {
						cs.sendMessage(SetIt.pr + "§cError. See console for more details");
						e.printStackTrace();
					}
				}
			}
			
			if (args[0].equalsIgnoreCase("slots") && cs.hasPermission("SetIt.slots")) {
				// A non-numeric value gets the usage line, and nothing is saved.
				int slots;
				try {
					slots = Integer.parseInt(args[1]);
				} catch (NumberFormatException e) {
					cs.sendMessage(SetIt.pr + "§c/Set slots <Slots>");
					return false;
				}
				
				// Any int that parses is stored, including 0 or a negative such as "-3". No range
				// is checked here.
				cfg.set("SetIt.slots.maxplayers", slots);
				
				try {
					cfg.save(file);
					cs.sendMessage(SetIt.pr + "§7Slots set to: §e" + slots);
					SetIt.slots = slots;
				} catch (IOException e) {
					cs.sendMessage(SetIt.pr + "§cError. See console for more details");
					e.printStackTrace();
				}
			}
			
			// Same inversion as disablemotd: "true" stops SetIt controlling the slots by writing
			// enabled = false.
			if (args[0].equalsIgnoreCase("disableslots") && cs.hasPermission("SetIt.slots")) {
				if (args[1].equalsIgnoreCase("true")) {
					cfg.set("SetIt.slots.enabled", false);
					
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7SetIt doesn't controll the slots anymore");
						SetIt.slotsEnabled = false;
					} catch (IOException e) {
						cs.sendMessage(SetIt.pr + "§cError. See console for more details");
						e.printStackTrace();
					}
				} else if (args[1].equalsIgnoreCase("false")) {
					cfg.set("SetIt.slots.enabled", true);
					
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7Slots enabled");
						SetIt.slotsEnabled = true;
					} catch (IOException e) {
						cs.sendMessage(SetIt.pr + "§cError. See console for more details");
						e.printStackTrace();
					}
				}
			}
			
			// "off", in any case, stores the literal "off" instead of building a message. That
			// branch refreshes through SetIt.loadConfig rather than assigning SetIt.leftmsg. If
			// either save throws, only the stack trace is printed and the sender gets no reply.
			if (args[0].equalsIgnoreCase("leftmessage") && cs.hasPermission("SetIt.leftmessage")) {
				if (!(args[1].equalsIgnoreCase("off"))) {
					String leftmsg = "";
					int count = 0;
					for (String word : args) {
						count++;
						if (count != 1) {
							if (count == 2) {
								leftmsg = word;
							} else {
								leftmsg += " " + word;
							}
						}
					}
					
					cfg.set("SetIt.leftmsg.text", leftmsg);
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7LeftMessage set to: " + ChatColor.translateAlternateColorCodes('&', leftmsg));
						SetIt.leftmsg = leftmsg;
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					cfg.set("SetIt.leftmsg.text", "off");
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7LeftMessage set to: §coff");
						SetIt.loadConfig();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			// Mirrors the leftmessage block, using the joinmsg key and SetIt.joinmsg.
			if (args[0].equalsIgnoreCase("joinmessage") && cs.hasPermission("SetIt.joinmessage")) {
				if (!(args[1].equalsIgnoreCase("off"))) {
					String joinmsg = "";
					int count = 0;
					for (String word : args) {
						count++;
						if (count != 1) {
							if (count == 2) {
								joinmsg = word;
							} else {
								joinmsg += " " + word;
							}
						}
					}
					
					cfg.set("SetIt.joinmsg.text", joinmsg);
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7JoinMessage set to: " + ChatColor.translateAlternateColorCodes('&', joinmsg));
						SetIt.joinmsg = joinmsg;
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					cfg.set("SetIt.joinmsg.text", "off");
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7JoinMessage set to: §coff");
						SetIt.loadConfig();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			// With only a time given, the target is the sender's own world. A non-player sender is
			// therefore asked for a world name, and nothing changes.
			if (args[0].equalsIgnoreCase("time") && cs.hasPermission("SetIt.time")) {
				if (cs instanceof Player) {
					// args[1] counts as a number once it contains at least one digit anywhere. The
					// actual parsing is done afterwards by Long.parseLong, and a value it cannot
					// read gets the same reply.
					if (!(args[1].contains("1") || args[1].contains("2") || args[1].contains("3") || 
							args[1].contains("4") || args[1].contains("5") || args[1].contains("6") ||
							args[1].contains("7") || args[1].contains("8") || args[1].contains("9") || args[1].contains("0"))) {
						cs.sendMessage(SetIt.pr + "§cTime must be a number");
					} else {
						
						try {
							// The bound is 24000 inclusive: "24000" is applied, while "24001" gets
							// "Number is too big". A negative value such as "-5" passes both the
							// digit test and this bound and goes to setTime unchanged.
							if (Long.parseLong(args[1]) < 24001){
								Player p = (Player)cs;
								long time = Long.parseLong(args[1]);
									
								p.getWorld().setTime(time);
							
								// The reply reads getTime back from the world after setting it,
								// rather than echoing the typed number.
								p.sendMessage(SetIt.pr + "§7You set the time in world §6" + p.getWorld().getName() + " §7to §6" + p.getWorld().getTime());
							} else {
								cs.sendMessage(SetIt.pr + "§cNumber is too big");
							}
						} catch (NumberFormatException e) {
							cs.sendMessage(SetIt.pr + "§cTime must be a number");
						}
								
					}
				} else {
					cs.sendMessage(SetIt.pr + "§cPlease add the world name to the command");
				}
			}
			
			// Uses the sender's own world, so a non-player sender is asked for a world name. Each
			// kind sets both flags: sun clears storm and thundering, storm sets storm with
			// thundering off, and thunder sets thundering with storm off. Any other word gets the
			// usage line and leaves the world as it was.
			if (args[0].equalsIgnoreCase("weather") && cs.hasPermission("SetIt.weather")) {
				if (cs instanceof Player){
					Player p = (Player) cs;
					if (args[1].equalsIgnoreCase("sun")) {
						p.getWorld().setStorm(false);
						p.getWorld().setThundering(false);
								
						cs.sendMessage(SetIt.pr + "§7You set the weather in world §6" + p.getWorld().getName() + " §7to §6Sun");
								
					} else if (args[1].equalsIgnoreCase("storm")){
						p.getWorld().setThundering(false);
						p.getWorld().setStorm(true);
								
						cs.sendMessage(SetIt.pr + "§7You set the weather in world §6" + p.getWorld().getName() + " §7to §6Storm");
							
								
					} else if (args[1].equalsIgnoreCase("thunder")){
						p.getWorld().setStorm(false);
						p.getWorld().setThundering(true);
								
						cs.sendMessage(SetIt.pr + "§7You set the weather in world §6" +  p.getWorld().getName() + " §7to §6Thunder");
							
					} else {
						cs.sendMessage(SetIt.pr + "§c/set Weather <Sun/Storm/Thunder> [<world>/*]");
					}
				} else {
					cs.sendMessage(SetIt.pr + "§cPlease add the world name to the command");
				}
			}
			
			// the help is shown when args[0] matches none of the known subcommands
			int unknown = 0;
			for (String all : SetIt.cmds){
				if (!(args[0].equalsIgnoreCase(all))) {
					unknown++;
				}
			}
			
			// Duplicate entries in SetIt.cmds don't change the outcome: a match leaves the count
			// below the size, and no match gives exactly the size.
			if (unknown == SetIt.cmds.size()) {
				if (cs.hasPermission("SetIt.main")) {
					cs.sendMessage("§b============================");
					cs.sendMessage(SetIt.pr + "§1/Set §7>> §9§oMain Command");
					cs.sendMessage(SetIt.pr + "§1/Set health <Player> <Health>");
					cs.sendMessage(SetIt.pr + "§1/Set food <Player> <Food>");
					cs.sendMessage(SetIt.pr + "§1/Set level <Player> <XP-Level>");
					cs.sendMessage(SetIt.pr + "§1/Set motd <Motd>");
					cs.sendMessage(SetIt.pr + "§1/Set disablemotd <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set slots <Slots>");
					cs.sendMessage(SetIt.pr + "§1/Set disableslots <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set joinMessage <off/JoinMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set leftMessage <off/LeftMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set reload");
					cs.sendMessage(SetIt.pr + "§1/Set time <Time> [<world>/*]");
					cs.sendMessage(SetIt.pr + "§1/Set weather <Sun/Storm/Thunder> [<world>/*]");
					cs.sendMessage("§b============================");
				}
			}
			
			return false;
		}
		
		// Three arguments: health, food and level act on the online player named in args[1]. Motd
		// and the two message commands join args[1] and args[2]. Time and weather take args[2] as
		// a world name, or as "*" for every loaded world.
		if (args.length == 3) {
			
			if (args[0].equalsIgnoreCase("reload") && cs.hasPermission("SetIt.reload")) {
				SetIt.loadConfig();
				System.out.println("[SetIt] Reloaded Configuration");
				cs.sendMessage(SetIt.pr + "Reloaded Configuration");
			}
			
			if (args[0].equalsIgnoreCase("Health") && cs.hasPermission("SetIt.health")) {
				// A null result means no online player matched, which gets the not-online reply.
				// Otherwise the lookup is repeated on the next line to get the player.
				if (Bukkit.getPlayer(args[1]) == null) {
					cs.sendMessage(SetIt.pr + "§cPlayer §e" + args[1] + " §cis not online");
				} else {
					Player p = Bukkit.getPlayer(args[1]);
					
					// Player.setHealth throws IllegalArgumentException for values outside 0 to the
					// player's maximum health. That, and a NumberFormatException from parsing, gets
					// the usage line.
					try {
						// One catch covers both failures because NumberFormatException extends
						// IllegalArgumentException. setHealth is reached only after a successful
						// parse.
						double health = Double.parseDouble(args[2]);
						
						p.setHealth(health);
						
						cs.sendMessage(SetIt.pr + "§6" + p.getDisplayName() + "§7's Health set to §6" + health);
					} catch (IllegalArgumentException e) {
						cs.sendMessage(SetIt.pr + "§c/Set health <Player> <Health>");
					}
				}
			}
			
			if (args[0].equalsIgnoreCase("Food") && cs.hasPermission("SetIt.food")) {
				if (Bukkit.getPlayer(args[1]) == null) {
					cs.sendMessage(SetIt.pr + "§cPlayer §e" + args[1] + " §cis not online");
				} else {
					
					Player p = Bukkit.getPlayer(args[1]);
					
					int food;
					try {
						// Parsed as an int. A bad value returns at once with the usage line,
						// before the player is touched.
						food = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						cs.sendMessage(SetIt.pr + "§c/Set food <Player> <Food>");
						return false;
					}
					
					// The parsed value goes to setFoodLevel with no range check here. The reply
					// echoes the typed number, not a value read back from the player.
					p.setFoodLevel(food);
					
					cs.sendMessage(SetIt.pr + "§6" + p.getDisplayName() + "§7's Foodlevel set to §6" + food);
				}
			}
			
			if (args[0].equalsIgnoreCase("Level") && cs.hasPermission("SetIt.level")) {
				if (Bukkit.getPlayer(args[1]) == null) {
					cs.sendMessage(SetIt.pr + "§cPlayer §e" + args[1] + " §cis not online");
				} else {
					Player p = Bukkit.getPlayer(args[1]);
					
					int level;
					try {
						level = Integer.parseInt(args[2]);
					} catch (NumberFormatException e) {
						cs.sendMessage(SetIt.pr + "§c/Set level <Player> <XP-Level>");
						return false;
					}
					
					// Likewise passed straight to setLevel, so "-1" is handed over as is, and the
					// reply repeats the parsed number.
					p.setLevel(level);
					
					cs.sendMessage(SetIt.pr + "§6" + p.getDisplayName() + "§7's XP-Level set to §6" + level);
				}
			}
			
			// With args {"motd", "Hello", "World"}, the joining loop gives "Hello World".
			if (args[0].equalsIgnoreCase("motd") && cs.hasPermission("SetIt.motd")) {
				String motd = "";
				int count = 0;
				for (String word : args) {
					count++;
					if (count != 1) {
						if (count == 2) {
							motd = word;
						} else {
							motd += " " + word;
						}
					}
				}
				
				cfg.set("SetIt.motd.text", motd);
				
				try {
					cfg.save(file);
					cs.sendMessage(SetIt.pr + "§7Motd set to: " + ChatColor.translateAlternateColorCodes('&', motd));
					SetIt.motd = motd;
				} catch (IOException e) {
					cs.sendMessage(SetIt.pr + "§cError. See console for more details");
					e.printStackTrace();
				}
			}
			
			// disablemotd, slots and disableslots take exactly one value, so a third word only
			// brings their usage line.
			if (args[0].equalsIgnoreCase("disablemotd")) {
				cs.sendMessage(SetIt.pr + "§c/Set disablemotd <true/false>");	
			}
			
			if (args[0].equalsIgnoreCase("slots")) {
				cs.sendMessage(SetIt.pr + "§c/Set slots <Slots>");
			}
			
			if (args[0].equalsIgnoreCase("disableslots")) {
				cs.sendMessage(SetIt.pr + "§c/Set disableslots <true/false>");
			}
			
			// Only args[1] is tested for "off". "/Set leftmessage off now" stores "off" and drops
			// "now", while "/Set leftmessage bye off" stores "bye off".
			if (args[0].equalsIgnoreCase("leftmessage") && cs.hasPermission("SetIt.leftmessage")) {
				if (!(args[1].equalsIgnoreCase("off"))) {
					String leftmsg = "";
					int count = 0;
					for (String word : args) {
						count++;
						if (count != 1) {
							if (count == 2) {
								leftmsg = word;
							} else {
								leftmsg += " " + word;
							}
						}
					}
					
					cfg.set("SetIt.leftmsg.text", leftmsg);
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7LeftMessage set to: " + ChatColor.translateAlternateColorCodes('&', leftmsg));
						SetIt.leftmsg = leftmsg;
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					cfg.set("SetIt.leftmsg.text", "off");
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7LeftMessage set to: §coff");
						SetIt.loadConfig();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			// Same rule as leftmessage: an "off" in args[1] wins over whatever follows it.
			if (args[0].equalsIgnoreCase("joinmessage") && cs.hasPermission("SetIt.joinmessage")) {
				if (!(args[1].equalsIgnoreCase("off"))) {
					String joinmsg = "";
					int count = 0;
					for (String word : args) {
						count++;
						if (count != 1) {
							if (count == 2) {
								joinmsg = word;
							} else {
								joinmsg += " " + word;
							}
						}
					}
					
					cfg.set("SetIt.joinmsg.text", joinmsg);
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7JoinMessage set to: " + ChatColor.translateAlternateColorCodes('&', joinmsg));
						SetIt.joinmsg = joinmsg;
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					cfg.set("SetIt.joinmsg.text", "off");
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7JoinMessage set to: §coff");
						SetIt.loadConfig();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			// This form has no 24000 bound, and a player sender must still name a world here. If
			// args[1] contains no digit at all, this block sends nothing.
			if (args[0].equalsIgnoreCase("time") && cs.hasPermission("SetIt.time")) {
			
				if ((args[1].contains("1") || args[1].contains("2") || args[1].contains("3") || 
						args[1].contains("4") || args[1].contains("5") || args[1].contains("6") ||
						args[1].contains("7") || args[1].contains("8") || args[1].contains("9") || args[1].contains("0"))) {
					
					long time;
					try {
						time = Long.parseLong(args[1]);
					} catch (NumberFormatException e) {
						cs.sendMessage(SetIt.pr + "§cTime must be a number");
						return false;
					}
					
					// Exactly "*" selects every loaded world, and any other value is looked up as
					// a world name. The list starts with "§6" plus the first name and adds "§7,
					// §6" plus each later name, so worlds "a" and "b" give "§6a§7, §6b". With no
					// worlds loaded, the list stays empty.
					if (args[2].equals("*")) {
						String worlds = "";
						int count = 0;
						for (World all : Bukkit.getWorlds()) {
							count++;
							all.setTime(time);
							if (count == 1) {
								worlds = "§6" + all.getName();
							} else {
								worlds += "§7, §6" + all.getName();
							}
						}
						// This reply echoes the parsed time, while the single-world reply below
						// reads getTime back from the world.
						cs.sendMessage(SetIt.pr + "§7You set the time in worlds §6" + worlds + " §7to §6" + time);
					} else {
						if (Bukkit.getWorld(args[2]) != null) {
							Bukkit.getWorld(args[2]).setTime(time);
							
							cs.sendMessage(SetIt.pr + "§7You set the time in world §6" + args[2] + " §7to §6" + Bukkit.getWorld(args[2]).getTime());
						} else {
							cs.sendMessage(SetIt.pr + "§cWorld §e" + args[2] + " §cdoes not exist");
						}
							
					}
				}
			}
			
			// Handled in two steps keyed on args[2]. The first covers "*" and the second any world
			// name, and since the two tests are exact opposites, exactly one of them runs.
			if (args[0].equalsIgnoreCase("weather") && cs.hasPermission("SetIt.weather")) {
				if (args[2].equals("*")) {
					if (args[1].equalsIgnoreCase("sun")) {
						String worlds = "";
						int count = 0;
						for (World all : Bukkit.getWorlds()) {
							count++;
							all.setThundering(false);
							all.setStorm(false);
							if (count == 1) {
								worlds = "§6" + all.getName();
							} else {
								worlds += "§7, §6" + all.getName();
							}
						}
						cs.sendMessage(SetIt.pr + "§7You set the weather in worlds §6" + worlds + " §7to §6Sun");
					
						
					} else if (args[1].equalsIgnoreCase("storm")){
						String worlds = "";
						int count = 0;
						for (World all : Bukkit.getWorlds()) {
							count++;
							all.setThundering(false);
							all.setStorm(true);
							if (count == 1) {
								worlds = "§6" + all.getName();
							} else {
								worlds += "§7, §6" + all.getName();
							}
						}
						cs.sendMessage(SetIt.pr + "§7You set the weather in worlds §6" + worlds + " §7to §6Storm");
								
					} else if (args[1].equalsIgnoreCase("thunder")){
						String worlds = "";
						int count = 0;
						for (World all : Bukkit.getWorlds()) {
							count++;
							all.setStorm(false);
							all.setThundering(true);
							if (count == 1) {
								worlds = "§6" + all.getName();
							} else {
								worlds += "§7, §6" + all.getName();
							}
						}
						cs.sendMessage(SetIt.pr + "§7You set the weather in worlds §6" + worlds + " §7to §6Thunder");
							
					} else {
						cs.sendMessage(SetIt.pr + "§c/set Weather <Sun/Storm/Thunder> [<world>/*]");
					}			
				}
			
					
				// The world lookup comes before the weather word is checked, so "/Set weather fog
				// nowhere" reports the missing world rather than the usage line.
				if (!args[2].equals("*")) {
						
					if (Bukkit.getWorld(args[2]) == null) {
						cs.sendMessage(SetIt.pr + "§cWorld §e" + args[2] + " §cdoes not exist");
					} else {
							
						if (!(args[2] == "*")) {
							// Applies the same per-kind flag settings as the player form, to the
							// named world.
							World w = Bukkit.getWorld(args[2]);
								
							if (args[1].equalsIgnoreCase("sun")) {
									w.setStorm(false);
									w.setThundering(false);
									
									cs.sendMessage(SetIt.pr + "§7You set the weather in world §6" + w.getName() + " §7to §6Sun");
							} else if (args[1].equalsIgnoreCase("storm")) {
									w.setThundering(false);
									w.setStorm(true);
									
									cs.sendMessage(SetIt.pr + "§7You set the weather in world §6" + w.getName() + " §7to §6Storm");
							} else if (args[1].equalsIgnoreCase("thunder")) {
									w.setStorm(false);
									w.setThundering(true);
									
									cs.sendMessage(SetIt.pr + "§7You set the weather in world §6" + w.getName() + " §7to §6Thunder");
							} else {									
									cs.sendMessage(SetIt.pr + "§c/set Weather <Sun/Storm/Thunder> [<world>/*]");
									
							}
						}
							
					}
				}
			}
			
			// the help is shown when args[0] matches none of the known subcommands
			int unknown = 0;
			for (String all : SetIt.cmds){
				if (!(args[0].equalsIgnoreCase(all))) {
					unknown++;
				}
			}
			
			if (unknown == SetIt.cmds.size()) {
				if (cs.hasPermission("SetIt.main")) {
					cs.sendMessage("§b============================");
					cs.sendMessage(SetIt.pr + "§1/Set §7>> §9§oMain Command");
					cs.sendMessage(SetIt.pr + "§1/Set health <Player> <Health>");
					cs.sendMessage(SetIt.pr + "§1/Set food <Player> <Food>");
					cs.sendMessage(SetIt.pr + "§1/Set level <Player> <XP-Level>");
					cs.sendMessage(SetIt.pr + "§1/Set motd <Motd>");
					cs.sendMessage(SetIt.pr + "§1/Set disablemotd <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set slots <Slots>");
					cs.sendMessage(SetIt.pr + "§1/Set disableslots <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set joinMessage <off/JoinMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set leftMessage <off/LeftMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set reload");
					cs.sendMessage(SetIt.pr + "§1/Set time <Time> [<world>/*]");
					cs.sendMessage(SetIt.pr + "§1/Set weather <Sun/Storm/Thunder> [<world>/*]");
					cs.sendMessage("§b============================");
				}
			}
			
			return false;
		}
		
		
		else if (args.length > 3) {
			if (args[0].equalsIgnoreCase("motd") && cs.hasPermission("SetIt.motd")) {
				String motd = "";
				int count = 0;
				// For "/Set motd Welcome to the server", args holds five words and the loop yields
				// "Welcome to the server".
				for (String word : args) {
					count++;
					if (count != 1) {
						if (count == 2) {
							motd = word;
						} else {
							motd += " " + word;
						}
					}
				}
				
				cfg.set("SetIt.motd.text", motd);
				
				try {
					cfg.save(file);
					cs.sendMessage(SetIt.pr + "§7Motd set to: " + ChatColor.translateAlternateColorCodes('&', motd));
					SetIt.motd = motd;
				} catch (IOException e) {
					cs.sendMessage(SetIt.pr + "§cError. See console for more details");
					e.printStackTrace();
				}
			}
			
			// The "off" test again looks only at args[1], so any words after "off" are dropped.
			if (args[0].equalsIgnoreCase("leftmessage") && cs.hasPermission("SetIt.leftmessage")) {
				if (!(args[1].equalsIgnoreCase("off"))) {
					String leftmsg = "";
					int count = 0;
					for (String word : args) {
						count++;
						if (count != 1) {
							if (count == 2) {
								leftmsg = word;
							} else {
								leftmsg += " " + word;
							}
						}
					}
					
					cfg.set("SetIt.leftmsg.text", leftmsg);
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7LeftMessage set to: " + ChatColor.translateAlternateColorCodes('&', leftmsg));
						SetIt.leftmsg = leftmsg;
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					cfg.set("SetIt.leftmsg.text", "off");
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7LeftMessage set to: §coff");
						SetIt.loadConfig();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			if (args[0].equalsIgnoreCase("joinmessage") && cs.hasPermission("SetIt.joinmessage")) {
				if (!(args[1].equalsIgnoreCase("off"))) {
					String joinmsg = "";
					int count = 0;
					for (String word : args) {
						count++;
						if (count != 1) {
							if (count == 2) {
								joinmsg = word;
							} else {
								joinmsg += " " + word;
							}
						}
					}
					
					cfg.set("SetIt.joinmsg.text", joinmsg);
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7JoinMessage set to: " + ChatColor.translateAlternateColorCodes('&', joinmsg));
						SetIt.joinmsg = joinmsg;
					} catch (IOException e) {
						e.printStackTrace();
					}
				} else {
					cfg.set("SetIt.joinmsg.text", "off");
					try {
						cfg.save(file);
						cs.sendMessage(SetIt.pr + "§7JoinMessage set to: §coff");
						SetIt.loadConfig();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			
			// Extra words after reload are ignored.
			if (args[0].equalsIgnoreCase("reload") && cs.hasPermission("SetIt.reload")) {
				SetIt.loadConfig();
				System.out.println("[SetIt] Reloaded Configuration");
				cs.sendMessage(SetIt.pr + "Reloaded Configuration");
			}
			
			if (args[0].equalsIgnoreCase("health")) {
				cs.sendMessage(SetIt.pr + "§c/Set health <Player> <Health>");
			}
			
			if (args[0].equalsIgnoreCase("food")) {
				cs.sendMessage(SetIt.pr + "§c/Set food <Player> <Food>");
			}
			
			if (args[0].equalsIgnoreCase("level")) {
				cs.sendMessage(SetIt.pr + "§c/Set level <Player> <XP-Level>");
			}
			
			if (args[0].equalsIgnoreCase("disablemotd")) {
				cs.sendMessage(SetIt.pr + "§c/Set disablemotd <true/false>");
			}
			
			if (args[0].equalsIgnoreCase("slots")) {
				cs.sendMessage(SetIt.pr + "§c/Set slots <Slots>");
			}
			
			if (args[0].equalsIgnoreCase("disableslots")) {
				cs.sendMessage(SetIt.pr + "§c/Set disableslots <true/false>");
			}
			
			if (args[0].equalsIgnoreCase("time")) {
				cs.sendMessage(SetIt.pr + "§c/Set time <Time> [<world>/*]");
			}
			
			if (args[0].equalsIgnoreCase("weather")) {
				cs.sendMessage(SetIt.pr + "§c/Set weather <Sun/Storm/Thunder> [<world>/*]");
			}
			
			// the help is shown when args[0] matches none of the known subcommands
			int unknown = 0;
			for (String all : SetIt.cmds){
				if (!(args[0].equalsIgnoreCase(all))) {
					unknown++;
				}
			}
			
			if (unknown == SetIt.cmds.size()) {
				if (cs.hasPermission("SetIt.main")) {
					cs.sendMessage("§b============================");
					cs.sendMessage(SetIt.pr + "§1/Set §7>> §9§oMain Command");
					cs.sendMessage(SetIt.pr + "§1/Set health <Player> <Health>");
					cs.sendMessage(SetIt.pr + "§1/Set food <Player> <Food>");
					cs.sendMessage(SetIt.pr + "§1/Set level <Player> <XP-Level>");
					cs.sendMessage(SetIt.pr + "§1/Set motd <Motd>");
					cs.sendMessage(SetIt.pr + "§1/Set disablemotd <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set slots <Slots>");
					cs.sendMessage(SetIt.pr + "§1/Set disableslots <true/false>");
					cs.sendMessage(SetIt.pr + "§1/Set joinMessage <off/JoinMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set leftMessage <off/LeftMessage>");
					cs.sendMessage(SetIt.pr + "§1/Set reload");
					cs.sendMessage(SetIt.pr + "§1/Set time <Time> [<world>/*]");
					cs.sendMessage(SetIt.pr + "§1/Set weather <Sun/Storm/Thunder> [<world>/*]");
					cs.sendMessage("§b============================");
				}
			}
			
			return false;
		}
		// Reached only with no arguments, since every other length returns inside its own branch.
		return false;
	}
}
