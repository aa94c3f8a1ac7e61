package edu.garvenex.pfc.lcamps.persistenciaFW.config;

import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ConfigConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.FileUtils;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Clase factoria que obté la configuració del framework de l'arxiu de properties
 * que conte els node de configuració.
 * 
 *
 */
public class PropertiesConfigFactory{
	
	/** logger log4j */
	private static final Logger log = Logger.getLogger(PropertiesConfigFactory.class);
	
	/** Instancia de la classe */
	private static PropertiesConfigFactory instance = null;

	/**
	 * Objecte {@link Properties} per guardar els properties
	 * de configuració del FW.
	 */
	private Properties cfg = null;
	
	/**
	 * Constructor privat per a fer-la singleton.
	 */
	private PropertiesConfigFactory() {}
	
	/**
	 * Retorna la instancia de la clase, inicialitza els parametres de configuració
	 * la primera vegada que es crida.
	 * @return
	 * @throws {@link DBException} 
	 */
	public static synchronized PropertiesConfigFactory getInstance()
	throws DBException {
		
		if(instance == null) {
			PropertiesConfigFactory config = new PropertiesConfigFactory();
			config.config();
			instance = config;
		}
		return instance;
	}
	
	/**
	 * Retorna el driver de connexió configurat.
	 * @return
	 * @throws DBException
	 */
	public String getDriver() throws DBException{
		return this.getProperty(ConfigConstants.FW_DB_DRIVER);
	}

	/**
	 * Retorna el tipus de driver de connexió configurat
	 * @return
	 * @throws {@link DBException}
	 */
	public String getDriverType() throws DBException{
		return this.getProperty(ConfigConstants.FW_DB_TIPUS_DRIVER);
	}
	
	/**
	 * Retorna la url de connexió a la base de dades configurada.
	 * @return
	 * @throws DBException
	 */
	public String getURLDB() throws DBException{
		return this.getProperty(ConfigConstants.FW_DB_URL);
	}
	
	/**
	 * Retorna l'usuari configurat amb una connexió autenticada contra
	 * base de dades.
	 * @return
	 * @throws {@link DBException}
	 */
	public String getUser() throws DBException{
		return this.getProperty(ConfigConstants.FW_DB_USER);
	}
	
	/**
	 * Retorna la clau de connexió a la base de dades
	 * @return
	 * @throws {@link DBException}
	 */
	public String getPassword() throws DBException{
		return this.getProperty(ConfigConstants.FW_DB_PASS);
	}
	
	/**
	 * Retorna el package on es troben els POJOS del domini.
	 * @return
	 * @throws {@link DBException}
	 */
	public String getBeansPackage() throws DBException{
		return this.getProperty(ConfigConstants.FW_DB_BEANS_PACKAGE);
	}
	
	/**
	 * Retorna la ruta raíz on es troben els POJOS del domini.
	 * @return
	 * @throws {@link DBException}
	 */
	public String getBeansBaseDir() throws DBException{
		return this.getProperty(ConfigConstants.FW_DB_BEANS_BASEDIR);
	}
	
	/**
	 * Obtenim el descriptor de l'arxiu de properties de configuració.
	 * @throws {@link DBException}
	 */
	private void config() throws DBException {

		try (InputStream is = this.getPropertiesInputStream()) {
			cfg = new Properties(); 
			cfg.load(is);
		} catch (Exception e) {
			throw new DBException(ErrorConstants.ERROR_CONFIG_FILE_CODI,ErrorConstants.ERROR_CONFIG_FILE_MSG,e);
		}
	}
	
	/**
	 * Retorna el stream de l'arxiu de propietats de configuració.
	 * @return
	 */
	private  InputStream getPropertiesInputStream(){

		InputStream is = null;
		String filename = ConfigConstants.FW_CONFIG_FILE;
		if ((filename != null) && (filename.trim().length() > 0)){
			is = this.getClass().getClassLoader().getResourceAsStream(filename); 
			if (is==null) {
				log.warn("L'arxiu ["+filename+"] no existeix"); 
				is = FileUtils.getFileAsStreamFromClassLoader(filename);
			}
		}
		return is;
	}
	
	/**
	 * Retorna la propietat indicada per paràmetre.
	 * @return
	 * @throws DBException
	 */
	private String getProperty(String propName) throws DBException{
		if (cfg == null) throw new DBException(ErrorConstants.ERROR_CONFIG_FILE_CONFIGURAT_CODI,ErrorConstants.ERROR_CONFIG_FILE_CONFIGURAT_MSG);
		String out = cfg.getProperty(propName);
		return out!=null ? out.trim() : out;
	}
}
