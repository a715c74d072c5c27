package me.fennefen;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each test starts the server stand-in over a new folder, loads the plug-in from the test class
 * path the way the server loads its jar, and types console lines.
 */
public class BanSetupTest {
	@Rule
	public TemporaryFolder pasta = new TemporaryFolder();
	private final ByteArrayOutputStream saida = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void iniciar() throws Exception {
		server = new Server(pasta.getRoot(), new PrintStream(saida, true, "UTF-8"));
		server.load(getClass().getClassLoader());
	}

	/** Types the lines and returns what the server printed for them. */
	private String digitar(String... linhas) throws Exception {
		saida.reset();
		for (String linha : linhas) {
			server.line(linha);
		}
		return saida.toString("UTF-8");
	}

	@Test
	public void iniciarCriaArquivosERegistraComandos() {
		for (String arquivo : new String[] {"bans.yml", "mutes.yml", "mensagens.yml"}) {
			assertTrue(arquivo, new File(pasta.getRoot(), "plugins/BanSetup/" + arquivo).isFile());
		}
		for (String comando : new String[] {"kick", "ban", "unban", "mute", "unmute", "bansetup"}) {
			assertNotNull(comando, Main.instance.getCommand(comando).getExecutor());
		}
	}

	@Test
	public void bansetupListaOsComandos() throws Exception {
		String s = digitar("/bansetup", "join Ana", "Ana: /bansetup");
		assertTrue(s, s.contains("[CONSOLE] §7/kick"));
		assertTrue(s, s.contains("[Ana] §7/kick"));
	}

	@Test
	public void aoEntrarRecebeSaudacao() throws Exception {
		String s = digitar("join Ana");
		assertTrue(s, s.contains("[Ana] §eServidor protegido com BanSetup!"));
	}
}
