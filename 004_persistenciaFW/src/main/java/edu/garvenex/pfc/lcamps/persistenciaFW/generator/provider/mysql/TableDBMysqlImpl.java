/*
 * Reads a table's primary-key and column descriptions from JDBC database metadata into the key and
 * column lists inherited from the parent. addPKey replaces the key list with the column names
 * returned by getPrimaryKeys and fails when there are none. addColumnData replaces the column list
 * with one ColumnDBMysqlImpl per metadata row, built through parseResult, and stores the count
 * with setNumFields. Both methods depend on getMetadataDB() and getTableName() being set on the
 * parent beforehand, and both close their result set in a finally block.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.mysql;

import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.GeneratorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.impl.GeneratorTableDBFWImpl;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * implementacio per mysql @ClassName: TableDBMysqlImpl
 * 
 */
public class TableDBMysqlImpl extends GeneratorTableDBFWImpl {
  private static final Logger log = Logger.getLogger(TableDBMysqlImpl.class);

  /**
   * TableDBMysqlImpl.
   * 
   * @throws Exception
   */
  public TableDBMysqlImpl() throws Exception {
    super();
  }
  
  @Override
  public String getPK() {
    return null;
  }

  /*
   * Omple les claus primaries de la taula a partir de les metadades.
   */
  @Override
  public void addPKey() throws DBException {
    ResultSet rs = null;
    // The list is replaced before the query runs, so keys from an earlier call are dropped.
    setKeys(new ArrayList<String>());

    try {
      String columna = null;

      // A null catalog is not used to narrow the search, and the "%" schema pattern matches any
      // schema.
      rs = getMetadataDB().getPrimaryKeys(null, "%", getTableName());
      int numColumnes = 0;
      while (rs.next()) {
        // Index 4 is COLUMN_NAME in a getPrimaryKeys row. A composite key arrives as one row per
        // column, so a two-column key adds two names.
        columna = rs.getString(4);
        getKeys().add(columna);
        numColumnes++;
      }

      // A table without a primary key is rejected. This DBException is not an SQLException, so the
      // catch below lets it through unchanged.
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

      ColumnDBMysqlImpl columnData = null;

      // The table name is passed as a pattern, so rows from more than one table can come back. The
      // "%" column pattern returns every column.
      rs = getMetadataDB().getColumns(null, "%", getTableName(), "%");

      while (rs.next()) {
        columnData = null;
        String nomTaula = rs.getString(GeneratorConstants.METADADA_TABLENAME_INDEX);

        // Any row whose table name differs, ignoring case, from the requested one aborts the whole
        // read.
        if (!getTableName().equalsIgnoreCase(nomTaula)) {
          throw new DBException(ErrorConstants.ERROR_TABLE_MAPPING_CODI,
              ErrorConstants.ERROR_TABLE_MAPPING_MSG);
        }
        // parseResult fills a fresh column object from the current row, and the result is cast
        // back to the MySQL column type.
        columnData = (ColumnDBMysqlImpl) new ColumnDBMysqlImpl().parseResult(rs);
        getColumns().add(columnData);
      }

      // numFields equals the number of metadata rows read.
      setNumFields(this.getColumns().size());

    } catch (Exception e) {

      log.error("Error obtenint les columnes: " + e.getMessage());
      // The table-mapping DBException thrown above is also caught here and rewrapped as a metadata
      // error.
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
