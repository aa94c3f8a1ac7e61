/*
 * Checks the front controller's access and parameter rules through the ampa pages. Role-restricted
 * jobs answer 403 to other sessions, while the sign-up page stays open to anonymous users. Unknown
 * paths answer 404, and unconvertible dates or integers answer 400.
 */
package edu.garvenex.pfc.j2ee.jalonsod.mtp;

import static org.junit.Assert.*;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.Navegador;

import java.util.Map;

import org.junit.Test;

/** The controller's own rules, through the ampa mapping. */
public class FrontControllerIT {

	/**
	 * Returns the status of a GET and discards the body.
	 */
	private static int status(Navegador n, String path) throws Exception {
		n.get(path);
		return n.status;
	}

	@Test
	public void cadaTrabajoSoloParaSuRol() throws Exception {
		Navegador anonimo = new Navegador();
		assertEquals(403, status(anonimo, "/socios.do"));
		assertEquals(403, status(anonimo, "/ficha.do"));
		assertEquals(404, status(anonimo, "/noexiste.do"));
		assertEquals(200, status(anonimo, "/solicitud.do"));

		Navegador socio = Navegador.socio(Navegador.socioNuevo("rol"));
		assertEquals(403, status(socio, "/socios.do"));
		socio.post("/finCurso.do");
		assertEquals(403, socio.status);
		assertEquals(200, status(socio, "/inscripciones.do"));

		Navegador admin = Navegador.administrador();
		assertEquals(403, status(admin, "/inscripciones.do"));
		assertEquals(200, status(admin, "/socios.do"));
		// After logout the session holds no role, so the admin page is refused again.
		admin.get("/logout.do");
		assertEquals(403, status(admin, "/socios.do"));
	}

	@Test
	public void conversionDeParametros() throws Exception {
		Navegador n = new Navegador();
		Map<String, String> form = Navegador.solicitud("fecha" + System.nanoTime());
		// Both a dd/MM/yyyy date and a day that does not exist are rejected with 400. The date
		// parameter therefore has to be a real yyyy-MM-dd date.
		form.put("fechaNacimientoAlumno1", "04/03/2017");
		n.post("/solicitudConfirm.do", form);
		assertEquals(400, n.status);
		form.put("fechaNacimientoAlumno1", "2017-02-30");
		n.post("/solicitudConfirm.do", form);
		assertEquals(400, n.status);

		Navegador socio = Navegador.socio(Navegador.socioNuevo("entero"));
		// A non-numeric idActividad fails conversion and gets 400.
		assertEquals(400, status(socio, "/inscripcionAlta.do?idActividad=uno"));
		// Un campo vacio llega como null: baja sin padre ni alumno no pasa validateBaja
		assertTrue(socio.post("/inscripcionBaja.do", "idActividad", "1", "idPadre", "", "idAlumno", "").contains("<h1>Error"));
	}
}
