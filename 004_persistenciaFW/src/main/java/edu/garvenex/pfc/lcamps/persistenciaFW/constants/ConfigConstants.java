package edu.garvenex.pfc.lcamps.persistenciaFW.constants;

/**
 * Constants de configuració.
 * 
 *
 */
public final class ConfigConstants {

	/** Nom de l'arxiu de configuració per defecte */
	public static final String FW_CONFIG_FILE = "uoc-persistenciaFW-config.properties";
	
	/** Key pel nom de la propietat del driver de connexió a la base de dades */
	public static final String FW_DB_DRIVER = "database.connection.driver";
	
	/** Key pel nom de la propietat del tipus de driver de connexió a la base de dades */
	public static final String FW_DB_TIPUS_DRIVER = "database.connection.tipus.driver";
	
	/** Key pel nom de la propietat de la url de connexió a la base de dades */
	public static final String FW_DB_URL = "database.connection.url";
	
	/** Key pel nom de la propietat del user de connexió a la base de dades */
	public static final String FW_DB_USER = "database.connection.user";
	
	/** Key pel nom de la propietat del password de connexió a la base de dades */
	public static final String FW_DB_PASS = "database.connection.password";
	
	/** Key pel nom de la propietat del package on es troben els POJOS del domini.*/
	public static final String FW_DB_BEANS_PACKAGE = "database.beans.package";
	
	/** Key pel nom de la propietat de la ruta arrel on es troben els POJOS del domini.*/
	public static final String FW_DB_BEANS_BASEDIR = "database.beans.basedir";
	
	
}
