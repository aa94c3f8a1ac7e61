package edu.garvenex.pfc.lcamps.persistenciaFW.constants;

/**
 * Constants necessÃ ries pel generador i utilitzades de forma comÃº.
 */
public final class GeneratorConstants {

    //-----------------------------------------------
    //    DEFAULT PROPERTIES
    //-----------------------------------------------
    public static final String JAVA_EXTENSION = ".java";
    public static final String SYMBOL_LIKE = "%";

    public static final String PREFIX_DEFAULT_PCKG = "edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.";
    public static final String PREFIX_DEFAULT_CLASS = "TableDB";
    public static final String SUFIX_DEFAULT_CLASS = "Impl";

    public static final String DOT = ".";

    public static final String SUFIX_GENERATE_CLASS = "VO";

    //-----------------------------------------------
    //    CONFIGURACIONS INTERNES
    //-----------------------------------------------
    // index metadada catalog.
    public static final int METADADA_CATALEG_INDEX = 1;

    // index metadada schema.
    public static final int METADADA_SCHEMA_INDEX = 2;

    // index metadada nom de la taula.
    public static final int METADADA_TABLENAME_INDEX = 3;

    // index metadada nom de la columna.
    public static final int METADADA_COLUMN_NAME_INDEX = 4;

    // index metadada tipus de dade.
    public static final int METADADA_COLUMN_DATATYPE_INDEX = 5;

    // index metadada tipus de dade en SQL.
    public static final int METADADA_COLUMN_TYPENAME_INDEX = 6;

    // index metadada columna tamany.
    public static final int METADADA_COLUMN_SIZE_INDEX = 7;

    // index metadada columna buffer.
    public static final int METADADA_COLUMN_BUFFERLENGTH_INDEX = 8;

    // index metadada columna decimalDigits.
    public static final int METADADA_COLUMN_DECIMALDIGITS_INDEX = 9;

    // index metadada columna presicio.
    public static final int METADADA_COLUMN_PRECISION_INDEX = 10;

    // index metadada columna isNullable.
    public static final int METADADA_COLUMN_ISNULLABLE_INDEX = 18;

    // index metadada columna is auto incremental.
    public static final int METADADA_COLUMN_ISAUTOINCREMENT_INDEX = 23;

    // index metadada columna sqlDataType.
    public static final int METADADA_COLUMN_SQLDATATYPE_INDEX = 14;

    // TIPUS JAVA
    public static final String STRING_JAVA_TYPE = "java.lang.String";
    public static final String INTEGER_JAVA_TYPE = "java.lang.Integer";
    public static final String LONG_JAVA_TYPE = "java.lang.Long";

    public static final String TIMESTAMP_JAVA_TYPE = "java.sql.Timestamp";

    public static final String BOOLEAN_JAVA_TYPE = "java.lang.Boolean";

    // ATTRIBUTES DE TIPUS DECIMALS
    public static final String FLOAT_JAVA_TYPE = "java.lang.Float";
    public static final String DOUBLE_JAVA_TYPE = "java.lang.Double";

    public static final String DECIMAL_JAVA_TYPE = "java.math.BigDecimal";

    public static final String BYTE_ARRAY_JAVA_TYPE = "byte[]";
}
