/*
 * Reads a table's primary keys and columns from JDBC database metadata into the key and column
 * lists inherited from the parent. addPKey collects the primary-key column names and fails when
 * there are none. addColumnData builds one ColumnDBOracleImpl per metadata row directly from its
 * name, type and size, then stores the count with setNumFields. Unlike a pattern-only lookup, the
 * column query uses the uppercased table name and a null schema. Both methods close their result
 * set in a finally block, and any SQL or mapping failure surfaces as a DBException.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.oracle;

import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.GeneratorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.impl.GeneratorTableDBFWImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * implementacio per oracle @ClassName: TableDBOracleImpl
 * 
 */
public class TableDBOracleImpl extends GeneratorTableDBFWImpl {
  private static final Logger log = Logger.getLogger(TableDBOracleImpl.class);

  /**
   * TableDBOracleImpl.
   * 
   * @throws Exception
   */
  public TableDBOracleImpl() throws Exception {
    super();
  }
  
  @Override
  public String getPK(){
	  return null;
  }

  /*
   * Omple les claus primaries de la taula a partir de les metadades.
   */
  @Override
  public void addPKey() throws DBException {
    ResultSet rs = null;
    // hi poso pks
    setKeys(new ArrayList<String>());

    try {
      String columna = null;
      // A null catalog does not narrow the search, and the "%" schema pattern matches any schema.
      rs = getMetadataDB().getPrimaryKeys(null, "%", getTableName());
      int numColumnes = 0;
      while (rs.next()) {
        // Index 4 is COLUMN_NAME. Each column of a composite key comes back as its own row.
        columna = rs.getString(4);
        getKeys().add(columna);// posem les claus.
        numColumnes++;
      }

      // The missing-key DBException is not an SQLException, so it passes the catch below
      // unchanged.
      if (numColumnes == 0) {
        throw new DBException(ErrorConstants.ERROR_PK_CODI, ErrorConstants.ERROR_UNDEFINED_PK_MSG);
      }

    } catch (SQLException e) {
      log.error("Error obtenint les claus de la taula " + getTableName(), e);
      throw new DBException(ErrorConstants.ERROR_PK_CODI, ErrorConstants.ERROR_PK_MSG + e.getMessage(), e);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
        rs = null;
      }
    }

  }

  /*
   * Omple les columnes de la taula a partir de les metadades.
   */
  @Override
  public void addColumnData() throws DBException {

    ResultSet rs = null;
    setColumns(new ArrayList<>());

    try {

      String user = null;
      
      // Oracle stores unquoted identifiers in uppercase, so a table named "clients" is searched as
      // "CLIENTS". A null schema means the schema is not used to narrow the search.
      rs = getMetadataDB().getColumns(null, user, (getTableName()).toUpperCase(), "%");

      while (rs.next()) {

        String nomColumna = rs.getString(GeneratorConstants.METADADA_COLUMN_NAME_INDEX);
        ColumnDBOracleImpl columnData = null;
        int columnType = rs.getInt(GeneratorConstants.METADADA_COLUMN_DATATYPE_INDEX);
        int precision = rs.getInt(GeneratorConstants.METADADA_COLUMN_SIZE_INDEX);// longitud caracters
        int decimalDigits = rs.getInt(GeneratorConstants.METADADA_COLUMN_DECIMALDIGITS_INDEX);

        // A column with a positive scale, such as size 10 with 2 decimal digits, is mapped to
        // Types.DOUBLE. A column with 0 decimal digits keeps the type reported in the metadata
        // row.
        if (decimalDigits > 0) {
          // amb decimals
          columnType = Types.DOUBLE;
        }

        // The column object is built directly from the three values read above, rather than from
        // the whole row.
        columnData = new ColumnDBOracleImpl(nomColumna, columnType, precision);
        getColumns().add(columnData);

      }

      // numFields equals the number of metadata rows read.
      setNumFields(this.getColumns().size());

    } catch (Exception e) {

      log.error("Error obtenint les columnes: " + e.getMessage());
      // Every failure, SQL or otherwise, is rewrapped with the metadata error code.
      throw new DBException(ErrorConstants.ERROR_GET_METADATA_CODI, ErrorConstants.ERROR_GET_METADATA_MSG, e);
    } finally {
      try {
        rs.close();
      } catch (Exception e) {
        rs = null;
      }

    }

  }

}
