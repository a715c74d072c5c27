/*
 * Handles the kick command. After a permission check it finds an online target by name and joins
 * the remaining arguments into a reason. It then broadcasts the kick and disconnects the player.
 * All texts come from Arquivos.mensagens, with '&' turned into '§' colour codes.
 */
package me.fennefen.Bans;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Kick implements CommandExecutor,Listener{

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		// Name and permission are tested together, so a sender without ban.kick gets the
		// no-permission message.
		if(cmd.getName().equalsIgnoreCase("kick") && p.hasPermission("ban.kick")) {
			if(args.length == 0) {
				p.sendMessage(Arquivos.mensagens.getString("Erro Mensagens.Kick").replaceAll("&", "§"));
				return true;
			}// segundo if
			else if(args.length >= 2){
				Player player = p.getServer().getPlayer(args[0]);
				if(player != null) {
					if(player == p) {
						p.sendMessage(Arquivos.mensagens.getString("Comandos em Voce").replace("&", "§"));
						return true;
					}
					
					// Everything after the name forms the reason, e.g. "kick Alvo flood no chat"
					// gives "flood no chat".
					String msg = StringUtils.join(Arrays.copyOfRange(args, 1, args.length), " ");
					Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Kick").replace("&", "§").replace("<staff>", p.getName()).replace("<motivo>", msg).replace("<player>", player.getName()));
					// {linha} becomes a newline so the disconnect screen can span several lines.
					player.kickPlayer(Arquivos.mensagens.getString("KickLayout").replace("&", "§").replace("{linha}", "\n").replace("<staff>", p.getName()).replace("<motivo>", msg));
					
					return true;
				}else {
					p.sendMessage("§cEsse jogador nao esta online");
				}
			}
		}else {
			p.sendMessage(Arquivos.mensagens.getString("Sem Permissao").replaceAll("&", "§"));
		}
		return false;
	}
	
	

}
