/*
 * Logs in as admin and checks the welcome and the admin's email. It then logs out and checks the
 * farewell and that the logout link is gone. A wrong password must show errlogin1 and no welcome.
 */
package edu.garvenex.pfc.drsimo.ccuoc;

import static edu.garvenex.pfc.drsimo.ccuoc.Navegador.msg;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginIT {

	@Test
	public void entraConSuPasswordYSale() throws Exception {
		// A new Navegador has an empty cookie store, so no session exists before loginAdmin.
		Navegador nav = new Navegador();
		String home = nav.loginAdmin();
		assertTrue(home, home.contains("Bienvenido, Administrador"));
		assertTrue(home, home.contains("admin@ccuoc.edu"));

		String adios = nav.get("logout.do");
		assertTrue(adios, adios.contains(msg("oklogout")));
		assertTrue(adios, adios.contains("Hasta pronto, Administrador"));
		assertFalse("sin menú tras salir", adios.contains("logout.do"));
	}

	@Test
	public void passwordIncorrectoNoEntra() throws Exception {
		String pagina = new Navegador().post("login.do", "usuario", "admin", "password", "otra");
		assertTrue(pagina, pagina.contains(msg("errlogin1")));
		assertFalse(pagina, pagina.contains("Bienvenido"));
	}
}
