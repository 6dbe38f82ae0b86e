/*
 * Plugin entry point that keeps all settings in static fields: loadConfig reads
 * plugins/SetIt/config.yml into them, creating defaults, upgrading version 2 files and filling
 * missing keys, and the listeners read those fields on every event. onEnable must load the config
 * before Checkversion, since the update check depends on checkupdate, and before registering
 * listeners so their fields are populated.
 */
package de.jalrinia.SetIt;

import de.jalrinia.SetIt.Events.PlayerJoinListener;
import de.jalrinia.SetIt.Events.PlayerQuitListener;
import de.jalrinia.SetIt.Events.ServerPingListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class SetIt extends JavaPlugin {
  /**
   * The path is relative to the server's working directory, which is why onEnable creates the
   * plugins/SetIt folder first.
   */
  static File file = new File("plugins/SetIt/config.yml");
  /**
   * Read afresh from the file by each loadConfig. If the file does not exist yet, cfg starts empty
   * and loadConfig fills it.
   */
  static FileConfiguration cfg;
  public static String pr = "§1[§9SetIt§1] §7";
  public static String joinmsg = "";
  public static String leftmsg = "";
  /**
   * Set only by Checkversion when an update is found; the join listener then sends updateMsg to
   * players with setit.update.
   */
  public static boolean update = false;
  public static boolean checkupdate;
  public static String updateMsg;
  public static boolean slotsEnabled = false;
  public static boolean motdEnabled = false;
  public static List<String> cmds = new ArrayList<String>();
  public static int slots = 20;
  public static String motd = "A Minecraft Server";
  public static ArrayList<String> greetingText = new ArrayList<String>();

  
  @Override
  public void onEnable()
  {
	cmds.add("health");
	cmds.add("food");
	cmds.add("level");
	cmds.add("disablemotd");
	cmds.add("motd");
	cmds.add("slots");
    cmds.add("disableslots");
	cmds.add("time");
	cmds.add("weather");
	cmds.add("joinmessage");
	cmds.add("leftmessage");
	cmds.add("reload");
	// createNewFile throws an IOException when the parent folder is missing, so the folder must
	// exist before loadConfig runs.
	new File("plugins/SetIt").mkdir();
    loadConfig();
    Checkversion();
    System.out.println("[SetIt] Loaded Configuration sucessfully");
    getCommand("set").setExecutor(new Commands());
    getCommand("setit").setExecutor(new SetItCmd());
    final PluginManager pm = this.getServer().getPluginManager();
    pm.registerEvents(new ServerPingListener(), this);
    pm.registerEvents(new PlayerJoinListener(), this);
    pm.registerEvents(new PlayerQuitListener(), this);
  }

  
  @Override
  public void onDisable() {
  }
  /**
   * Replaces JavaPlugin's reload and applies config.yml to the static fields again.
   */
  public void reloadConfig() {
    System.out.println("[SetIt] Reloading config file...");
    // Only the static fields change; the listeners pick up the new values on their next event.
    loadConfig();
    System.out.println("[SetIt] Succesfully reloaded Configuration");
  }
  public static void loadConfig() {
	// Loading a file that does not exist yields an empty configuration, which the block below
	// fills with defaults taken partly from the server's current max players and MOTD.
	cfg = YamlConfiguration.loadConfiguration(file);
	if (!file.exists()) {
      try {
        file.createNewFile();
        System.out.println("[SetIt] Config File doesn't exist. Creating one...");
        cfg.options().header("SetIt by sampledev\nhttp://setit-plugin.example/\n\nDon't touch the 'configVersion' or it will break the plugin!!!");
        // configVersion 3 marks the list-based greeting format, so newly created files skip the
        // upgrade below.
        cfg.set("SetIt.configVersion", 3);
        cfg.set("SetIt.checkUpdate", true);
        cfg.set("SetIt.slots.enabled", false);
        cfg.set("SetIt.slots.maxplayers", Bukkit.getServer().getMaxPlayers());
        cfg.set("SetIt.motd.enabled", false);
        cfg.set("SetIt.motd.text", Bukkit.getServer().getMotd());
        cfg.set("SetIt.greeting.text", new String[] {"&5This is the default JoinMsg of SetIt", "&1You &2can &3use &4many &5ColorCodes &6with &c &[0-9|a-f]", "&2Add more lines &6- &2Have FUN"});
        cfg.set("SetIt.joinmsg.text", "&e%player% joined the game");
        cfg.set("SetIt.leftmsg.text", "&e%player% left the game");
        
        cfg.save(file);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    // These reads may yield null for a file lacking the keys; the checks further down write
    // defaults and re-read joinmsg and leftmsg.
    joinmsg = cfg.getString("SetIt.joinmsg.text");
    leftmsg = cfg.getString("SetIt.leftmsg.text");
    slotsEnabled = cfg.getBoolean("SetIt.slots.enabled");
    slots = cfg.getInt("SetIt.slots.maxplayers");
    motdEnabled = cfg.getBoolean("SetIt.motd.enabled");
    motd = cfg.getString("SetIt.motd.text");
    // Upgrade version 2 configs to the list-based greeting text
    if (cfg.getInt("SetIt.configVersion") == 2) {
        cfg.set("SetIt.greeting.text", new String[] {"&5This is the default JoinMsg of SetIt", "&1You &2can &3use &4many &5ColorCodes &6with &c &[0-9|a-f]", "&2Add more lines &6- &2Have FUN"});
        // Storing a string here makes the later getInt of greeting.lines return 0, so the
        // numbered-line loop below does nothing for upgraded files.
        cfg.set("SetIt.greeting.lines", "No longer used");
    	cfg.set("SetIt.configVersion", 3);
    	try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
      }
    greetingText = (ArrayList<String>) cfg.getStringList("SetIt.greeting.text");
    // checkUpdate defaults to true and is written back when absent, so older files gain the key.
    if (cfg.get("SetIt.checkUpdate") == null) {
        cfg.set("SetIt.checkUpdate", true);
        checkupdate = true;
        try {
          cfg.save(file);
        } catch (IOException e) {
          e.printStackTrace();
        }
      } else {
        checkupdate = cfg.getBoolean("SetIt.checkUpdate");
      }
    if (cfg.get("SetIt.joinmsg.text") == null) {
        cfg.set("SetIt.joinmsg.text", "&e%player% joined the game");
        joinmsg = cfg.getString("SetIt.joinmsg.text");
        try {
          cfg.save(file);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    if (cfg.get("SetIt.leftmsg.text") == null) {
        cfg.set("SetIt.leftmsg.text", "&e%player% left the game");
        leftmsg = cfg.getString("SetIt.leftmsg.text");
        try {
          cfg.save(file);
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      // Fill in any missing numbered greeting lines
      int lines = cfg.getInt("SetIt.greeting.lines");
      int line = 0;
      while (line != lines) {
          line++;
          if (cfg.get("SetIt.greeting.text." + line) == null) {
              cfg.set("SetIt.greeting.text." + line, "&bAutomatic generated Line. If you don't want so many lines, please change the 'lines' setting");
          }
        }
      // The file is saved on every load, even when nothing changed.
      try {
          cfg.save(file);
        } catch (IOException e) {
          e.printStackTrace();
        }     
    }
  /**
   * Reads checkupdate, so it must run after loadConfig; on an available update it fills update and
   * updateMsg, prefixed with pr, for the join listener.
   */
  public void Checkversion() {
    if (checkupdate) {
        Updater updater = new Updater(this, 78336, this.getFile(), Updater.UpdateType.NO_DOWNLOAD, false);
        if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE) {
            this.getLogger().info("New version available! " + updater.getLatestName());
            update = true;
            updateMsg = pr + "§bNEW UPDATE FOR SetIt! Download it on §n" + updater.getLatestFileLink();
          }
      } else {
        this.getLogger().info("Checking for Updates is disabled. If you want to check for Update, set 'checkUpdates' to true in the config.yml or visit http://setit-plugin.example/");
      }
  }
}
