/*
 * Checks the login result codes SeguridadAS gives for the admin account, a just-accepted member, a
 * wrong password and an unknown name. It then checks that getUsuario returns the Administrador or
 * Socio subtype. The member is deleted at the end, but a failing assert before that leaves it in
 * the store.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import static org.junit.Assert.*;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Administrador;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;

import org.junit.Test;

public class SeguridadASTest {

	@Test
	public void codigosDeLogin() {
		String socio = Socios.socioAceptado("login");
		assertEquals(ConstantesNegocio.LOGIN_ADMIN, new SeguridadAS().login(new Usuario("admin", "admin", null)));
		assertEquals(ConstantesNegocio.LOGIN_SOCIO, new SeguridadAS().login(new Usuario(socio, "pw", null)));
		assertEquals(ConstantesNegocio.LOGIN_BADPASSWORD, new SeguridadAS().login(new Usuario("admin", "otra", null)));
		// The nanoTime suffix gives a user name that is unlikely to be registered.
		assertEquals(ConstantesNegocio.LOGIN_BADUSER, new SeguridadAS().login(new Usuario("nadie" + System.nanoTime(), "admin", null)));
		// LoginModel convierte el usuario leido en su subclase
		assertTrue(new SeguridadAS().getUsuario("admin") instanceof Administrador);
		assertTrue(new SeguridadAS().getUsuario(socio) instanceof Socio);
		assertTrue(new SociosAS().eliminarSocio(socio));
	}
}
