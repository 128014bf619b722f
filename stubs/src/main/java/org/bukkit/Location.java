// Stand-in for a Bukkit location: whose place it is.
package org.bukkit;

public class Location {
	public final String player;

	public Location(String player) {
		this.player = player;
	}
}
