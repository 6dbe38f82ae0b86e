package de.jalrinia.SetIt;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.java.JavaPlugin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Asks the plug-in site's files API for a project's files, when it is created, and compares the
 * newest one's version with the plug-in's. The site's address is the system property
 * setit.updateServer, by default https://servermods.forgesvc.net.
 */
public class Updater {
	public enum UpdateType {
		/** Only checks; nothing is downloaded. */
		NO_DOWNLOAD
	}

	public enum UpdateResult {
		UPDATE_AVAILABLE, NO_UPDATE, FAIL_REQUEST, FAIL_REPLY
	}

	private UpdateResult result;
	private String latestName;
	private String latestFileLink;

	/** The file is where a download would go; with NO_DOWNLOAD it is left alone. */
	public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce) {
		String base = System.getProperty("setit.updateServer", "https://servermods.forgesvc.net");
		try {
			URLConnection connection = new URL(base + "/servermods/files?projectIds=" + id).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setRequestProperty("User-Agent", plugin.getDescription().getName() + " Updater");
			JsonArray files;
			try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
				files = JsonParser.parseReader(reader).getAsJsonArray();
			}
			result = UpdateResult.NO_UPDATE;
			// The files come oldest first; their names end in " v" and the version.
			if (files.size() > 0) {
				JsonObject latest = files.get(files.size() - 1).getAsJsonObject();
				latestName = latest.get("name").getAsString();
				latestFileLink = latest.get("downloadUrl").getAsString();
				int at = latestName.lastIndexOf(" v");
				if (at < 0) {
					throw new JsonParseException("No version in " + latestName);
				}
				if (newer(latestName.substring(at + 2), plugin.getDescription().getVersion())) {
					result = UpdateResult.UPDATE_AVAILABLE;
				}
			}
		} catch (IOException e) {
			result = UpdateResult.FAIL_REQUEST;
			plugin.getLogger().warning("Could not check for updates at " + base + ": " + e);
		} catch (RuntimeException e) {
			result = UpdateResult.FAIL_REPLY;
			plugin.getLogger().warning("Could not read the update server's reply: " + e);
		}
		if (announce) {
			plugin.getLogger().info("Update check: " + result + (latestName == null ? "" : ", newest file " + latestName));
		}
	}

	/** Whether dotted version a is newer than b, number by number: 0.10 is newer than 0.9. */
	private static boolean newer(String a, String b) {
		String[] as = a.split("\\.");
		String[] bs = b.split("\\.");
		for (int i = 0; i < Math.max(as.length, bs.length); i++) {
			int x = i < as.length ? Integer.parseInt(as[i]) : 0;
			int y = i < bs.length ? Integer.parseInt(bs[i]) : 0;
			if (x != y) {
				return x > y;
			}
		}
		return false;
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latestName;
	}

	public String getLatestFileLink() {
		return latestFileLink;
	}
}
