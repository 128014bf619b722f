// Stand-in for a server: runs the plugin at args[0] on lines from standard input.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public static final Map<String, Player> players = new HashMap<String, Player>();
	public static JavaPlugin plugin;

	/**
	 * Only prints; Bukkit's broadcast reaches online players and returns their count.
	 */
	public void broadcastMessage(String message) {
		System.out.println("[Broadcast] " + message);
	}

	public static void main(String[] args) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(loader.findResource("plugin.yml").openStream()));
		Set<String> labels = new HashSet<String>();
		for (String command : yml.getConfigurationSection("commands").getKeys(false)) {
			labels.add(command);
			labels.addAll(yml.getStringList("commands." + command + ".aliases"));
		}
		players.clear();
		plugin = (JavaPlugin) loader.loadClass(yml.getString("main")).newInstance();
		plugin.configFile = new File("plugins/" + yml.getString("name"), "config.yml");
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			try {
				Player player = players.computeIfAbsent(words[0], Player::new);
				String[] rest = Arrays.copyOfRange(words, 2, words.length);
				if (words[1].equals("op")) {
					player.op = true;
				} else if (words[1].equals("put")) {
					player.open.setItem(Integer.parseInt(rest[0]), new ItemStack(rest[1], Integer.parseInt(rest[2])));
				} else if (labels.contains(words[1])) {
					plugin.onCommand(player, new Command(), words[1], rest);
				} else {
					player.sendMessage("Unknown command");
				}
			} catch (RuntimeException e) {
				System.out.println("Cannot do: " + line);
			}
		}
		plugin.onDisable();
	}
}
