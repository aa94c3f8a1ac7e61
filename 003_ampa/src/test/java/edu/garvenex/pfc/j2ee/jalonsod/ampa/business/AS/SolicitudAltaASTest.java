/*
 * Follows a sign-up request through SolicitudAltaAS: creating, accepting, cancelling, and
 * rejecting an incomplete request. After each step it checks whether the user is still pending and
 * what member, if any, it produced.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import static org.junit.Assert.*;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudSocio;

import org.junit.Test;

public class SolicitudAltaASTest {

	/**
	 * Scans the whole pending list returned by getSolicitudesSocio for this user name.
	 */
	private static boolean pendiente(String usuario) {
		for (SolicitudSocio s : new SolicitudAltaAS().getSolicitudesSocio())
			if (s.getUsuario().equals(usuario))
				return true;
		return false;
	}

	@Test
	public void solicitudAceptadaPasaASocioConPadresYAlumnos() {
		String usuario = Socios.nuevoUsuario("acepta");
		// The count is taken before creating the request, so the check below holds even when other
		// requests are already pending.
		int antes = new SolicitudAltaAS().getNumSolicitudesPendientes();
		assertTrue(new SolicitudAltaAS().crearSolicitudSocio(Socios.solicitud(usuario)));
		assertEquals(antes + 1, new SolicitudAltaAS().getNumSolicitudesPendientes());
		assertTrue(pendiente(usuario));

		assertTrue(new SolicitudAltaAS().validarSolicitud(usuario));
		assertFalse(pendiente(usuario));
		Socio socio = new SociosAS().getSocio(usuario);
		assertEquals("pw", socio.getPassword());
		assertEquals("S", socio.getTipo());
		assertEquals("S", socio.getValido());
		assertEquals(2, socio.getPadres().size());
		assertEquals(1, socio.getAlumnos().size());
		assertEquals("Pau", socio.getAlumnos().get(0).getNombre());
		// Una solicitud ya aceptada no se acepta otra vez
		assertFalse(new SolicitudAltaAS().validarSolicitud(usuario));
		assertTrue(new SociosAS().eliminarSocio(usuario));
	}

	@Test
	public void solicitudAnuladaOIncompletaNoDaSocio() {
		String usuario = Socios.nuevoUsuario("anula");
		assertTrue(new SolicitudAltaAS().crearSolicitudSocio(Socios.solicitud(usuario)));
		// Un segundo alta con el mismo usuario choca con la primera
		assertFalse(new SolicitudAltaAS().crearSolicitudSocio(Socios.solicitud(usuario)));
		assertTrue(new SolicitudAltaAS().anularSolicitud(usuario));
		assertFalse(pendiente(usuario));
		// A second cancel fails, and a cancelled request can neither be accepted nor leave a user
		// behind.
		assertFalse(new SolicitudAltaAS().anularSolicitud(usuario));
		assertFalse(new SolicitudAltaAS().validarSolicitud(usuario));
		assertNull(new SeguridadAS().getUsuario(usuario));

		SolicitudSocio sinNombre = Socios.solicitud(Socios.nuevoUsuario("incompleta"));
		// A first parent without a name makes the whole request fail, and nothing is left pending.
		sinNombre.getPadres().get(0).setNombre(null);
		assertFalse(new SolicitudAltaAS().crearSolicitudSocio(sinNombre));
		assertFalse(pendiente(sinNombre.getUsuario()));
	}
}
