// Stand-in for a Minecraft world: its name, time of day and weather.
package org.bukkit;

public class World {
	private final String name;
	private long time;
	private boolean storm;
	private boolean thundering;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** The time of day in ticks, from 0 to 23999. */
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = Math.floorMod(time, 24000L);
	}

	public boolean hasStorm() {
		return storm;
	}

	public void setStorm(boolean storm) {
		this.storm = storm;
	}

	public boolean isThundering() {
		return thundering;
	}

	public void setThundering(boolean thundering) {
		this.thundering = thundering;
	}
}
