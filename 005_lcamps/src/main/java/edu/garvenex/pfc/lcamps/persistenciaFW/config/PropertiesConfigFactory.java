package edu.garvenex.pfc.lcamps.persistenciaFW.config;

import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ConfigConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.FileUtils;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Aquesta classe solament llegeix el fitxer de properties i ens proporciona les propietats quan es demanin.
 */
public class PropertiesConfigFactory {

    private static final Logger log = Logger.getLogger(PropertiesConfigFactory.class);

    private static PropertiesConfigFactory instance = null;
    private Properties cfg = null;

    private PropertiesConfigFactory() {
    }

    /**
     * Obtenció de la instància de la classe.
     *
     * @return Instància de la classe.
     */
    public synchronized static PropertiesConfigFactory getInstance() throws DBException {
        if (instance == null) {
            instance = new PropertiesConfigFactory();
            instance.config();
        }
        return instance;
    }

    /**
     * Obtenim el driver de connexió.
     *
     * @return driver de connexió.
     * @throws DBException
     */
    public String getDriver() throws DBException {
        return getProperty(ConfigConstants.FW_DB_DRIVER);
    }

    /**
     * Obtenim el tipus de driver.
     *
     * @return tipus de driver de connexió.
     * @throws DBException
     */
    public String getDriverType() throws DBException {
        return getProperty(ConfigConstants.FW_DB_TIPUS_DRIVER);
    }

    /**
     * Obtenim la URL de connexió amb la base de dades.
     *
     * @return url de la base de dades.
     * @throws DBException
     */
    public String getURLDB() throws DBException {
        return getProperty(ConfigConstants.FW_DB_URL);
    }

    /**
     * Obtenim del fitxer de configuració l'usuari de connexió.
     *
     * @return usuari de connexió de la base de dades.
     * @throws DBException
     */
    public String getUser() throws DBException {
        return getProperty(ConfigConstants.FW_DB_USER);
    }

    /**
     * Password de la connexió amb la base de dades.
     *
     * @return password de connexió
     * @throws DBException
     */
    public String getPassword() throws DBException {
        return getProperty(ConfigConstants.FW_DB_PASS);
    }

    public String getBeansPackage() throws DBException {
        return getProperty(ConfigConstants.FW_DB_BEANS_PACKAGE);
    }
    
    /**
     * Obtenim la propietat per saber al base dir la ruta de on s'han de generar les clases.
     *
     * @return Ruta base de la generació de les clases.
     * @throws DBException
     */
    public String getBeansBaseDir() throws DBException {
        return getProperty(ConfigConstants.FW_DB_BEANS_BASEDIR);
    }

    /**
     * Carreguem el fitxer de properties de configuració des de la ruta local.
     *
     * @throws DBException
     */
    private void config() throws DBException {
        try {
            InputStream is = FileUtils.getFileAsStream(ConfigConstants.FW_CONFIG_FILE);
            cfg = new Properties();
            cfg.load(is);
        } catch (Exception e) {
            throw new DBException(ErrorConstants.ERROR_CONFIG_FILE_CODI, ErrorConstants.ERROR_CONFIG_FILE_MSG, e);
        }
    }

    /**
     * Mètode que intenta obtenir el fitxer de properties.
     *
     * @return inputStream amb le sdades del file de properties.
     */
    private InputStream getPropertiesInputStream() {
        InputStream is = null;
        String filename = ConfigConstants.FW_CONFIG_FILE;

        if (filename != null && filename.trim().length() > 0) {
            is = getClass().getClassLoader().getResourceAsStream(filename);
            if (is == null) {
                log.warn("L'arxiu [" + filename + "] no existeix");
                is = FileUtils.getFileAsStreamFromClassLoader(filename);
            }
        }

        return is;
    }

    /**
     * Obtenim una propietat del fitxer de configuració.
     *
     * @param propName Propietat a consultar.
     * @return String amb la propietat de properties.
     * @throws DBException
     */
    private String getProperty(String propName) throws DBException {
        if (cfg == null) {
            throw new DBException(ErrorConstants.ERROR_CONFIG_FILE_CONFIGURAT_CODI, ErrorConstants.ERROR_CONFIG_FILE_CONFIGURAT_MSG);
        }

        String out = cfg.getProperty(propName);

        return (out != null) ? out.trim() : out;
    }
}
