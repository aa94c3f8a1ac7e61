/*
 * Creates a booking for one adult and one child on flight 1005. It checks that looking it up by
 * code and email shows the flight, both passengers and the contact, and that an unknown code gives
 * the not-found message.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings;

import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.cerca;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.passatgers;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Consultar una reserva pel codi i l'email (ConsultarReservaAction); un codi desconegut mostra l'error. */
public class ConsultarReservaIT {

	@Test
	public void consultaPerCodiIEmail_iCodiDesconegut() throws Exception {
		Navegador n = new Navegador();
		String email = Navegador.emailUnic();
		String codi = n.reserva(cerca(1, "BCN", "PMI", "16/06/2027", "", 1, 1, 0), "svolan=1005",
				passatgers(1, 1, 0, email));
		try {
			String p = n.post("ConsultarReserva.do", "nconfirmacio=" + codi + "&nmail=" + email);
			assertTrue(p, p.contains("Reserva " + codi) && p.contains("<td>1005</td>"));
			assertTrue(p, p.contains("<li>Adult1 Prova</li>") && p.contains("<li>Nen1 Prova</li>"));
			assertTrue(p, p.contains("Sra. Maria Puig") && p.contains(email));

			// The test relies on no booking having the code ZZZZZZ.
			p = n.post("ConsultarReserva.do", "nconfirmacio=ZZZZZZ&nmail=" + email);
			assertTrue(p, p.contains("No hi ha cap reserva amb aquest codi i aquest email."));
		} finally {
			// Deleting in finally removes the booking even when an assertion fails, so repeated
			// runs do not drain the flight's seats.
			n.post("EliminarReserva.do", "nconfirmacio=" + codi);
		}
	}
}
