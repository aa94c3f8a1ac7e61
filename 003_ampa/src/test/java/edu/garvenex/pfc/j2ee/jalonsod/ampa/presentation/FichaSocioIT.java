/*
 * Integration test of the member's record page. It reads the form, sends it back with changed
 * fields, and checks that Confirm saves while Cancel does not. It also checks that a form posted
 * after another member logs in with the same cookies saves nothing.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import static org.junit.Assert.*;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class FichaSocioIT {

	/** The fields of the form as the page fills them, the way a browser would send them back. */
	static Map<String, String> campos(String pagina) {
		Map<String, String> form = new LinkedHashMap<>();
		// Matches input tags written as name, an optional size, then value, in that order. For
		// example, name="cursoAlumno1" size="4" value="2A" yields cursoAlumno1 mapped to 2A.
		// Attributes in any other order are not picked up.
		Matcher m = Pattern.compile("name=\"([A-Za-z0-9]+)\" (?:size=\"\\d+\" )?value=\"([^\"]*)\"").matcher(pagina);
		while (m.find())
			form.put(m.group(1), m.group(2));
		return form;
	}

	@Test
	public void verYGuardarLaFicha() throws Exception {
		String usuario = Navegador.socioNuevo("ficha");
		Navegador socio = Navegador.socio(usuario);
		String pagina = socio.get("/ficha.do");
		assertTrue(pagina.contains("value=\"Marta\""));
		assertTrue(pagina.contains("value=\"2017-03-04\""));

		Map<String, String> form = campos(pagina);
		form.put("direccion", "Plaza Nueva 7");
		form.put("cursoAlumno1", "3A");
		form.put("Submit", "Confirm");
		pagina = socio.post("/fichaConfirm.do", form);
		assertTrue(pagina.contains("Ficha guardada"));
		// A new login reads the record back, so the values come from a different session than the
		// one that posted them.
		pagina = Navegador.socio(usuario).get("/ficha.do");
		assertTrue(pagina.contains("value=\"Plaza Nueva 7\""));
		assertTrue(pagina.contains("value=\"3A\""));
		assertTrue(pagina.contains("value=\"2017-03-04\""));

		form.put("direccion", "Cancelada 1");
		form.put("Submit", "Cancel");
		assertTrue(socio.post("/fichaConfirm.do", form).contains("<h1>Socio " + usuario));
		assertFalse(socio.get("/ficha.do").contains("Cancelada 1"));

		// A form left open while another member logs in on the same browser saves nothing and keeps that member
		String otro = Navegador.socioNuevo("otro");
		socio.post("/login.do", "usuario", otro, "password", "pw");
		form.put("Submit", "Confirm");
		assertTrue(socio.post("/fichaConfirm.do", form).contains("No se ha podido guardar la ficha"));
		assertTrue(socio.get("/home.do").contains("<h1>Socio " + otro));
	}
}
