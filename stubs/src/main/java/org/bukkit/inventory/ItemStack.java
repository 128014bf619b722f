// Stand-in for a Bukkit item stack: a type and an amount.
package org.bukkit.inventory;

import java.io.Serializable;

public class ItemStack implements Serializable {
	private final String type;
	private final int amount;

	public ItemStack(String type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public String toString() {
		return amount + " " + type;
	}
}
