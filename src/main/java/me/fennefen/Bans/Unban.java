/*
 * Serves both the unban and unmute commands and extends Eventos so its static helpers are called
 * unqualified. For a single name argument it first tries an online player. Otherwise it resolves
 * an offline player and checks that a ban or mute record exists. It then broadcasts and clears the
 * record through DesBanir or desmutar. Messages come from Arquivos.mensagens with '&' mapped to
 * '§'.
 */
package me.fennefen.Bans;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Unban extends Eventos implements CommandExecutor,Listener{

	@Override
	public boolean onCommand(CommandSender p, Command cmd, String label, String[] args) {
		if(cmd.getName().equalsIgnoreCase("unban") && p.hasPermission("ban.unban")) {
			if(args.length == 0) {
				p.sendMessage(Arquivos.mensagens.getString("Erro Mensagens.Unban").replaceAll("&", "§"));
				return true;
			}
			else if(args.length == 1) {
				Player player = p.getServer().getPlayer(args[0]);
				// For an offline target, getOfflinePlayer supplies the UUID, and the unban goes
				// ahead only when a "Bans.<uuid>" entry exists.
				if(player == null) {
					OfflinePlayer playeroff = p.getServer().getOfflinePlayer(args[0]);
					if(!Ban(playeroff.getUniqueId())) {
						p.sendMessage("§cEste jogador nao esta banido !");
						return true;
					}else {
						Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Unban").replace("&", "§").replace("<staff>", p.getName()).replace("<player>", playeroff.getName()));
						DesBanir(playeroff, Modos.Ban);
						return true;
					}
				}else {
					// For an online target, self-targeting is refused first, and the record is
					// then removed without checking that one exists.
					if(player == p) {
						p.sendMessage(Arquivos.mensagens.getString("Comandos em Voce").replace("&", "§"));
						return true;
					}
					Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Unban").replace("&", "§").replace("<staff>", p.getName()).replace("<player>", player.getName()));
					DesBanir(player, Modos.Ban);
					return true;
				}
			}
			// More than one argument reaches here and returns false, so Bukkit shows the usage.
			return false;
		}
		
		if(cmd.getName().equalsIgnoreCase("unmute") && p.hasPermission("ban.unmute")) {
			if(args.length == 0) {
				p.sendMessage(Arquivos.mensagens.getString("Erro Mensagens.Unmute").replaceAll("&", "§"));
				return true;
			}
			else if(args.length == 1) {
				Player player = p.getServer().getPlayer(args[0]);
				if(player == null) {
					OfflinePlayer playeroff = p.getServer().getOfflinePlayer(args[0]);
					// Mirrors the offline unban check, but against the "Mute.<uuid>" entry.
					if(!Mute(playeroff.getUniqueId())) {
						p.sendMessage("§cEste jogador nao esta mutado !");
						return true;
					}else {
						Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Unmute").replace("&", "§").replace("<staff>", p.getName()).replace("<player>", playeroff.getName()));
						desmutar(playeroff, Modos.Mute);
						return true;
					}
				}else {
					if(player == p) {
						p.sendMessage(Arquivos.mensagens.getString("Comandos em Voce").replace("&", "§"));
						return true;
					}
					Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Unmute").replace("&", "§").replace("<staff>", p.getName()).replace("<player>", player.getName()));
					desmutar(player, Modos.Mute);
					return true;
				}
			}
		}
		else {
			p.sendMessage(Arquivos.mensagens.getString("Sem Permissao").replaceAll("&", "§"));
		}
		return false;
	}
	
	

}
