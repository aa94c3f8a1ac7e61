/*
 * Checks that the home page offers the search form and that a search lists outbound flights as
 * svolan choices, with svoltor choices and the reversed route only for a round trip.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings;

import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.cerca;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Cerca de vols des de la pagina d'inici (IniciAction, BuscarVolsAction). */
public class CercaVolsIT {

	@Test
	public void cercaNomesAnadaIAnadaITornada() throws Exception {
		Navegador n = new Navegador();
		assertTrue(n.get("").contains("action=\"BuscarVols.do\""));

		String p = n.post("BuscarVols.do", cerca(1, "BCN", "MAD", "15/06/2027", "", 2, 0, 0));
		assertTrue(p, p.contains("name=\"svolan\" value=\"1001\"") && p.contains("name=\"svolan\" value=\"1002\""));
		assertTrue(p, p.contains("<td>Barcelona (BCN)</td><td>Madrid (MAD)</td>"));
		// A one-way search (type 1) must render no return-flight input at all.
		assertFalse(p, p.contains("svoltor"));

		// Type 2 with one adult and one child; return flights 1003 and 1004 must appear, with
		// origin and destination swapped.
		p = n.post("BuscarVols.do", cerca(2, "BCN", "MAD", "15/06/2027", "22/06/2027", 1, 1, 0));
		assertTrue(p, p.contains("name=\"svolan\" value=\"1001\""));
		assertTrue(p, p.contains("name=\"svoltor\" value=\"1003\"") && p.contains("name=\"svoltor\" value=\"1004\""));
		assertTrue(p, p.contains("<td>Madrid (MAD)</td><td>Barcelona (BCN)</td>"));
	}
}
