// Stand-in for an online player: health, food level, XP level and world; permissions come with op.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> ops;
	private final World world;
	private double health = 20;
	private int foodLevel = 20;
	private int level;

	/** ops holds the lower-case names of the server's operators. */
	public Player(String name, World world, Set<String> ops) {
		this.name = name;
		this.world = world;
		this.ops = ops;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > 20) {
			throw new IllegalArgumentException("Health must be between 0 and 20, but was " + health);
		}
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * This stub ignores the permission name: ops have all permissions and others none, unlike
	 * Bukkit, where each permission's default and grants decide.
	 */
	@Override
	public boolean hasPermission(String permission) {
		return ops.contains(name.toLowerCase());
	}
}
