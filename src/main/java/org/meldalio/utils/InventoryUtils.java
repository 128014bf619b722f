package org.meldalio.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.io.BukkitObjectInputStream;
import org.bukkit.util.io.BukkitObjectOutputStream;

/**
 * Turns an inventory's contents into one Base64 string for the config, and back.
 */
public class InventoryUtils {
	
	public static String InventoryToString(Inventory inventory) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes);
			out.writeObject(inventory.getContents());
			out.close();
			return Base64.getEncoder().encodeToString(bytes.toByteArray());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
	
	public static Inventory StringToInventory(String string) {
		try {
			BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(string)));
			ItemStack[] contents = (ItemStack[]) in.readObject();
			in.close();
			Inventory inv = Bukkit.createInventory(null, contents.length);
			inv.setContents(contents);
			return inv;
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
