package me.fennefen.Bans;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Info command. The console always gets the listing, and players get it only under the bansetup
 * name.
 */
public class BanSetup implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd,
			String label, String[] args) {
		// Non-players are handled first, so the cast below cannot fail.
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
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("bansetup")) {
			p.sendMessage("        §b§lBan§6§lSetup      ");
			p.sendMessage("");
			p.sendMessage("§cCriado por§7 Fulano");
			p.sendMessage("§cData de Criaçao §7 09/02/2016");
			p.sendMessage("§cVersao§7 1.0");
			p.sendMessage("§cComandos:");
			p.sendMessage("§7/ban");
			p.sendMessage("§7/unban");
			p.sendMessage("§7/mute");
			p.sendMessage("§7/unmute");
			p.sendMessage("§7/kick");
			return true;
		}
	
		return false;
	}
}
