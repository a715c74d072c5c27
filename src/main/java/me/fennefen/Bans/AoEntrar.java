/*
 * Listens for three player events. Before login it refuses a UUID that passes the inherited Ban
 * check and whose banimentos mode is Modos.Ban. On join it sends a greeting, and on chat it
 * cancels messages from players whose mutamentos mode is Modos.Mute.
 */
package me.fennefen.Bans;

import me.fennefen.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;

public class AoEntrar extends Eventos implements Listener{

	@EventHandler
	public void ban(PlayerPreLoginEvent e){
		if(Ban(e.getUniqueId())){
			if(banimentos(e.getUniqueId()) == Modos.Ban){
				e.setResult(PlayerPreLoginEvent.Result.KICK_BANNED);
				// The reason and staff placeholders are filled from the bans YAML before & becomes
				// the § colour prefix and {linha} a newline, so & codes inside a stored reason are
				// also coloured.
				e.setKickMessage(Arquivos.mensagens.getString("BanLayout").replace("<motivo>", Main.instance.bans.getString("Bans." + e.getUniqueId() +".Motivo")).replace("<staff>", Main.instance.bans.getString("Bans." + e.getUniqueId() + ".Por")).replace("&", "§").replace("{linha}", "\n"));
			}
		}
	}
	
	@EventHandler
	public void aoentar(PlayerJoinEvent e){
		Player p = e.getPlayer();
		p.sendMessage("§eServidor protegido com BanSetup!");
	}
	
	@EventHandler
	public void mute(AsyncPlayerChatEvent e){
		Player p = e.getPlayer();
		if(Mute(p.getUniqueId())){
			if(mutamentos(p.getUniqueId()) == Modos.Mute){
				p.sendMessage(Arquivos.mensagens.getString("Esta Mutado").replace("&", "§"));
				e.setCancelled(true);
			}
		}
	}
	
}
