/*
 * Runs the framework's session against the live database. Each test takes a session from the
 * factory, opens a transaction, works on it, then commits or rolls back and closes the
 * transaction. Writing tests open with newTransaction(false) and commit or roll back by hand,
 * while read-only lookups call newTransaction(). findById opens its own session, so it sees only
 * what a finished transaction left in the table. Every inserted row gets a name from unique(), so
 * searches by name do not match rows left by earlier runs.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Mapper;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFWFactory;

import java.sql.Timestamp;
import java.util.List;

import org.junit.Test;

/** Una sessió del framework sobre la base de dades catwings: escriptura amb commit i rollback. */
public class SessionFWTest {

	/** Bean amb una propietat Timestamp, com la d'una columna DATETIME d'un bean generat. */
	@Mapper
	public static class DataTestVO {
		Timestamp data;
		public void setData(Timestamp data) { this.data = data; }
		@Column(name = "DATA", type = "DATETIME")
		public Timestamp getData() { return data; }
	}

	private static String unique() {
		// The nanosecond clock gives each call in one run a different name with the "fwtest-"
		// prefix.
		return "fwtest-" + System.nanoTime();
	}

	private static List<Object> findById(int id) throws Exception {
		SessionFW session = SessionFWFactory.getInstance().createSessionFW();
		session.newTransaction();
		try {
			// The id is joined straight into the SQL text. The empty AeroportTestVO tells the
			// session which bean class to fill from each row.
			return session.findListFromQuery("SELECT * FROM AEROPORT WHERE ID=" + id, new AeroportTestVO());
		} finally {
			// The transaction is closed in finally, so a failed query does not leave it open.
			session.closeTransaction();
		}
	}

	@Test
	public void insertFindUpdateDeleteWithCommit() throws Exception {
		String nom = unique();
		SessionFW session = SessionFWFactory.getInstance().createSessionFW();
		session.newTransaction(false);
		// The id is null so the database generates it. insert returns the new key, which must be
		// positive.
		int id = session.insert(new AeroportTestVO(null, "TST", nom, "Girona"));
		assertTrue(id > 0);

		// A bean with only the id set is used as the lookup, and it must match exactly one row.
		List<Object> found = session.findListFromObj(new AeroportTestVO(id, null, null, null));
		assertEquals(1, found.size());
		AeroportTestVO aeroport = (AeroportTestVO) found.get(0);
		assertEquals(Integer.valueOf(id), aeroport.getId());
		assertEquals(nom, aeroport.getNom());
		assertEquals("TST", aeroport.getCodiIata());

		// The apostrophe in the new city checks the quote escaping inside UPDATE.
		aeroport.setCiutat("L'Hospitalet");
		session.update(aeroport);
		// The commit must come before closeTransaction, so that the separate session in findById
		// sees the new city.
		session.getTransactionFW().commit();
		session.closeTransaction();

		found = findById(id);
		assertEquals("L'Hospitalet", ((AeroportTestVO) found.get(0)).getCiutat());

		session = SessionFWFactory.getInstance().createSessionFW();
		session.newTransaction(false);
		session.delete(aeroport);
		session.getTransactionFW().commit();
		session.closeTransaction();
		// The delete was committed, so a fresh session finds no row with that id.
		assertTrue(findById(id).isEmpty());
	}

	@Test
	public void rollbackLeavesNothing() throws Exception {
		String nom = unique();
		SessionFW session = SessionFWFactory.getInstance().createSessionFW();
		session.newTransaction(false);
		int id = session.insert(new AeroportTestVO(null, "TST", nom, "Girona"));
		// The new row is visible inside its own transaction before the rollback.
		assertEquals(1, session.findListFromObj(new AeroportTestVO(id, null, null, null)).size());
		session.getTransactionFW().rollback();
		session.closeTransaction();

		assertTrue(findById(id).isEmpty());
		session = SessionFWFactory.getInstance().createSessionFW();
		session.newTransaction();
		try {
			// The name check is separate from the id check, so the row must be gone whatever key
			// was handed out.
			assertTrue(session.findListFromQuery("SELECT * FROM AEROPORT WHERE NOM='" + nom + "'", new AeroportTestVO()).isEmpty());
		} finally {
			session.closeTransaction();
		}
	}

	@Test
	public void datetimeIsReadIntoATimestamp() throws Exception {
		SessionFW session = SessionFWFactory.getInstance().createSessionFW();
		session.newTransaction();
		try {
			// The alias DATA matches the @Column name, so the DATETIME value is set into the
			// bean's Timestamp property. This bean carries @Mapper rather than @Entity.
			List<Object> found = session.findListFromQuery("SELECT CAST('2026-03-01 10:30:00' AS DATETIME) AS DATA", new DataTestVO());
			assertEquals(Timestamp.valueOf("2026-03-01 10:30:00"), ((DataTestVO) found.get(0)).getData());
		} finally {
			session.closeTransaction();
		}
	}
}
