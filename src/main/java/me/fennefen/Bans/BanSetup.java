/*
 * Prints a fixed info card to the sender: a title, a credits line, a version and the five command
 * names. Console senders get it whatever the command name. Players get it only for bansetup and
 * otherwise receive false, which makes Bukkit print usage. Main binds this class only to bansetup,
 * so both paths print the same lines.
 */
package me.fennefen.Bans;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BanSetup implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("        §b§lBan§6§lSetup      ");
			sender.sendMessage("");
			sender.sendMessage("§cCriado por§7 Fulano");
			sender.sendMessage("§cData de Criaçao §7 09/02/2016");
			sender.sendMessage("§cVersao§7 1.0");
			sender.sendMessage("§cComandos:");
			sender.sendMessage("§7/ban");
			sender.sendMessage("§7/unban");
			sender.sendMessage("§7/mute");
			sender.sendMessage("§7/unmute");
			sender.sendMessage("§7/kick");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("bansetup")) {
			sender.sendMessage("        §b§lBan§6§lSetup      ");
			sender.sendMessage("");
			sender.sendMessage("§cCriado por§7 Fulano");
			sender.sendMessage("§cData de Criaçao §7 09/02/2016");
			sender.sendMessage("§cVersao§7 1.0");
			sender.sendMessage("§cComandos:");
			sender.sendMessage("§7/ban");
			sender.sendMessage("§7/unban");
			sender.sendMessage("§7/mute");
			sender.sendMessage("§7/unmute");
			sender.sendMessage("§7/kick");
			return true;
		}
	
		return false;
	}
}
