/*
 * Serves both the ban and mute commands, because Main binds this one executor to each name. Each
 * command takes a target name and joins the remaining arguments into a reason. It broadcasts the
 * filled template and records the punishment through the inherited Banir or Mute with the sender's
 * name. An online target is also kicked or messaged, while an offline one is looked up by name and
 * only recorded.
 */
package me.fennefen.Bans;

import java.util.Arrays;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class Ban extends Eventos
		implements CommandExecutor, Listener {

	public boolean onCommand(CommandSender p, Command cmd,
			String label, String[] args) {
		
		if ((cmd.getName().equalsIgnoreCase("ban"))) {
			if (p.hasPermission("ban.ban")) {
				// With no arguments the usage text from mensagens is shown. With exactly one
				// argument the code falls to return false, which makes Bukkit print the command's
				// usage.
				if (args.length == 0) {
					p.sendMessage(Arquivos.mensagens.getString("Erro Mensagens.Ban").replaceAll("&", "§"));
					return true;
				}
				if (args.length >= 2) {
					Player player = p.getServer().getPlayer(args[0]);
					if (player == null) {
						OfflinePlayer playeroff = p.getServer()
								.getOfflinePlayer(args[0]);
						
						if (playeroff == p) {
							p.sendMessage(Arquivos.mensagens.getString("Comandos em Voce"));
							return true;
						}
						// Example: args {"Nome", "uso", "de", "hack"} gives target Nome and reason
						// "uso de hack".
						String msg = StringUtils.join(
								Arrays.copyOfRange(args, 1, args.length), " ");

						Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Ban").replace("&", "§").replace("<staff>", p.getName()).replace("<motivo>", msg).replace("<player>", playeroff.getName()));
						// The target is not connected, so the record alone takes effect; the
						// pre-login listener refuses it on its next connection.
						Banir(playeroff, Modos.Ban, msg, p.getName(), "");
						return true;
					}
					if (player == p) {
						p.sendMessage(Arquivos.mensagens.getString("Comandos em Voce").replace("&", "§"));
						return true;
					}
					String msg = StringUtils.join(
							Arrays.copyOfRange(args, 1, args.length), " ");
					Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Ban").replace("&", "§").replace("<staff>", p.getName()).replace("<motivo>", msg).replace("<player>", player.getName()));
					Banir(player, Modos.Ban, msg, p.getName(), "");
					// The kick text uses the same BanLayout template and placeholders as the
					// pre-login listener, but the staff name comes straight from the sender here.
					player.kickPlayer(Arquivos.mensagens.getString("BanLayout").replace("&", "§").replace("{linha}", "\n").replace("<staff>", p.getName()).replace("<motivo>", msg));
					return true;
				}
				return false;
			}
		}
		// This check is reached only when the command is not ban or the sender lacks ban.ban,
		// since every path of the ban branch returns. Any such case without mute permission lands
		// in the else and receives the no-permission message.
		if ((cmd.getName().equalsIgnoreCase("mute")) && p.hasPermission("ban.mute")) {
			if (args.length == 0) {
				p.sendMessage(Arquivos.mensagens.getString("Erro Mensagens.Mute").replaceAll("&", "§"));
				return true;
			}
			if (args.length >= 2) {
				Player player = p.getServer().getPlayer(args[0]);
				if (player == null) {
					OfflinePlayer playeroff = p.getServer()
							.getOfflinePlayer(args[0]);
					// An offline target already recorded as muted is refused before any broadcast
					// or new record.
					if (Mute(playeroff.getUniqueId())) {
						p.sendMessage("§cEste jogador ja esta mutado");
						return true;
					}
					String msg = StringUtils.join(
							Arrays.copyOfRange(args, 1, args.length), " ");
					Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Mute").replace("&", "§").replace("<staff>", p.getName()).replace("<motivo>", msg).replace("<player>", playeroff.getName()));
					Mute(playeroff, Modos.Mute, msg, p.getName(), "");
					return true;
				}
				if (player == p) {
					p.sendMessage(Arquivos.mensagens.getString("Comandos em Voce").replace("&", "§"));
					return true;
				}
				String msg = StringUtils.join(
						Arrays.copyOfRange(args, 1, args.length), " ");
				Bukkit.broadcastMessage(Arquivos.mensagens.getString("BroadCast.Mute").replace("&", "§").replace("<staff>", p.getName()).replace("<motivo>", msg).replace("<player>", player.getName()));
				Mute(player, Modos.Mute, msg, p.getName(), "");
				// MuteLayout is sent as chat, with {linha} split into lines, so the player sees
				// the reason and staff name.
				player.sendMessage(Arquivos.mensagens.getString("MuteLayout").replace("&", "§").replace("{linha}", "\n").replace("<staff>", p.getName()).replace("<motivo>", msg));
				return true;
			}
		}else{
			p.sendMessage(Arquivos.mensagens.getString("Sem Permissao").replaceAll("&", "§"));
		}
		return false;
	}

}
