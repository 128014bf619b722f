/*
 * Turns an inventory's slot array into a Base64 string of serialized item stacks and back, so
 * contents can be kept as text; the rebuilt inventory gets no owner and no custom title.
 */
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
 * Inventory contents to and from a Base64 string for the config.
 */
public class InventoryUtils {
	
	public static String InventoryToString(Inventory inventory) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (BukkitObjectOutputStream out = new BukkitObjectOutputStream(bytes)) {
			out.writeObject(inventory.getContents());
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return Base64.getEncoder().encodeToString(bytes.toByteArray());
	}
	
	public static Inventory StringToInventory(String string) {
		try (BukkitObjectInputStream in = new BukkitObjectInputStream(new ByteArrayInputStream(Base64.getDecoder().decode(string)))) {
			ItemStack[] contents = (ItemStack[]) in.readObject();
			// The new inventory takes its size from the stored array, so a string saved from 18
			// slots comes back as an 18-slot inventory.
			Inventory inv = Bukkit.createInventory(null, contents.length);
			inv.setContents(contents);
			return inv;
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
