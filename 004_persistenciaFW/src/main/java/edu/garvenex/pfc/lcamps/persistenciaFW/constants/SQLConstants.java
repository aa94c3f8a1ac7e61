/*
 * Holds the SQL fragments and literals that queries are built from, plus markers for
 * database-specific behaviour. The session's insert checks the connection URL for the Oracle or
 * MySQL token, then uses the count query, the Oracle id placeholder or the MySQL last-id query.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.constants;

public final class SQLConstants {

    /**
     * On Oracle, insert replaces the first occurrence of this marker with the row count used as
     * the new id. Pattern.quote is needed because the dollar signs are regex metacharacters.
     */
    public static final String ID_AUTO_INCREMENTAL_ORACLE = "$$ID$$";
    /**
     * Matched case-sensitively with indexOf against the connection URL, so the URL must contain
     * this lowercase text.
     */
    public static final String ORACLE = "oracle";
    public static final String MYSQL = "mysql";

    public static final String OPEN_BRACKET = " ( ";
    public static final String CLOSE_BRACKET = " ) ";

    public static final String EQUALS = "=";

    public static final String SELECT = "SELECT ";
    public static final String FROM = " FROM ";

    public static final String SELECT_ALL = "SELECT * FROM ";
    public static final String INSERT = "INSERT INTO ";
    public static final String UPDATE =  "UPDATE ";
    public static final String DELETE = "DELETE FROM ";
    public static final String WHERE = " WHERE ";

    public static final String SET = " SET ";
    public static final String VALUES = " ) VALUES ( ";

    /**
     * replaceFirst fills %s with the primary key value. executeCount reads column 1 of the first
     * row, so the result must be a single integer.
     */
    public static final String QRY_SELECT_COUNT="SELECT COUNT(*) FROM ( %s )";
    public static final String QRY_SELECT_SEQUENCE="SELECT %s.NEXTVAL FROM DUAL";
    /**
     * The %d bounds are inclusive ROWNUM positions, so 11 and 20 return the second page of ten.
     */
    public static final String QRY_PAGINATED_RESULT="SELECT * FROM (SELECT ROWNUM as RN, lst.* FROM( %s )lst) WHERE RN BETWEEN %d AND %d";

    /**
     * Runs after the insert on the same transaction, so it sees that connection's last generated
     * id.
     */
    public static final String QRY_ID_MYSQL = "SELECT LAST_INSERT_ID()";

    public static final String ORDER_ASC = "ASC";
    public static final String ORDER_DESC = "DESC";

    public static final String AND = " AND ";
    public static final String OR = " OR ";

    public static final String ORDER_BY = " ORDER BY ";
    public static final String NULL_LAST = " NULLS LAST";
    public static final String COMMA = ",";
    public static final String SEMICOLON = ";";

    public static final String TIMESTAMP = " TO_TIMESTAMP('";
    public static final String LIKE = " LIKE ";
    public static final String UPPER = " UPPER(";

    public static final String IN = " IN(";

    public static final String TRANSLATE = " TRANSLATE(";
    public static final String TRANSLATE_ACCENT_VALUES = ", '\u00c3\ufffd\u00c3\u2030\u00c3\ufffd\u00c3\u201c\u00c3\u0161\u00c3\u20ac\u00c3\u02c6\u00c3\u0152\u00c3\u2019\u00c3\u2122\u00c3\u0192\u00c3\u2022\u00c3\u201a\u00c3\u0160\u00c3\u017d\u00c3\u201d\u00c3\u203a\u00c3\u201e\u00c3\u2039\u00c3\ufffd\u00c3\u2013\u00c3\u0153\u00c3\u2021',   'AEIOUAEIOUAOAEIOOAEIOUC') ";

    public static final String DOBLE_COMILLA_SIMPLE = "''";
    public static final String NULL_STRING = "null";
    
    public static final String TO_DATE = "to_date('";
    public static final String DATABASE_DATE_FORMAT = "DD-MM-YYYY HH24:MI:SS";
    public static final String DATABASE_JAVA_DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
    public static final String COMILLA_SIMPLE = "'";
    /**
     * Appended after a DD-MM-YYYY day to close a TO_DATE at that day's first second; DATE_MAX
     * gives its last second.
     */
    public static final String DATE_INF = " 00:00:00','DD-MM-YYYY HH24:MI:SS') ";
    public static final String DATE_MAX = " 23:59:59','DD-MM-YYYY HH24:MI:SS') ";
}
