/*
 * Plugin entry point. On enable it prints a console banner and loads mensagens.yml into the shared
 * Arquivos.mensagens. It then stores itself in the static plugin and instance fields and binds the
 * executors and listeners. Last it loads bans.yml and mutes.yml, copying the bundled files when
 * absent, and writes both back. AoEntrar reads ban records through Main.instance.bans, so instance
 * must be set before players connect.
 */
package me.fennefen;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.fennefen.Bans.AoEntrar;
import me.fennefen.Bans.Arquivos;
import me.fennefen.Bans.Ban;
import me.fennefen.Bans.BanSetup;
import me.fennefen.Bans.Kick;
import me.fennefen.Bans.Unban;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Plugin plugin;
	public static FileConfiguration config;
	/**
	 * Static handle that listeners use to reach the loaded YAML data, e.g. Main.instance.bans in
	 * the pre-login check.
	 */
	public static Main instance;
	

	public File arquivoBans;
	public YamlConfiguration bans;

	public File arquivoMutes;
	public YamlConfiguration mutes;
	
	
	
	public static Main getInstance(){
		return instance;
	}
	
	List<String> BBL = new ArrayList<String>();

	/**
	 * saveResource with false copies the bundled file only when none exists, so edits to
	 * mensagens.yml survive restarts.
	 */
	public void Arquivos(){
		File mensagens = new File(getDataFolder(), "mensagens.yml");
		if (!mensagens.exists()) {
			saveResource("mensagens.yml", false);
		}
		Arquivos.mensagens = YamlConfiguration.loadConfiguration(mensagens);
	}
	
	
	public void onEnable(){
	        Bukkit.getConsoleSender().sendMessage("§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§a§l                PLUGIN ATIVADO");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§aCriador -> §fFulano");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§aNome -> §fBanSetup");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§aVersao -> §f 1.0");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§aData de Criaçao -> §f09/02/2016");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§aTwitter -> §f@fulano_exemplo");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§a§l                PLUGIN ATIVADO");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("");
	        Bukkit.getConsoleSender().sendMessage("§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=§c-§b=");
		// Messages load before any executor is bound, because every command and listener builds
		// its text from Arquivos.mensagens.
		Arquivos();
		
		plugin = this;
		instance = this;
		// Ban serves both ban and mute, and Unban serves both unban and unmute; each command gets
		// a separate instance.
		getCommand("kick").setExecutor(new Kick());
		getCommand("ban").setExecutor(new Ban());
		getCommand("unban").setExecutor(new Unban());
		getCommand("unmute").setExecutor(new Unban());
		getCommand("mute").setExecutor(new Ban());
		getCommand("bansetup").setExecutor(new BanSetup());
		Bukkit.getPluginManager().registerEvents(new AoEntrar(), this);
		Bukkit.getPluginManager().registerEvents(new Arquivos(), this);


		getConfig().options().copyDefaults(true);

		arquivoBans = new File(getDataFolder(), "bans.yml");
		if (!arquivoBans.exists()) {
			saveResource("bans.yml", false);
		}

		this.bans = YamlConfiguration.loadConfiguration(arquivoBans);
		
		arquivoMutes = new File(getDataFolder(), "mutes.yml");
		if (!arquivoMutes.exists()) {
			saveResource("mutes.yml", false);
		}
		
		this.mutes = YamlConfiguration.loadConfiguration(arquivoMutes);
		

		
		
		// Both files are written right after loading, so any file just copied from the jar is
		// rewritten in Bukkit's YAML output form.
		save();
		
		
	}
	public void onDisable(){
		
	}
	
	/**
	 * Writes bans first and then mutes inside one try. An IOException on bans.yml skips the mutes
	 * write, and the error is only printed, not rethrown.
	 */
	public void save(){
		try{
			bans.save(arquivoBans);
			mutes.save(arquivoMutes);
		} catch (IOException e){
			e.printStackTrace();
		}
	}
		
	
	
}
