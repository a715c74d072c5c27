/*
 * Drives the BanSetup plug-in end to end by typing console lines into Server.line and checking two
 * things: the text the server prints, all caught in one UTF-8 buffer, and the bans.yml and
 * mutes.yml files the plug-in writes under plugins/BanSetup in a temporary folder. digitar clears
 * the buffer first, so each result holds only the output of its own lines. Records are keyed by
 * the UUID the server derives from a player's name, and uuid(String) fetches that same key.
 */
package me.fennefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.time.LocalDate;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test starts the server stand-in over a new folder, loads the plug-in from the test class
 * path the way the server loads its jar, and types console lines.
 */
public class BanSetupTest {
	/**
	 * JUnit makes a new folder before each test and deletes it afterwards, so files one test
	 * writes never reach another.
	 */
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();
	private final ByteArrayOutputStream saida = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void iniciar() throws Exception {
		// Autoflush pushes each println into saida at once; UTF-8 matters because the messages
		// carry the § colour sign, which digitar must decode the same way.
		server = new Server(pasta.getRoot(), new PrintStream(saida, true, "UTF-8"));
		// The constructor has already made this server the one Bukkit's static methods reach, so
		// the plug-in's onEnable talks to it.
		server.load(getClass().getClassLoader());
	}

	/** Types the lines and returns what the server printed for them. */
	private String digitar(String... linhas) throws Exception {
		// Dropping earlier output keeps each result limited to these lines, so a contains check
		// cannot pass on text that setup lines printed in an earlier call.
		saida.reset();
		for (String linha : linhas) {
			server.line(linha);
		}
		return saida.toString("UTF-8");
	}

	private YamlConfiguration arquivo(String nome) {
		// Reads the file again from disk, so the check sees what the plug-in saved, not what it
		// holds in memory; a missing file gives an empty configuration.
		return YamlConfiguration.loadConfiguration(new File(pasta.getRoot(), "plugins/BanSetup/" + nome));
	}

	private String uuid(String nome) {
		// For a name that is not online, this is the name-based UUID of "OfflinePlayer:" plus the
		// name, the same value join hands to the pre-login event, so lookups match the keys the
		// plug-in stored.
		return server.getOfflinePlayer(nome).getUniqueId().toString();
	}

	@Test
	public void iniciarCriaArquivosERegistraComandos() {
		for (String arquivo : new String[] {"bans.yml", "mutes.yml", "mensagens.yml"}) {
			assertTrue(arquivo, new File(pasta.getRoot(), "plugins/BanSetup/" + arquivo).isFile());
		}
		for (String comando : new String[] {"kick", "ban", "unban", "mute", "unmute", "bansetup"}) {
			// The executor stays null until the plug-in sets one while enabling, so this checks
			// that every declared command was wired.
			assertNotNull(comando, Main.instance.getCommand(comando).getExecutor());
		}
	}

	@Test
	public void bansetupListaOsComandos() throws Exception {
		// The console passes every permission check, while Ana is not op, so her listing shows
		// that /bansetup needs no permission.
		String s = digitar("/bansetup", "join Ana", "Ana: /bansetup");
		assertTrue(s, s.contains("[CONSOLE] §7/kick"));
		assertTrue(s, s.contains("[Ana] §7/kick"));
	}

	@Test
	public void aoEntrarRecebeSaudacao() throws Exception {
		String s = digitar("join Ana");
		assertTrue(s, s.contains("[Ana] §eServidor protegido com BanSetup!"));
	}

	@Test
	public void banAvisaGravaEExpulsa() throws Exception {
		// Only Ana is op, so only she passes the permission check; Bia must be online for a kick
		// to happen at all.
		String s = digitar("op Ana", "join Ana", "join Bia", "Ana: /ban Bia spam flood");
		assertTrue(s, s.contains("[Bia] §cBia foi banido por Ana. Motivo: spam flood"));
		assertTrue(s, s.contains("[CONSOLE] §cBia foi banido por Ana. Motivo: spam flood"));
		// kickPlayer prints the name, "kicked:" and the message, so this pins the exact kick text,
		// line breaks included.
		assertTrue(s, s.contains("Bia kicked: §cVoce foi banido do servidor!\n§7Motivo: §fspam flood\n§7Banido por: §fAna"));
		assertNull(server.getPlayer("Bia"));
		YamlConfiguration bans = arquivo("bans.yml");
		String registro = "Bans." + uuid("Bia");
		LocalDate hoje = LocalDate.now();
		assertEquals("Ban", bans.getString(registro + ".Tipo"));
		assertEquals("spam flood", bans.getString(registro + ".Motivo"));
		assertEquals("Ana", bans.getString(registro + ".Por"));
		// The date is stored as day/month/year with no zero padding; the fifth of March, for
		// example, gives 5/3 followed by the year.
		assertEquals(hoje.getDayOfMonth() + "/" + hoje.getMonthValue() + "/" + hoje.getYear(), bans.getString(registro + ".Data"));
	}

	@Test
	public void banOfflineRecusaAEntradaAposReiniciar() throws Exception {
		// Caio and Dani never joined, so both bans are offline; Ana still sees the console's ban,
		// which names CONSOLE as its author.
		String s = digitar("op Ana", "join Ana", "Ana: /ban Caio hack", "/ban Dani spam");
		assertTrue(s, s.contains("[Ana] §cCaio foi banido por Ana. Motivo: hack"));
		assertTrue(s, s.contains("[Ana] §cDani foi banido por CONSOLE. Motivo: spam"));
		// No one banned was online, so no kicked line may appear.
		assertFalse(s, s.contains("kicked"));
		// stop calls onDisable, and iniciar then builds a new server and plug-in over the same
		// folder, so the refusal below can only come from what bans.yml kept on disk.
		server.stop();
		iniciar();
		s = digitar("join Caio");
		// A pre-login result other than ALLOWED prints "refused:" with the kick message, and the
		// player never goes online.
		assertTrue(s, s.contains("Caio refused: §cVoce foi banido do servidor!\n§7Motivo: §fhack\n§7Banido por: §fAna"));
		assertNull(server.getPlayer("Caio"));
	}

	@Test
	public void unbanApagaORegistro() throws Exception {
		// The join of Caio, placed between his unban and the console's ban, proves that the unban
		// lets him back in; "Caio joined" below checks it.
		String s = digitar("op Ana", "join Ana", "Ana: /ban Caio hack", "Ana: /unban Caio", "join Caio", "/ban Dani spam", "/unban Dani");
		assertTrue(s, s.contains("[Ana] §aCaio foi desbanido por Ana."));
		assertTrue(s, s.contains("[Ana] §aDani foi desbanido por CONSOLE."));
		assertFalse(arquivo("bans.yml").contains("Bans." + uuid("Caio")));
		assertTrue(s, s.contains("Caio joined"));
	}

	@Test
	public void muteAvisaGravaEBloqueiaOChat() throws Exception {
		// Caio is muted while offline, so a record needs no online player; the two chat lines then
		// check that Bia's line is blocked while Ana's still gets through.
		String s = digitar("op Ana", "join Ana", "join Bia", "Ana: /mute Bia spam", "Ana: /mute Caio flood", "Bia: oi", "Ana: ola");
		assertTrue(s, s.contains("[CONSOLE] §cBia foi mutado por Ana. Motivo: spam"));
		assertTrue(s, s.contains("[Bia] §cVoce foi mutado!\n§7Motivo: §fspam\n§7Mutado por: §fAna"));
		assertTrue(s, s.contains("[CONSOLE] §cCaio foi mutado por Ana. Motivo: flood"));
		YamlConfiguration mutes = arquivo("mutes.yml");
		assertEquals("Mute", mutes.getString("Mute." + uuid("Bia") + ".Tipo"));
		assertEquals("Ana", mutes.getString("Mute." + uuid("Bia") + ".Por"));
		assertEquals("flood", mutes.getString("Mute." + uuid("Caio") + ".Motivo"));
		assertTrue(s, s.contains("[Bia] §cVoce esta mutado e nao pode falar no chat!"));
		// A cancelled chat event reaches no one, so the broadcast line must be absent.
		assertFalse(s, s.contains("<Bia> oi"));
		assertTrue(s, s.contains("[Bia] <Ana> ola"));
	}

	@Test
	public void unmuteLiberaOChat() throws Exception {
		String s = digitar("op Ana", "join Ana", "join Bia", "Ana: /mute Bia spam", "Ana: /mute Caio flood", "Ana: /unmute Bia", "Ana: /unmute Caio", "Bia: oi");
		assertTrue(s, s.contains("[Bia] §aBia foi desmutado por Ana."));
		assertTrue(s, s.contains("[CONSOLE] §aCaio foi desmutado por Ana."));
		assertFalse(arquivo("mutes.yml").contains("Mute." + uuid("Bia")));
		assertFalse(arquivo("mutes.yml").contains("Mute." + uuid("Caio")));
		// Once unmuted, Bia's chat is no longer cancelled, so her line reaches Ana.
		assertTrue(s, s.contains("[Ana] <Bia> oi"));
	}

	@Test
	public void kickExpulsaQuemEstaOnline() throws Exception {
		// Kicking Caio, who is offline, gives an error instead; Bia joins again so that the
		// console can kick her a second time.
		String s = digitar("op Ana", "join Ana", "join Bia", "Ana: /kick Bia spam", "Ana: /kick Caio spam", "join Bia", "/kick Bia afk");
		assertTrue(s, s.contains("[CONSOLE] §cBia foi expulso por Ana. Motivo: spam"));
		assertTrue(s, s.contains("Bia kicked: §cVoce foi expulso do servidor!\n§7Motivo: §fspam\n§7Expulso por: §fAna"));
		assertNull(server.getPlayer("Bia"));
		assertTrue(s, s.contains("[Ana] §cEsse jogador nao esta online"));
		assertTrue(s, s.contains("Bia kicked: §cVoce foi expulso do servidor!\n§7Motivo: §fafk\n§7Expulso por: §fCONSOLE"));
	}

	@Test
	public void errosDosComandos() throws Exception {
		// Ana is op and Bia is not, so the loop tries each command with no argument, on Ana
		// herself, and from Bia without permission.
		digitar("op Ana", "join Ana", "join Bia");
		for (String comando : new String[] {"ban Ana x", "mute Ana x", "kick Ana x", "unban Ana", "unmute Ana"}) {
			String nome = comando.split(" ")[0];
			assertTrue(comando, digitar("Ana: /" + nome).contains("[Ana] §cUse /" + nome));
			assertTrue(comando, digitar("Ana: /" + comando).contains("[Ana] §cVoce nao pode usar este comando em si mesmo!"));
			assertTrue(comando, digitar("Bia: /" + comando).contains("[Bia] §cVoce nao tem permissao para isso!"));
		}
		// The second mute of Caio hits the already-muted case, Caio was never banned and Dani
		// never muted; /ban Bia without a reason must not be refused for permission.
		String s = digitar("Ana: /mute Caio x", "Ana: /mute Caio x", "Ana: /unban Caio", "Ana: /unmute Dani", "Ana: /ban Bia");
		assertTrue(s, s.contains("[Ana] §cEste jogador ja esta mutado"));
		assertTrue(s, s.contains("[Ana] §cEste jogador nao esta banido !"));
		assertTrue(s, s.contains("[Ana] §cEste jogador nao esta mutado !"));
		// None of these lines may change a record, so no success text may appear.
		assertFalse(s, s.contains("desbanido"));
		assertFalse(s, s.contains("desmutado"));
		assertFalse(s, s.contains("permissao"));
	}
}
