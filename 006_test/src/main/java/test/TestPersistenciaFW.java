/*
 * Drives the persistence framework end to end inside one transaction. It opens a session and
 * inserts two airports and one flight. It then runs a search by example and a raw SQL query, and
 * commits. Any exception is printed and rolls the transaction back. The finally block closes the
 * transaction whether the work succeeded or failed.
 */
package test;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import test.exemple.beans.catwings.AeroportVO;
import test.exemple.beans.catwings.VolVO;

public class TestPersistenciaFW {
	public static void main(String[] args) throws DBException{
		System.out.println("Iniciant el test per provar el funcionament del FW ... ");
		
		SessionFW session = null;
		
		try {
			session = SessionFWFactory.getInstance().createSessionFW();
			// Commit and rollback below go through getTransactionFW, so this call comes before any
			// insert.
			session.newTransaction(false);
			
			AeroportVO aeroport1 = new AeroportVO();
			aeroport1.setCodiIata("AMS");
			aeroport1.setNom("Aeroport de Schiphol");
			aeroport1.setCiutat("Amsterdam");
			session.insert(aeroport1);
			
			AeroportVO aeroport2 = new AeroportVO();
			aeroport2.setCodiIata("BCN");
			aeroport2.setNom("Aeroport de Barcelona - El Prat");
			aeroport2.setCiutat("Barcelona");
			session.insert(aeroport2);
			
			VolVO vol = new VolVO();
			vol.setNumVol(1401);
			// Origin and destination are the airport codes inserted just above, stored as plain
			// strings.
			vol.setOrigen("BCN");
			vol.setDesti("AMS");
			vol.setHoraSortida("18:00");
			vol.setDataSortida("30/01/2013");
			vol.setHoraArribada("20:50");
			vol.setDataArribada("30/01/2013");
			vol.setNumPlaces(180);
			vol.setPreuVol(50);
			session.insert(vol);
			
			AeroportVO aeroportSearch = new AeroportVO();
			aeroportSearch.setId(3);
			// Only the id is set on the search object, and the returned list is not kept.
			session.findListFromObj(aeroportSearch);
			
			session.findListFromQuery("SELECT * FROM AEROPORT", new AeroportVO());
			session.getTransactionFW().commit();
			
		} catch (Exception e) {
			System.err.println("Error : " + e.getMessage());
			// The session stays null if the factory call threw, so this guard avoids a
			// NullPointerException. A failure inside rollback or close escapes main as
			// DBException.
			if (session != null) {
				session.getTransactionFW().rollback();
			}
		}finally{
			if (session != null) {
				session.closeTransaction();
			}
			System.out.println("Proc\u00c3\u00a9s de test per provar el funcionament del FW finalitzat!");
		}
	}
}
