package edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.ConnectionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;

import org.apache.log4j.Logger;

/**
 * Classe que conté la configuracio necessaria per a la connexió amb la BBDD.
 */
public class ConnectionFWImpl implements ConnectionFW {
	
	private static final Logger log = Logger.getLogger(ConnectionFWImpl.class);
	
	private String nomDriver;
	private String tipusDriver;
	private String url;
	private String usuari;
	private String password;
	private Driver driver;
	
	/**
	 * Constructors
	 */	
	public ConnectionFWImpl(String nomDriver, String tipusDriver, String url, String usuari, String password) throws DBException {
		// All fields must be set before inicialitzacio(), which reads nomDriver.
		this.nomDriver = nomDriver;
		this.tipusDriver = tipusDriver;
		this.url = url;
		this.usuari = usuari;
		this.password = password;
		inicialitzacio();
	}

	/**
	 * Obtenir nom del driver de la connexió.
	 * @return String- nom del driver de la connexió
	 */
	public String getNomDriver() {
		return nomDriver;
	}

	/**
	 * Setjar el nom del driver de la connexió.
	 * @param nomDriver - nom del driver de la connexió
	 */
	public void setNomDriver(String nomDriver) {
		// Changing the name here does not load or register another driver; only the constructor
		// does that.
		this.nomDriver = nomDriver;
	}

	/**
	 * Obtenir el tipus de BBDD de la connexió.
	 * @return String - tipus de BBDD de la connexió
	 */
	@Override
	public String getTipusDriver() {
		return tipusDriver;
	}

	/**
	 * Setjar el tipus de BBDD d ela connexió.
	 * @param tipusDriver - tipus de BBDD de la connexió
	 */
	public void setTipusDriver(String tipusDriver) {
		// ConnectionFWFactory fills this from the driver type in the properties, separate from the
		// driver class name.
		this.tipusDriver = tipusDriver;
	}

	/**
	 * Obtenir la URL de la BBDD de la connexió
	 * @return String - URL de la BBDD de la connexió
	 */
	@Override
	public String getUrl() {
		return url;
	}

	/**
	 * Setjar la URL de la BBDD de la connexió
	 * @param url - url de la BBDD de la connexió
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Obtenir l'usuari per accedir a la BBDD
	 * @return string -usuari per accedir a la BBDD
	 */
	@Override
	public String getUsuari() {
		return usuari;
	}

	/**
	 * Setjar l'usuari per accedir a la BBDD
	 * @param usuari - usuari per accedir a la BBDD
	 */
	public void setUsuari(String usuari) {
		this.usuari = usuari;
	}

	/**
	 * Obtenir la pswaasord per accedir a la BBDD
	 * @return String - password per accedir a la BBDD
	 */
	@Override
	public String getPassword() {
		return password;
	}

	/**
	 * Setjar la password per accedir a la BBDD
	 * @param password - password per accedir a la BBDD
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Obtenir el driver 
	 * @return Driver 
	 */
	public Driver getDriver() {
		return driver;
	}
	
	/**
	 * Setjar el driver 
	 * @param driver 
	 */
	public void setDriver(Driver driver) {
		// Replacing the driver here does not register it with DriverManager.
		this.driver = driver;
	}

	/**
	 * Mètode privat d'inicialització de la instancia de ConnectionFW
	 * <p> S'ocupa de obtenir el driver amb el que connectar amb la BBDD i registrar-lo.</p>
	 */	
	private void inicialitzacio() throws DBException {
		try {
			// The driver class needs an accessible no-argument constructor. Missing class,
			// abstract class or inaccessible constructor all become DBException 3.
			driver = (Driver) Class.forName(nomDriver).newInstance();
		} catch (InstantiationException e) {
			log.error("Error inicialitzant el driver: " + e.getMessage());
			throw new DBException(ErrorConstants.ERROR_INIT_DRIVER_CONNECTION_CODI, ErrorConstants.ERROR_INIT_DRIVER_CONNECTION_MSG, e);
		} catch (IllegalAccessException e) {
			log.error("Error inicialitzant el driver: " + e.getMessage());
			throw new DBException(ErrorConstants.ERROR_INIT_DRIVER_CONNECTION_CODI, ErrorConstants.ERROR_INIT_DRIVER_CONNECTION_MSG, e);
		} catch (ClassNotFoundException e) {
			log.error("Error inicialitzant el driver: " + e.getMessage());
			throw new DBException(ErrorConstants.ERROR_INIT_DRIVER_CONNECTION_CODI, ErrorConstants.ERROR_INIT_DRIVER_CONNECTION_MSG, e);
		}
		
		try {
			// Registration runs on every construction, so each ConnectionFWImpl adds its own
			// driver instance to DriverManager. A failure becomes DBException 4.
			DriverManager.registerDriver(driver);
		} catch (SQLException e) {
			log.error("Error registrant el driver: " + e.getMessage());
			throw new DBException(ErrorConstants.ERROR_REGISTER_DRIVER_CONNECTION_CODI, ErrorConstants.ERROR_REGISTER_DRIVER_CONNECTION_MSG, e);
		}
	}
}
