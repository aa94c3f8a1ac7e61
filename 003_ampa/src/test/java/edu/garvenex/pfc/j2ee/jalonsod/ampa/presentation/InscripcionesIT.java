/*
 * Enrols a new member's first pupil in activity 1, drops the pupil, and enrols again. It then
 * checks that a stale form posted after another member logs in on the same browser enrols nobody.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import static org.junit.Assert.*;

import org.junit.Test;

public class InscripcionesIT {

	@Test
	public void inscribirseDarseDeBajaYVolver() throws Exception {
		Navegador socio = Navegador.socio(Navegador.socioNuevo("inscribe"));
		assertTrue(socio.get("/inscripciones.do").contains("inscripcionAlta.do?idActividad=1"));
		// The pupil id is read from the enrolment form, which lists the member's pupils by id.
		String idAlumno = SociosAdminIT.alumno(socio);
		String inscrito = "<td>Ajedrez</td><td>Lucía Pérez García</td>";

		String pagina = socio.post("/inscripcionAltaConfirm.do", "Submit", "Confirm", "idActividad", "1", "idAlumno1", idAlumno);
		assertTrue(pagina.contains("Inscripción hecha"));
		assertTrue(pagina.contains(inscrito));

		pagina = socio.post("/inscripcionBaja.do", "idActividad", "1", "idAlumno", idAlumno);
		assertTrue(pagina.contains("Baja de la actividad hecha"));
		assertFalse(pagina.contains(inscrito));
		// Without idAlumno the drop has nobody to remove, and the page shows the error heading.
		assertTrue(socio.post("/inscripcionBaja.do", "idActividad", "1").contains("<h1>Error"));

		// The returned id is ignored; the call only opens the enrolment form again before the
		// repost.
		SociosAdminIT.alumno(socio);
		pagina = socio.post("/inscripcionAltaConfirm.do", "Submit", "Confirm", "idActividad", "1", "idAlumno1", idAlumno);
		assertTrue(pagina.contains("Inscripción hecha"));
		assertTrue(pagina.contains(inscrito));

		// A form left open while another member logs in on the same browser enrols nobody of the first
		socio.post("/login.do", "usuario", Navegador.socioNuevo("otro"), "password", "pw");
		pagina = socio.post("/inscripcionAltaConfirm.do", "Submit", "Confirm", "idActividad", "2", "idAlumno1", idAlumno);
		assertTrue(pagina.contains("No se ha podido hacer la inscripción"));
	}
}
