/*
 * Creates two requests, accepts one and rejects the other from the admin list, and checks that
 * only the accepted user can then log in.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import static org.junit.Assert.*;

import org.junit.Test;

public class SolicitudAltaPendienteIT {

	@Test
	public void aceptarYRechazarSolicitudes() throws Exception {
		// Each name comes from its own nanoTime call, so every run uses new names.
		String acepta = "acepta" + System.nanoTime(), rechaza = "rechaza" + System.nanoTime();
		new Navegador().post("/solicitudConfirm.do", Navegador.solicitud(acepta));
		new Navegador().post("/solicitudConfirm.do", Navegador.solicitud(rechaza));
		Navegador admin = Navegador.administrador();
		String lista = admin.get("/solicitudes.do");
		assertTrue(lista.contains("<td>" + acepta + "</td>"));
		assertTrue(lista.contains("Marta García López (12345678Z)"));

		lista = admin.post("/solicitudValidar.do", "usuario", acepta);
		assertTrue(lista.contains("Solicitud aceptada"));
		assertFalse(lista.contains("<td>" + acepta + "</td>"));
		lista = admin.post("/solicitudAnular.do", "usuario", rechaza);
		assertTrue(lista.contains("Solicitud rechazada"));
		assertFalse(lista.contains("<td>" + rechaza + "</td>"));
		// Rejecting the same request a second time fails.
		assertTrue(admin.post("/solicitudAnular.do", "usuario", rechaza).contains("No se ha podido rechazar"));

		assertTrue(Navegador.socio(acepta).get("/home.do").contains("<h1>Socio " + acepta));
		// The rejected user never became a member, so login leaves the browser on the entry page.
		assertTrue(Navegador.socio(rechaza).get("/home.do").contains("AMPA: entrada"));
	}
}
