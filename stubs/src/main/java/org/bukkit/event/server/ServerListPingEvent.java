// Stand-in for the event fired when a client pings the server list: what the list shows.
package org.bukkit.event.server;

public class ServerListPingEvent {
	private String motd;
	private int maxPlayers;

	public ServerListPingEvent(String motd, int maxPlayers) {
		this.motd = motd;
		this.maxPlayers = maxPlayers;
	}

	public String getMotd() {
		return motd;
	}

	public void setMotd(String motd) {
		this.motd = motd;
	}

	public int getMaxPlayers() {
		return maxPlayers;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.maxPlayers = maxPlayers;
	}
}
