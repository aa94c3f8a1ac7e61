package edu.garvenex.pfc.lcamps.persistenciaFW.admin.session;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.impl.SessionFWImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

/**
 * Classe singleton que crea la SessionFW de la peçista que mebrà la instància de la TransactionFW.
 */
public class SessionFWFactory {
	
	private static SessionFWFactory instance;
	
	/**
	 * Constructor privat al no poder instanciar-se des de fora, únicament des del mètode getInstance().
	 */
	private SessionFWFactory() {}
	
	/**
	 * Obtenir instància de la SessionFWFactory
	 * @return SessionFWFactory - instància de la SessionFWFactory
	 */
	public static synchronized SessionFWFactory getInstance() {
		// The factory is created lazily under the class lock and never reset.
		if(instance == null){
			instance = new SessionFWFactory();
		}
		return instance;
	}
	
	/**
	 * Crear la SessionFW
	 * @return SessionFW - instància de la SessionFW
	 */
	public SessionFW createSessionFW() throws DBException {
		// Every call returns a new session; only the factory itself is shared.
		return new SessionFWImpl();
	}

}
