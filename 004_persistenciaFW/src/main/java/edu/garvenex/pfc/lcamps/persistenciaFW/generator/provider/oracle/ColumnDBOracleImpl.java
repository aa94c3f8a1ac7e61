package edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.oracle;

import edu.garvenex.pfc.lcamps.persistenciaFW.generator.impl.GeneratorColumnDBFWImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;

/**
 * implementacio per oracle
 * 
 * @ClassName: ColumnDBOracleImpl
 */
public class ColumnDBOracleImpl extends GeneratorColumnDBFWImpl {

  /**
   * ColumnDBOracleImpl.
   * 
   * @param name
   *          nom columna
   * @param type
   *          tipus columna
   * @param precision
   *          longitud columna
   */
  public ColumnDBOracleImpl(String name, int type, int precision) {
    // No no-argument form: Oracle columns are always built from values read directly off the
    // metadata row.
    super(name, type, precision);
  }

  /**
   * The Java type comes from the column's type name, not from the numeric type code passed to the
   * constructor.
   */
  @Override
  public String getJavaType() {
    return SQLUtils.getJavaType(getNameType());
  }
}
