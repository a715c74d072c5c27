// Stand-in for a Minecraft server running Bukkit: loads one plug-in jar, then takes console lines
// (join NAME, op NAME, NAME: /command args, NAME: text, /command args) until the input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPreLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final File folder;
	final CommandSender console = new Console("CONSOLE");
	final PluginManager pluginManager = new PluginManager();
	final Map<String, Player> online = new LinkedHashMap<>();
	private final Set<String> ops = new HashSet<>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private JavaPlugin plugin;

	/** The plug-in's data folder is plugins/NAME under folder; every message goes to out. */
	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.load(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.line(line);
		}
		server.stop();
	}

	/** Reads plugin.yml through loader, makes its commands and enables its main class. */
	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader) throws Exception {
		Map<String, Object> yml;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			yml = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) yml.get("commands");
		for (Map.Entry<String, Map<String, Object>> c : declared.entrySet()) {
			commands.put(c.getKey(), new PluginCommand(c.getKey(), (String) c.getValue().get("usage")));
		}
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File(folder, "plugins/" + yml.get("name")), commands);
		plugin.onEnable();
	}

	public void stop() {
		plugin.onDisable();
	}

	public void line(String line) {
		String[] words = line.trim().split(" ", 2);
		try {
			if (line.startsWith("/")) {
				command(console, line.substring(1));
			} else if (words[0].equals("join")) {
				join(words[1]);
			} else if (words[0].equals("op")) {
				ops.add(words[1].toLowerCase());
			} else if (words[0].endsWith(":")) {
				Player p = getPlayer(words[0].substring(0, words[0].length() - 1));
				if (p == null) {
					out.println(words[0] + " is not online");
				} else if (words[1].startsWith("/")) {
					command(p, words[1].substring(1));
				} else {
					chat(p, words[1]);
				}
			} else {
				out.println("Unknown line: " + line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}

	private void command(CommandSender sender, String text) {
		String[] words = text.split(" +");
		PluginCommand cmd = commands.get(words[0].toLowerCase());
		if (cmd == null) {
			out.println("Unknown command: " + words[0]);
		} else if (!cmd.getExecutor().onCommand(sender, cmd, words[0], Arrays.copyOfRange(words, 1, words.length))) {
			sender.sendMessage(cmd.getUsage().replace("<command>", words[0]));
		}
	}

	private void join(String name) {
		PlayerPreLoginEvent login = new PlayerPreLoginEvent(uuid(name));
		pluginManager.callEvent(login);
		if (login.getResult() != PlayerPreLoginEvent.Result.ALLOWED) {
			out.println(name + " refused: " + login.getKickMessage());
			return;
		}
		Player p = new Person(name);
		online.put(name.toLowerCase(), p);
		out.println(name + " joined");
		pluginManager.callEvent(new PlayerJoinEvent(p));
	}

	private void chat(Player p, String text) {
		// The event fires on the caller's thread here, unlike Bukkit, which fires this event
		// asynchronously for player chat.
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p);
		pluginManager.callEvent(chat);
		if (!chat.isCancelled()) {
			for (Player to : online.values()) {
				to.sendMessage("<" + p.getName() + "> " + text);
			}
		}
	}

	/** The online player of that name, case ignored, else null. */
	public Player getPlayer(String name) {
		// Only the whole name matches here, unlike Bukkit's getPlayer, which also accepts a unique
		// prefix of an online player's name.
		return online.get(name.toLowerCase());
	}

	public OfflinePlayer getOfflinePlayer(String name) {
		Player p = getPlayer(name);
		return p != null ? p : new OfflinePlayer() {
			public UUID getUniqueId() {
				return uuid(name);
			}

			public String getName() {
				return name;
			}
		};
	}

	/** The UUID that an offline-mode server gives a name. */
	static UUID uuid(String name) {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	/** Prints each message with the name of whom it reached; the console has every permission. */
	class Console implements CommandSender {
		private final String name;

		Console(String name) {
			this.name = name;
		}

		public void sendMessage(String message) {
			out.println("[" + name + "] " + message);
		}

		public String getName() {
			return name;
		}

		public boolean hasPermission(String permission) {
			return true;
		}

		public Server getServer() {
			return Server.this;
		}
	}

	/** An online player: an op has every permission, anyone else none. */
	class Person extends Console implements Player {
		Person(String name) {
			super(name);
		}

		public UUID getUniqueId() {
			return uuid(getName());
		}

		public boolean hasPermission(String permission) {
			return ops.contains(getName().toLowerCase());
		}

		public void kickPlayer(String message) {
			// Only drops the player from the online map; Bukkit also fires a kick event and a quit
			// event, which this stub never fires.
			online.remove(getName().toLowerCase());
			out.println(getName() + " kicked: " + message);
		}
	}
}
