package edu.garvenex.pfc.lcamps.webapp.catwings;

import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.cerca;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.passatgers;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.places;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.troba;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Regles de ReservaServiceImpl en un viatge d'anada i tornada amb un adult, un nen i un infant:
 * l'infant no ocupa placa ni compta a l'import a retornar, que inclou el vol de tornada, i
 * l'eliminacio torna les places als dos vols i esborra tots els passatgers.
 */
public class ReservaServiceRulesIT {

	@Test
	public void anadaITornadaAmbInfant_importIPlaces() throws Exception {
		Navegador n = new Navegador();
		String email = Navegador.emailUnic();
		int anada = places(1005);
		int tornada = places(1006);
		String codi = n.reserva(cerca(2, "BCN", "PMI", "16/06/2027", "23/06/2027", 1, 1, 1),
				"svolan=1005&svoltor=1006", passatgers(1, 1, 1, email));
		assertEquals(anada - 2, places(1005));
		assertEquals(tornada - 2, places(1006));
		assertEquals(3, Navegador.passatgerDAO().selectPassatgers(codi).size());

		String p = n.post("CancelarReserva.do", "nconfirmacio=" + codi);
		// 70% de (45 + 50) per 2 passatgers que paguen
		assertEquals(133.0, Double.parseDouble(troba(p, "id=\"dinersretornar\">([0-9.]+)<")), 0.001);

		n.post("EliminarReserva.do", "nconfirmacio=" + codi);
		assertEquals(anada, places(1005));
		assertEquals(tornada, places(1006));
		assertTrue(Navegador.passatgerDAO().selectPassatgers(codi).isEmpty());
		assertNull(Navegador.passatgerDAO().selectContacte(codi));
	}
}
