/*
 * Books two adults on flight 1007 through the full web flow. It then checks the refund amount on
 * the cancellation page, deletes the booking, and confirms that the seats come back and the
 * booking can no longer be found.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings;

import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.cerca;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.passatgers;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.places;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.troba;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Cancel.lar: import a retornar (CancelarReservaAction) i eliminacio (EliminarReservaAction). */
public class CancelarReservaIT {

	@Test
	public void importARetornarIEliminacio() throws Exception {
		Navegador n = new Navegador();
		String email = Navegador.emailUnic();
		// Seat count read before booking, so the check after deletion proves that both seats were
		// returned.
		int abans = places(1007);
		String codi = n.reserva(cerca(1, "BCN", "LHR", "15/06/2027", "", 2, 0, 0), "svolan=1007",
				passatgers(2, 0, 0, email));

		String p = n.post("ConsultarReserva.do", "nconfirmacio=" + codi + "&nmail=" + email);
		// Sends only the inputs already on the consultation page, with nothing entered.
		p = n.envia(p, "CancelarReserva.do", "");
		// 70% de 120 per 2 passatgers
		assertEquals(168.0, Double.parseDouble(troba(p, "id=\"dinersretornar\">([0-9.]+)<")), 0.001);

		p = n.envia(p, "EliminarReserva.do", "");
		assertTrue(p, p.contains("La reserva " + codi + " s'ha eliminat."));
		assertEquals(abans, places(1007));
		// After deletion, the same code and email must give the not-found message.
		p = n.post("ConsultarReserva.do", "nconfirmacio=" + codi + "&nmail=" + email);
		assertTrue(p, p.contains("No hi ha cap reserva"));
	}
}
