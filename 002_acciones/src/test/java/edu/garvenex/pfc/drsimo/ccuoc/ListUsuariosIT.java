/*
 * Checks, as admin, that listUsuarios.do shows the admin row and offers a delete link.
 */
package edu.garvenex.pfc.drsimo.ccuoc;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ListUsuariosIT {

	@Test
	public void listaLosUsuariosDeLaBBDD() throws Exception {
		Navegador nav = Navegador.admin();
		String lista = nav.get("listUsuarios.do");
		assertTrue(lista, lista.contains("<td>admin</td><td>Administrador</td>"));
		assertTrue(lista, lista.contains("borrarUsuario.do"));
	}
}
