package edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.mysql;

import edu.garvenex.pfc.lcamps.persistenciaFW.generator.impl.GeneratorColumnDBFWImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;

/**
 * implementacio per mysql
 * 
 */
public class ColumnDBMysqlImpl extends GeneratorColumnDBFWImpl {
  /**
   * No-argument form, used when the column is filled afterwards from a metadata row through
   * parseResult.
   */
  public ColumnDBMysqlImpl(){
	  super();
  }
  /**
   * ColumnDBMysqlImpl.
   * 
   * @param name
   *          nom columna
   * @param type
   *          tipus columna
   * @param precision
   *          longitud columna
   */
  public ColumnDBMysqlImpl(String name, int type, int precision) {
    super(name, type, precision);
  }

  /**
   * The Java type comes from the column's type name (getNameType), not from a numeric type code.
   */
  @Override
  public String getJavaType() {
    return SQLUtils.getJavaType(getNameType());
  }
}
