/*
 * Deletes a fresh user twice. The first post must confirm with its id and return a listing without
 * that login but still with admin. The second post must report that the user no longer exists.
 */
package edu.garvenex.pfc.drsimo.ccuoc;

import static edu.garvenex.pfc.drsimo.ccuoc.Navegador.msg;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BorrarUsuarioIT {

	@Test
	public void borraElUsuarioYSoloUnaVez() throws Exception {
		Navegador nav = Navegador.admin();
		String login = Navegador.unico();
		// Empty email: alta accepts it, as ValidacionIT also checks.
		int id = Navegador.id(nav.alta(login, "Borrable", ""));

		String pagina = nav.post("borrarUsuario.do", "idUsuario", String.valueOf(id));
		assertTrue(pagina, pagina.contains(msg("okdeluser") + " (Id: " + id + ")."));
		assertFalse(pagina, pagina.contains(login));
		assertTrue("el resto sigue", pagina.contains("<td>admin</td>"));

		String otraVez = nav.post("borrarUsuario.do", "idUsuario", String.valueOf(id));
		assertTrue(otraVez, otraVez.contains("No existe tal Usuario"));
	}
}
