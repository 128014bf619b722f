// Stand-in for a Bukkit inventory.
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String title;
	private ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/**
	 * Silently truncates oversized arrays; Bukkit throws instead.
	 */
	public void setContents(ItemStack[] contents) {
		items = Arrays.copyOf(contents, items.length);
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public String toString() {
		return title + " (" + items.length + " slots): " + Arrays.toString(items);
	}
}
