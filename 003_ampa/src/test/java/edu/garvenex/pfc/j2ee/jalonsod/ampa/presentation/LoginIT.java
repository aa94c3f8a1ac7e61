/*
 * Takes the login page through both failure messages, then an admin session ended by logout, then
 * a member login whose home page names that member.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import static org.junit.Assert.*;

import org.junit.Test;

public class LoginIT {

	@Test
	public void entrarInicioYSalir() throws Exception {
		Navegador n = new Navegador();
		assertTrue(n.get("/").contains("AMPA: entrada"));
		assertTrue(n.post("/login.do", "usuario", "admin", "password", "mala").contains("Contraseña incorrecta"));
		// The nanoTime suffix keeps the name from matching a registered user.
		assertTrue(n.post("/login.do", "usuario", "nadie" + System.nanoTime(), "password", "x").contains("El usuario no existe"));

		assertTrue(n.post("/login.do", "usuario", "admin", "password", "admin").contains("Administración del AMPA"));
		assertTrue(n.get("/home.do").contains("Solicitudes de alta pendientes"));
		assertTrue(n.get("/logout.do").contains("Sesión cerrada"));
		// After logout, the home page falls back to the entry page instead of the admin view.
		assertTrue(n.get("/home.do").contains("AMPA: entrada"));

		String usuario = Navegador.socioNuevo("entra");
		assertTrue(n.post("/login.do", "usuario", usuario, "password", "pw").contains("<h1>Socio " + usuario));
		assertTrue(n.get("/home.do").contains("<h1>Socio " + usuario));
	}
}
