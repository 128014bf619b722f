/*
 * Keeps one extra inventory per player name in a static map, loading the map from the plugin
 * config on enable and writing it back on disable. onEnable seeds defaults for size and title and
 * reads them. It then rebuilds each stored inventory: the saved string is decoded with
 * InventoryUtils, and its contents are copied into a fresh inventory of the current size and
 * title. onDisable and refresh serialize the map under "inventories.<name>", and refresh also
 * reads it back. onCommand opens the sender's own inventory, or lets admins change size or title
 * or open another player's inventory.
 */
package org.meldalio;

import java.util.HashMap;
import java.util.Map.Entry;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.meldalio.utils.InventoryUtils;

public class PrivateInventories extends JavaPlugin {
	
	/**
	 * Keyed by the sender name from getName and shared statically, so commands, saving and loading
	 * all see the same map.
	 */
	public static HashMap<String, Inventory> inventories = new HashMap<String, Inventory>();
	public static String name;
	public static int size;
	
	@Override
	public void onEnable() {
		super.onEnable();
		getConfig().addDefault("invSize", 9);
		getConfig().addDefault("invName", "Private Inventory");
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		size = getConfig().getInt("invSize");
		name = getConfig().getString("invName");
		
		//Now, we gotta load inventories from the config.
		for (String str : getConfig().getConfigurationSection("inventories").getKeys(true)) {
			System.out.println(str);
			String inventory = getConfig().getConfigurationSection("inventories").getString(str);
			
			Inventory inv = InventoryUtils.StringToInventory(inventory);
			ItemStack[] contents = inv.getContents();
			
			// Copying contents into a new inventory applies the current size and title. The holder
			// comes from getPlayerExact, which is null for a player who is not online.
			Inventory newInv = Bukkit.createInventory(Bukkit.getPlayerExact(str), size, name);
			newInv.setContents(contents);
			inventories.put(str, newInv);
		}
		saveConfig();
	}
	
	/**
	 * Writes every in-memory inventory plus size and title to the config and saves. It then reads
	 * them back and rebuilds each entry, so the map afterwards holds inventories reconstructed
	 * from their serialized form.
	 */
	public void refresh() {
		for (Entry<String, Inventory> entry : inventories.entrySet()) {
			getConfig().set("inventories."+entry.getKey(), InventoryUtils.InventoryToString(entry.getValue()));
		}
		getConfig().set("invSize", size);
		getConfig().set("invName", name);

		saveConfig();
		
		size = getConfig().getInt("invSize");
		name = getConfig().getString("invName");
		
		//Now, we gotta load inventories from the config.
		for (String str : getConfig().getConfigurationSection("inventories").getKeys(true)) {
			System.out.println(str);
			String inventory = getConfig().getConfigurationSection("inventories").getString(str);
			
			Inventory inv = InventoryUtils.StringToInventory(inventory);
			ItemStack[] contents = inv.getContents();
			
			Inventory newInv = Bukkit.createInventory(Bukkit.getPlayerExact(str), size, name);
			newInv.setContents(contents);
			inventories.put(str, newInv);
		}
		saveConfig();
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
		// Saves on shutdown, using each player name as the last config path segment.
		for (Entry<String, Inventory> entry : inventories.entrySet()) {
			getConfig().set("inventories."+entry.getKey(), InventoryUtils.InventoryToString(entry.getValue()));
		}
		getConfig().set("invSize", size);
		getConfig().set("invName", name);

		saveConfig();
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (label.equalsIgnoreCase("meldalio") || label.equalsIgnoreCase("privatei") || label.equalsIgnoreCase("pi") || label.equalsIgnoreCase("pinventory")) {
			// With no arguments, a player opens their own inventory, created on first use with the
			// current size and title. A console sender fails the Player cast and gets the red
			// message instead.
			if (args.length == 0) {
				try {
					String username = sender.getName();
					if (!inventories.containsKey(username)) {
						//Create an inventory for the player.
						inventories.put(username, Bukkit.createInventory((Player)sender, size, name));
					}
					((Player)sender).openInventory(inventories.get(username));
				} catch (ClassCastException e) {
					sender.sendMessage(ChatColor.RED + "Only players have a private inventory.");
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				if (sender.hasPermission("privateinventories.admin")) {
					try {
						if (args[0].contains("setSize")) {
						if (args.length > 1) {
							// Allowed sizes are whole rows of nine. args[1] must be all digits
							// before parsing, so "abc" leaves isOK false instead of throwing. "27"
							// matches candidate 27.
							int[] possible = { 9, 18, 27, 36, 45, 54 };
							boolean isOK = false;
							for (int candidate : possible) {
								if (args[1].matches("\\d+") && candidate == Integer.parseInt(args[1])) {
									isOK = true;
									}
								}
							if (isOK) {
								size = Integer.parseInt(args[1]);
								sender.sendMessage(ChatColor.GREEN + "Set the inventory size to " + args[1]);
								this.getServer().broadcastMessage(ChatColor.GREEN + "Dropping all items in your "+name+ " due to an inventory size change!");
								// Existing inventories are not resized. Each online owner's items
								// drop at their location and the inventory is cleared. Entries
								// whose owner is offline are skipped and keep their items.
								for (Entry<String, Inventory> entry : inventories.entrySet()) {
									Player player = Bukkit.getPlayerExact(entry.getKey());
									// Offline players have no location to drop at
									if (player == null) {
										continue;
									}
									for (ItemStack itemstack : entry.getValue().getContents()) {
										// Empty slots are null
										if (itemstack != null) {
											player.getWorld().dropItem(player.getLocation(), itemstack);
										}
									}
									entry.getValue().clear();
								}
							} else {
								sender.sendMessage(ChatColor.RED + "The value must be a multiple of 9 and below 54!");
							}
							return true;
						}
					} else if (args[0].contains("setName")) {
						if (args.length > 1) {
							String nameTemp = "";
							// Joins every argument not containing "setName", each followed by a
							// space. For example, "setName My Box" gives "My Box " (7 characters).
							// Only titles under 32 characters are applied, and a longer one is
							// ignored without a message.
							for (String str : args) {
								if (!str.contains("setName")) {
									nameTemp += str + " ";
								}
							}
							if (nameTemp.length() < 32) {
								sender.sendMessage(ChatColor.GREEN + "Set the inventory name to " + nameTemp);
								name = nameTemp;
							}
							return true;
						}
					} else {
						// Any other first argument is treated as a player name, matched
						// case-sensitively against the map keys, and that stored inventory opens
						// for the admin.
						String username = args[0];
						if (!inventories.containsKey(username)) {
							sender.sendMessage(ChatColor.RED + "That player is not online, or does not have a private inventory.");
						} else {
							((Player)sender).openInventory(inventories.get(username));

						}
					}
					} catch (Exception e) {
						e.printStackTrace();
					}
					
				}
			}
		} else {
			return false;
		}
		return true;
	}
}
