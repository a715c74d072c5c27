// Stand-in for the Bukkit API: whoever runs a command, a player or the console.
package org.bukkit.command;

import org.bukkit.Server;

public interface CommandSender {
	Server getServer();

	void sendMessage(String message);

	String getName();

	boolean hasPermission(String permission);
}
