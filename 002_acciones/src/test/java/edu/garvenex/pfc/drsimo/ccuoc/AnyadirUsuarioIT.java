/*
 * Creates a user through anyadirUsuario.do and finds it in the listing. It then logs in as that
 * user from a new Navegador with the "pw" password that alta always sends, and finally deletes the
 * user.
 */
package edu.garvenex.pfc.drsimo.ccuoc;

import static edu.garvenex.pfc.drsimo.ccuoc.Navegador.msg;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AnyadirUsuarioIT {

	@Test
	public void altaGuardaElUsuarioYApareceEnLaLista() throws Exception {
		Navegador nav = Navegador.admin();
		String login = Navegador.unico();
		String pagina = nav.alta(login, "Núria", "nuria@uoc.edu");
		// alta always posts apellido "IT", so the shown name is "Núria IT".
		assertTrue(pagina, pagina.contains(msg("oknewuser") + " (&#039;Núria IT&#039; - Id: "));
		int id = Navegador.id(pagina);

		String lista = nav.get("listUsuarios.do");
		assertTrue(lista, lista.contains("<td>" + id + "</td><td>" + login + "</td><td>Núria</td>"));
		// Lo que se guarda sirve para entrar
		String home = new Navegador().post("login.do", "usuario", login, "password", "pw");
		assertTrue(home, home.contains("Bienvenido, Núria IT"));
		nav.post("borrarUsuario.do", "idUsuario", String.valueOf(id));
	}
}
