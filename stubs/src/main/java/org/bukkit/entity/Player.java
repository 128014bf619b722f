// Stand-in for a Bukkit player; an op has every permission.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
	private final String name;
	public boolean op;
	public Inventory open;

	public Player(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Prints and records it; Bukkit shows it and returns a view.
	 */
	public void openInventory(Inventory inventory) {
		sendMessage("opens " + (open = inventory));
	}

	public World getWorld() {
		return new World();
	}

	public Location getLocation() {
		return new Location(name);
	}
}
