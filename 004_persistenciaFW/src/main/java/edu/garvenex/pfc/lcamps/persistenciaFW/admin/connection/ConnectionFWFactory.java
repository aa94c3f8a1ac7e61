package edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.impl.ConnectionFWImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.config.PropertiesConfigFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Classe singleton que crea la connexió amb la base de dades els paràmetres de la qual ha d'obtenir del properties
 */
public class ConnectionFWFactory {
	
	private static final Logger log = Logger.getLogger(ConnectionFWFactory.class);
	
	private static ConnectionFWFactory instance;
	
	/**
	 * Shared by every getConnection call; replacing it with setConFW affects only connections
	 * opened afterwards.
	 */
	private ConnectionFW conFW;
	
	/**
	 * Constructor privat al no poder instanciar-se des de fora, únicament des del mètode getInstance().
	 */
	private ConnectionFWFactory() {}
	
	/**
	 * Obtenir instància de la ConnectionFWFactory
	 * <pre>
	 *   Si instance és null i l'estic inicialitzant la conexió ConnectionFW sorgeix un error de la inicialització
	 *   tinc un error DBException = 3, si no es proper el missatge 6.
	 * <pre> 
	 * @return ConnectionFWFactory - instància de la ConnectionFWFactory
	 */
	public static synchronized ConnectionFWFactory getInstance() throws DBException {
		// The synchronized method makes sure concurrent first callers create and configure only
		// one instance.
		if(instance == null){
			instance = new ConnectionFWFactory();
			// instance must be assigned before config(), because config() writes through the
			// static field; a failed config() leaves no instance, so the next call tries again.
			try {
				instance.config();
			} catch (DBException e) {
				instance = null;
				throw e;
			}
		}
		return instance;
	}
	
	/**
	 * Obtenir la connexió a la BBDD segons la configuració definida a ConnectionFW
	 * @return Connection - connexió a la BBDD segons la configuració definida a ConnectionFW
	 */
	public Connection getConnection() throws DBException {
		try {
			// Each call opens a new connection that the caller owns and must close. A SQLException
			// is rethrown as DBException 6.
			return DriverManager.getConnection(conFW.getUrl(), conFW.getUsuari(), conFW.getPassword());
		} catch (SQLException e) {
			log.error("Error obtenint la connexi\u00c3\u00b3: " + e.getMessage());
			throw new DBException(ErrorConstants.ERROR_GET_CONNECTION_CODI, ErrorConstants.ERROR_GET_CONNECTION_MSG, e);
		}
	}

	/**
	 * Obtenir el ConnectionFW
	 * @return ConnectionFW - objecte conFW
	 */
	public ConnectionFW getConFW() {
		return conFW;
	}
	
	/**
	 * Setejar el ConnectionFW
	 * @param conFW - objecte conFW
	 */
	public void setConFW(ConnectionFW conFW) {
		this.conFW = conFW;
	}

	/**
	 * Mètode privat de configuració de la connexió a la BBDD
	 * <p> Obtenir del PropertyConfigFactory les dades relatives a la configuració de la connexió a la BBDD
	 * <p> i en setejar a la instància ConnectionFW.</p>
	 */	
	private void config() throws DBException {
		//configuro el ConnectionFWImpl
		PropertiesConfigFactory propConfig = PropertiesConfigFactory.getInstance();
		
		String nomDriver = propConfig.getDriver();
		String tipusDriver = propConfig.getDriverType();
		String url = propConfig.getURLDB();
		String usuari = propConfig.getUser();
		String pass = propConfig.getPassword();
		
		// Building ConnectionFWImpl loads and registers the driver, so DBException 3 or 4 can
		// surface here.
		instance.setConFW(new ConnectionFWImpl(nomDriver, tipusDriver, url, usuari, pass));
	}
}
