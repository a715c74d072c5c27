/*
 * Static helpers that read and write ban and mute records held in Main.instance.bans and
 * Main.instance.mutes, keyed by player UUID. Bans live under "Bans.<uuid>" and mutes under
 * "Mute.<uuid>", each with Tipo, Motivo, Por and Data fields. The writers fill those four fields
 * and the removers null them, and each of them ends with one call to Main.instance.save(). The
 * boolean checks test only whether a path exists, while the Modos lookups read either a Tipo value
 * or a key named after the mode. Overloads for Player, OfflinePlayer and UUID all build the same
 * path from the UUID.
 */
package me.fennefen.Bans;

import java.util.UUID;

import me.fennefen.Main;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class Eventos {

	/**
	 * toString() gives "Ban" or "Mute", which is both the Tipo value the writers store and the key
	 * suffix some lookups build.
	 */
	public enum Modos {Ban, Mute}
	
	/**
	 * True when any entry exists under the player's "Bans.<uuid>" path, whatever fields it holds.
	 */
	public static boolean Ban(Player p) {
		if(Main.instance.bans.contains("Bans." + p.getUniqueId())) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Looks for a child key named after the mode, e.g. "Bans.<uuid>.Mute" for Modos.Mute, rather
	 * than reading the Tipo field.
	 */
	public static boolean Ban(OfflinePlayer player, Modos m) {
		if(Main.instance.bans.contains("Bans." + player.getUniqueId() + "." + m.toString())) {
			return true;
		}else {
			return false;
		}
	}
	
	public static boolean Ban(UUID uuid) {
		if(Main.instance.bans.contains("Bans." + uuid)) {
			return true;
		}else {
			return false;
		}
	}
	
	/**
	 * Reads paths under the "Main." prefix of the bans store. Ban is tested before Mute, so if
	 * both keys exist the result is Modos.Ban, and null is returned when neither exists.
	 */
	public static Modos banimentos(Player p) {
		if(Main.instance.bans.contains("Main." + p.getUniqueId() + ".Ban")) {
			return Modos.Ban;
		}else 
		if(Main.instance.bans.contains("Main." + p.getUniqueId() + ".Mute")) {
			return Modos.Mute;
		}else {
			return null;
		}
	}
	
	/**
	 * Only a stored Tipo of exactly "Ban" maps to Modos.Ban, and any other string yields null.
	 */
	public static Modos banimentos(UUID uuid) {
		String tipo = Main.instance.bans.getString("Bans." + uuid + ".Tipo");
		switch(tipo) {
		case"Ban":
		return Modos.Ban;
		}
		return null;
		
	}
	
	//Banimentos :
	
	public static void Banir(Player p , Modos m , String motivo , String por , String Data) {
		// Only Modos.Ban writes anything, so passing Modos.Mute leaves the store unchanged and
		// skips the save.
		switch(m) {
		case Ban:
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Tipo", m.toString());
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Motivo" , motivo);
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Por", por);
			// The date comes from Calendario at call time as day, month and year joined with "/",
			// not from the Data argument.
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Data", Calendario.getData(Calendario.Tipos.Dia) + "/" + Calendario.getData(Calendario.Tipos.Mes) + "/" + Calendario.getData(Calendario.Tipos.Ano));
			Main.instance.save();
			break;
		}
	}
	
	public static void Banir(OfflinePlayer p , Modos m , String motivo , String por , String Data) {
		switch(m) {
		case Ban:
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Tipo", m.toString());
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Motivo" , motivo);
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Por", por);
			Main.instance.bans.set("Bans." + p.getUniqueId() + ".Data", Calendario.getData(Calendario.Tipos.Dia) + "/" + Calendario.getData(Calendario.Tipos.Mes) + "/" + Calendario.getData(Calendario.Tipos.Ano));
			Main.instance.save();
			break;
		}
	}
	
	/**
	 * Nulls the player's whole section and then each of its four fields, then saves once.
	 */
	public static void DesBanir(OfflinePlayer p  , Modos m) {
		Main.instance.bans.set("Bans." + p.getUniqueId(), null);
		Main.instance.bans.set("Bans." + p.getUniqueId() + ".Tipo", null);
		Main.instance.bans.set("Bans." + p.getUniqueId() + ".Motivo" , null);
		Main.instance.bans.set("Bans." + p.getUniqueId() + ".Por", null);
		Main.instance.bans.set("Bans." + p.getUniqueId() + ".Data", null);
		Main.instance.save();
	}
	
	//Mute :
	public static void Mute(OfflinePlayer p , Modos m , String motivo , String por , String Data) {
		// Works like Banir but on the mutes store under "Mute.<uuid>". Only Modos.Mute writes, and
		// the date again comes from Calendario.
		switch(m) {
		case Mute:
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Tipo", m.toString());
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Motivo" , motivo);
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Por", por);
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Data", Calendario.getData(Calendario.Tipos.Dia) + "/" + Calendario.getData(Calendario.Tipos.Mes) + "/" + Calendario.getData(Calendario.Tipos.Ano));
			Main.instance.save();
			break;
		}
	}
	public static void Mute(Player p  , Modos m , String motivo , String por , String Data) {
		switch(m) {
		case Mute:
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Tipo", m.toString());
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Motivo" , motivo);
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Por", por);
			Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Data", Calendario.getData(Calendario.Tipos.Dia) + "/" + Calendario.getData(Calendario.Tipos.Mes) + "/" + Calendario.getData(Calendario.Tipos.Ano));
			Main.instance.save();
			break;
		}
	}
	
	/**
	 * True when any entry exists under "Mute.<uuid>".
	 */
	public static boolean Mute(UUID uuid) {
		if(Main.instance.mutes.contains("Mute." + uuid)) {
			return true;
		}else {
			return false;
		}
	}
	
	//DesMutar
	
	public static void desmutar(OfflinePlayer p , Modos m) {
		Main.instance.mutes.set("Mute." + p.getUniqueId(), null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Tipo", null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Motivo" , null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Por", null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Data", null);
		Main.instance.save();
	}
	
	public static void desmutar(Player p  , Modos m) {
		Main.instance.mutes.set("Mute." + p.getUniqueId(), null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Tipo", null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Motivo" , null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Por", null);
		Main.instance.mutes.set("Mute." + p.getUniqueId() + ".Data", null);
		Main.instance.save();
	}
	
	/**
	 * Only a stored Tipo of exactly "Mute" maps to Modos.Mute, and anything else returns null.
	 */
	public static Modos mutamentos(UUID uuid) {
		String tipo = Main.instance.mutes.getString("Mute." + uuid + ".Tipo");
		switch(tipo) {
		case"Mute":
		return Modos.Mute;
		}
		return null;
		
	}
	
	/**
	 * Checks for a child key named "Mute" under "Mute.<uuid>".
	 */
	public static Modos mutamentos(Player p) {
		if(Main.instance.mutes.contains("Mute." + p.getUniqueId() + ".Mute")) {
			return Modos.Mute;
		}else {
			return null;
		}
	}

}
