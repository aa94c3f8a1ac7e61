/*
 * Tests the admin side of member management. The list links to each member's record, and a record
 * shows the sign-up data, while an unknown user gives the error page. End of course marks the
 * member invalid, and deleting a member who holds an enrolment ends their access.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import static org.junit.Assert.*;

import org.junit.Test;

public class SociosAdminIT {

	@Test
	public void listaFichaFinDeCursoYBaja() throws Exception {
		String usuario = Navegador.socioNuevo("admin");
		Navegador admin = Navegador.administrador();
		assertTrue(admin.get("/socios.do").contains("socioFicha.do?usuario=" + usuario));
		String ficha = admin.get("/socioFicha.do?usuario=" + usuario);
		assertTrue(ficha.contains("Marta García López, 12345678Z"));
		assertTrue(ficha.contains("Lucía Pérez García, 2A, 04/03/2017"));
		// Only the date format is checked, because the request date depends on when the test ran.
		assertTrue(ficha.matches("(?s).*Fecha de solicitud: \\d\\d/\\d\\d/\\d{4}.*"));
		assertTrue(admin.get("/socioFicha.do?usuario=nadie" + System.nanoTime()).contains("<h1>Error"));

		assertTrue(admin.post("/finCurso.do").contains("Fichas de socio invalidadas"));
		assertTrue(Navegador.socio(usuario).get("/home.do").contains("válida este curso: no"));

		Navegador socio = Navegador.socio(usuario);
		socio.post("/inscripcionAltaConfirm.do", "Submit", "Confirm", "idActividad", "1", "idAlumno1", alumno(socio));
		String lista = admin.post("/socioBaja.do", "usuario", usuario);
		assertTrue(lista.contains("Socio dado de baja"));
		// The closing quote stops a longer user name that starts with this one from matching.
		assertFalse(lista.contains("socioFicha.do?usuario=" + usuario + "\""));
		assertTrue(Navegador.socio(usuario).get("/home.do").contains("AMPA: entrada"));
	}

	/** The id of the member's first pupil, as the inscription form offers it. */
	static String alumno(Navegador socio) throws Exception {
		String form = socio.get("/inscripcionAlta.do?idActividad=1");
		// The id is read from just after the idAlumno1 value marker up to the next double quote.
		int i = form.indexOf("name=\"idAlumno1\" value=\"") + "name=\"idAlumno1\" value=\"".length();
		return form.substring(i, form.indexOf('"', i));
	}
}
