package me.fennefen.Bans;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Listener;

/**
 * Holds mensagens.yml, loaded by Main.Arquivos(). Every text the commands and listeners send is
 * read from it.
 */
public class Arquivos implements Listener{
	public static YamlConfiguration mensagens;
}
