// Stand-in for the Bukkit API: static access to the running server stand-in.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	static Server server;

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	/** Every online player and the console get the message. */
	public static int broadcastMessage(String message) {
		for (Player p : server.online.values()) {
			p.sendMessage(message);
		}
		server.console.sendMessage(message);
		return server.online.size() + 1;
	}
}
