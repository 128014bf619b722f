// Stand-in for Bukkit's entry point.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	public static Player getPlayerExact(String name) {
		return Server.players.get(name);
	}

	/**
	 * No multiple-of-nine size check, unlike Bukkit.
	 */
	public static Inventory createInventory(Player owner, int size) {
		return new Inventory(size, "Chest");
	}

	public static Inventory createInventory(Player owner, int size, String title) {
		return new Inventory(size, title);
	}
}
