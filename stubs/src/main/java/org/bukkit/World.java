// Stand-in for a Bukkit world: drops are printed.
package org.bukkit;

import org.bukkit.inventory.ItemStack;

public class World {
	public void dropItem(Location location, ItemStack item) {
		System.out.println("Dropped " + item + " at " + location.player);
	}
}
