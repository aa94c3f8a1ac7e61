/*
 * Checks that a member who leaves the association gets 403 on the record page and can no longer
 * log in.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import static org.junit.Assert.*;

import org.junit.Test;

public class SocioBajaIT {

	@Test
	public void darseDeBajaDelAmpa() throws Exception {
		String usuario = Navegador.socioNuevo("baja");
		Navegador socio = Navegador.socio(usuario);
		assertTrue(socio.post("/baja.do").contains("Se ha dado de baja"));
		assertEquals(403, status(socio, "/ficha.do"));
		assertTrue(socio.post("/login.do", "usuario", usuario, "password", "pw").contains("El usuario no existe"));
	}

	/**
	 * Returns the status left by the get.
	 */
	static int status(Navegador n, String path) throws Exception {
		n.get(path);
		return n.status;
	}
}
