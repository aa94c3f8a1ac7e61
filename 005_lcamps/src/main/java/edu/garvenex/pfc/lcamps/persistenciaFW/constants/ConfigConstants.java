package edu.garvenex.pfc.lcamps.persistenciaFW.constants;

public final class ConfigConstants {

    // Ruta del fitxer de properties de configuració del framework.
    public static final String FW_CONFIG_FILE = "C:/projectes/persistencia_fw/config/uoc-persistenciaFW-config.properties";
    public static final String FW_DB_DRIVER = "database.connection.driver";
    public static final String FW_DB_TIPUS_DRIVER = "database.connection.tipus.driver";
    public static final String FW_DB_URL = "database.connection.url";
    public static final String FW_DB_USER = "database.connection.user";
    public static final String FW_DB_PASS = "database.connection.password";
    public static final String FW_DB_BEANS_PACKAGE = "database.beans.package";
    public static final String FW_DB_BEANS_BASEDIR = "database.beans.basedir";

}
