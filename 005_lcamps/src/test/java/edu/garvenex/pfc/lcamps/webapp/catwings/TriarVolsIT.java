/*
 * Walks a round trip for two adults and one infant through flight choice, passenger entry and
 * payment up to the confirmation page. At each step it checks the flights, the total price and the
 * passenger fields, and it never creates a booking.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings;

import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.cerca;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.passatgers;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Triar vols, entrar passatgers i pagament (SeleccionarVolsAction, DadesPagamentAction, ConfirmarVolAction). */
public class TriarVolsIT {

	@Test
	public void vols_passatgers_pagament_i_confirmacio() throws Exception {
		Navegador n = new Navegador();
		n.get("Inici.do");
		// Two adults, no children and one infant, so the passenger page should show adult and
		// infant fields only.
		String p = n.post("BuscarVols.do", cerca(2, "BCN", "MAD", "15/06/2027", "22/06/2027", 2, 0, 1));

		p = n.envia(p, "SeleccionarVols.do", "svolan=1002&svoltor=1003");
		assertTrue(p, p.contains("<td>1002</td>") && p.contains("<td>1003</td>"));
		// (75 + 65) per 2 adults; l'infant no paga
		assertTrue(p, p.contains("Preu total: 280 "));
		assertTrue(p, p.contains("name=\"nomadult2\"") && p.contains("name=\"nominfant1\""));
		// Fields are numbered from 1 for each passenger type, so two adults give no nomadult3 and
		// zero children give no nomnen1.
		assertFalse(p, p.contains("name=\"nomadult3\"") || p.contains("name=\"nomnen1\""));

		p = n.envia(p, "DadesPagament.do", passatgers(2, 0, 1, Navegador.emailUnic()));
		assertTrue(p, p.contains("<td>1002</td>") && p.contains("Preu total: 280 ") && p.contains("name=\"numtarjeta\""));

		p = n.envia(p, "ConfirmarVol.do", Navegador.PAGAMENT);
		assertTrue(p, p.contains("Vol d'anada 1002") && p.contains("Vol de tornada 1003"));
		assertTrue(p, p.contains("Adult1 Prova (adult)") && p.contains("Adult2 Prova (adult)")
				&& p.contains("Infant1 Prova (infant)"));
		// The confirmation page must still offer the CrearReserva.do form, which this test never
		// submits.
		assertTrue(p, p.contains("VISA, Maria Puig. Preu total: 280 ") && p.contains("action=\"CrearReserva.do\""));
	}
}
