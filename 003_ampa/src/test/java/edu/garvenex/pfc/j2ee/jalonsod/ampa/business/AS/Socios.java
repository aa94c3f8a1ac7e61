package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudAlumno;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudPadre;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudSocio;

import java.util.Arrays;
import java.util.GregorianCalendar;

/** Test data: a sign-up request with two parents and one pupil under a name not used before. */
class Socios {

	static String nuevoUsuario(String prefijo) {
		return prefijo + System.nanoTime();
	}

	static SolicitudSocio solicitud(String usuario) {
		return new SolicitudSocio(usuario, "pw", "C/ Mayor 1",
				Arrays.asList(new SolicitudPadre(usuario, "Ana", "Ruiz", "11111111A", "ana@example.org", "600000001"),
						new SolicitudPadre(usuario, "Luis", "Sanz", "22222222B", null, null)),
				Arrays.asList(new SolicitudAlumno(usuario, "Pau", "Sanz Ruiz", "3B", new GregorianCalendar(2016, 4, 2).getTime())));
	}

	/** A member made the way the application makes them: request, then acceptance. */
	static String socioAceptado(String prefijo) {
		String usuario = nuevoUsuario(prefijo);
		if (!new SolicitudAltaAS().crearSolicitudSocio(solicitud(usuario)) || !new SolicitudAltaAS().validarSolicitud(usuario))
			throw new IllegalStateException("no se pudo dar de alta " + usuario);
		return usuario;
	}
}
