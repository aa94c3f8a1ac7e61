/*
 * Integration tests for creating bookings through the web flow. One checks the seat count and the
 * stored contact and passenger rows through the application's DAO. The other sends eight bookings
 * at once to one flight to check that each takes its own seat. Both delete what they created in
 * finally blocks.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings;

import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.cerca;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.passatgers;
import static edu.garvenex.pfc.lcamps.webapp.catwings.Navegador.places;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.impl.PassatgerDAOImpl;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.PassatgerVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Test;

/** Crear una reserva de dos passatgers (CrearReservaAction). */
public class CrearReservaIT {

	@Test
	public void reservaDeDosAdultsTreuPlacesIGuardaPassatgers() throws Exception {
		Navegador n = new Navegador();
		String email = Navegador.emailUnic();
		int abans = places(1001);

		String codi = n.reserva(cerca(1, "BCN", "MAD", "15/06/2027", "", 2, 0, 0), "svolan=1001",
				passatgers(2, 0, 0, email));
		try {
			assertEquals(abans - 2, places(1001));
			PassatgerDAOImpl dao = Navegador.passatgerDAO();
			PassatgerVO contacte = dao.selectContacte(codi, email);
			assertNotNull(contacte);
			assertEquals("Maria", contacte.getNom());
			// The phone is sent as text but read back from the contact row as an Integer.
			assertEquals(Integer.valueOf(972000000), contacte.getTelf1());
			List<PassatgerVO> passatgers = dao.selectPassatgers(codi);
			assertEquals(2, passatgers.size());
			assertEquals("Adult1", passatgers.get(0).getNom());
			// The birth date, entered as separate day, month and year fields (1, 2, 1980), comes
			// back joined as 1/2/1980.
			assertEquals("1/2/1980", passatgers.get(0).getDataNaixement());
		} finally {
			n.post("EliminarReserva.do", "nconfirmacio=" + codi);
		}
	}

	/** Reserves alhora al mateix vol: cada una treu la seva placa (contactes d'inicials diferents, codis diferents). */
	@Test
	public void reservesAlhoraTreuenTotesLesPlaces() throws Exception {
		int abans = places(1002);
		// Eight threads for eight bookings, so all of them can be in flight at the same time.
		ExecutorService pool = Executors.newFixedThreadPool(8);
		List<Future<String>> reserves = new ArrayList<Future<String>>();
		for (int i = 0; i < 8; i++) {
			// Appending nomcontacte makes the contact name differ per booking (Ana, Bna, ... Hna
			// for i from 0 to 7); afegeix puts pairs into a map, so this later value replaces the
			// first name set by passatgers.
			String dades = passatgers(1, 0, 0, Navegador.emailUnic()) + "&nomcontacte=" + (char) ('A' + i) + "na";
			// Each task builds its own Navegador, so each booking runs in its own cookie session.
			reserves.add(pool.submit(() -> new Navegador().reserva(cerca(1, "BCN", "MAD", "15/06/2027", "", 1, 0, 0),
					"svolan=1002", dades)));
		}
		List<String> codis = new ArrayList<String>();
		try {
			for (Future<String> reserva : reserves) {
				// get waits for each booking and rethrows any failure inside an
				// ExecutionException.
				codis.add(reserva.get());
			}
			assertEquals(abans - 8, places(1002));
		} finally {
			// shutdown lets the submitted tasks finish but accepts no new ones.
			pool.shutdown();
			for (String codi : codis) {
				new Navegador().post("EliminarReserva.do", "nconfirmacio=" + codi);
			}
		}
	}
}
