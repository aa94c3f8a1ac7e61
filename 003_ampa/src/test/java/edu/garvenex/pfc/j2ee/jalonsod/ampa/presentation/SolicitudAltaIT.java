/*
 * Posts the sign-up form four ways: incomplete, without the first parent's name, complete, and
 * again with the same user. It checks the message each case gets, and that the saved request is
 * listed for the admin.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

public class SolicitudAltaIT {

	@Test
	public void solicitarAltaYRechazoDeLaIncompleta() throws Exception {
		Navegador n = new Navegador();
		assertTrue(n.get("/solicitud.do").contains("name=\"fechaNacimientoAlumno6\""));
		String usuario = "solicita" + System.nanoTime();

		Map<String, String> incompleta = Navegador.solicitud(usuario);
		// A second pupil with only a name counts as incomplete data, and the form comes back with
		// the entered value.
		incompleta.put("nombreAlumno2", "Pau");
		String pagina = n.post("/solicitudConfirm.do", incompleta);
		assertTrue(pagina.contains("datos incompletos"));
		assertTrue(pagina.contains("value=\"Pau\""));

		Map<String, String> sinPadre = Navegador.solicitud(usuario);
		sinPadre.put("nombrePadre1", "");
		assertTrue(n.post("/solicitudConfirm.do", sinPadre).contains("No se ha podido guardar la solicitud"));

		assertTrue(n.post("/solicitudConfirm.do", Navegador.solicitud(usuario)).contains("Solicitud enviada"));
		assertTrue(Navegador.administrador().get("/solicitudes.do").contains("<td>" + usuario + "</td>"));
		// El mismo usuario no puede pedir el alta dos veces
		assertTrue(n.post("/solicitudConfirm.do", Navegador.solicitud(usuario)).contains("No se ha podido guardar la solicitud"));
	}
}
