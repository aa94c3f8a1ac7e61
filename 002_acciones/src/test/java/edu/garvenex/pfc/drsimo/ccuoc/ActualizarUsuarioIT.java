/*
 * Tests actualizarUsuario.do over HTTP with an admin session. The first test creates a user with
 * Navegador.alta, rewrites every field, checks the confirmation and the listing, then deletes the
 * user. The second test posts an id no user should have and expects the error text and the edit
 * form back.
 */
package edu.garvenex.pfc.drsimo.ccuoc;

import static edu.garvenex.pfc.drsimo.ccuoc.Navegador.msg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActualizarUsuarioIT {

	@Test
	public void actualizaLosDatosDelUsuario() throws Exception {
		Navegador nav = Navegador.admin();
		String login = Navegador.unico();
		int id = Navegador.id(nav.alta(login, "Antes", "antes@uoc.edu"));

		String pagina = nav.post("actualizarUsuario.do", "idUsuario", String.valueOf(id), "login", login, "password", "pw2",
				"nombre", "Despues", "apellido", "Cambiado", "email", "despues@uoc.edu", "numTrofeos", "7");
		// The apostrophes around the name come escaped as &#039;. The shown name is nombre plus
		// apellido: "Despues Cambiado".
		assertTrue(pagina, pagina.contains(msg("okmoduser") + " (&#039;Despues Cambiado&#039; - Id: " + id + ")."));
		// Navegador.id takes the first "Id: n)" in the page, so the confirmation must carry the id
		// given at creation.
		assertEquals(id, Navegador.id(pagina));
		String lista = nav.get("listUsuarios.do");
		assertTrue(lista, lista.contains("<td>" + login + "</td><td>Despues</td>"));
		assertTrue(lista, lista.contains("<td>Cambiado</td><td>despues@uoc.edu</td><td>7</td>"));
		// The old value must be overwritten, not kept next to the new one.
		assertFalse(lista, lista.contains("antes@uoc.edu"));
		// Cleanup runs only if every assertion passed. The nanoTime-based login from unico keeps a
		// leftover row from clashing with later runs.
		nav.post("borrarUsuario.do", "idUsuario", String.valueOf(id));
	}

	@Test
	public void unIdQueNoExisteDaError() throws Exception {
		Navegador nav = Navegador.admin();
		// The error page still comes back as HTTP 200, since Navegador.enviar throws on any other
		// status.
		String pagina = nav.post("actualizarUsuario.do", "idUsuario", "999999999", "login", Navegador.unico(), "password", "pw",
				"nombre", "Nadie", "email", "nadie@uoc.edu");
		assertTrue(pagina, pagina.contains("Error al Actualizar el Usuario"));
		assertTrue("vuelve al formulario de edición", pagina.contains("Editar usuario"));
	}
}
