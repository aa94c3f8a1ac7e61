package edu.garvenex.pfc.lcamps.persistenciaFW.utils;

import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.GeneratorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GeneratorColumnDBFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GeneratorTableDBFW;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Date;
import java.util.Iterator;

/**
 * utilitat per generar els beans
 */
public class GeneratorUtils {

  /**
   * busca la classe corresponent amb el driver.
   * 
   * @param idDriver
   *          id del driver
   * @return String id de la classe per carregar
   */
  public static String getClassNameFromDriver(String idDriver) {
    return getClassNameFromDriver(idDriver, GeneratorConstants.PREFIX_DEFAULT_PCKG,
        GeneratorConstants.PREFIX_DEFAULT_CLASS, GeneratorConstants.SUFIX_DEFAULT_CLASS);
  }
  /**
   * idDriver must be non-null and non-empty. For example, "MYSQL" yields
   * "edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.mysql.TableDBMysqlImpl".
   */
  public static String getClassNameFromDriver(String idDriver, String prefixPackage, String prefixClass,
      String sufixClass) {
    String id = idDriver.toLowerCase();
    // The package segment is all lower case. The class part has its first letter upper-cased and
    // the rest lower-cased.
    id = id.substring(0, 1).toUpperCase().concat(id.substring(1));
    return prefixPackage.concat(idDriver.toLowerCase()).concat(".").concat(prefixClass).concat(id)
        .concat(sufixClass);
  }
  
  /**
   * pinta en un buffer.
   * 
   * @param out
   *          buffer
   * @param text
   *          text
   * @throws IOException
   *           IOException
   */
  public static void print(BufferedWriter out, String text) throws IOException {
    // Writes as is, with no indent and no newline. IOException propagates unwrapped, unlike
    // printBuffer, which turns it into DBException 26.
    out.write(text);
  }

  /**
   * escriu la capçalera de la classe.
   * 
   * @param out
   *          buffer
   * @param genTable
   *          taula
   * @throws DBException
   *           error base de dades
   */
  public static void writeHeader(BufferedWriter out, GeneratorTableDBFW genTable)
      throws DBException {

    // Class-level lines use indent 0 and members one tab. The class brace stays open until
    // writeEnd writes it.
    printBuffer(out, "", 0);
    printBuffer(out, "package " + genTable.getPackageName() + ";", 0);
    printBuffer(out, "", 0);
    // import
    printBuffer(out, "import java.sql.*;", 0);
    printBuffer(out, "import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.*;", 0);

    printBuffer(out, "import java.io.Serializable;", 0);
    printBuffer(out, "", 0);
    printBuffer(out, "/**", 0);

    printBuffer(out, " * Taula: " + genTable.getTableName(), 0);
    printBuffer(out, " * Classe: " + genTable.getClassName(), 0);
    printBuffer(out, " * --------------------------------------------------", 0);
    printBuffer(out, " * Versi\u00c3\u00b3 de la base de dades : " + genTable.getMetadataVersion(), 0);
    printBuffer(out, " * Nom del driver : " + genTable.getMetadataDriverName(), 0);
    // The timestamp makes every run produce a different file.
    printBuffer(out, " * Data generaci\u00c3\u00b3 : " + new Date(), 0);
    printBuffer(out, " * --------------------------------------------------", 0);
    printBuffer(out, " */", 0);
    printBuffer(out, "@Entity", 0);
    printBuffer(out, "@Table( name=\"" + genTable.getTableName() + "\")", 0);
    
    // implements
    printBuffer(out, "public class " + genTable.getClassName() + " implements Serializable {", 0);

    printBuffer(out, "");
    printBuffer(out, "private static final long serialVersionUID = 1L;");
    printBuffer(out, "");
    // Emitted as a public static non-final int holding the column count at generation time.
    printBuffer(out, "public static int numFields = " + genTable.getNumFields() + ";");

    printBuffer(out, "");
    printBuffer(out, " // Atributs de la classe");

    Iterator<GeneratorColumnDBFW> iter = genTable.getColumns().iterator();

    GeneratorColumnDBFW aux = null;
    // atributs
    while (iter.hasNext()) {
      aux = iter.next();
      // Here the raw column name goes to lowerCamelCase, while the constructor and accessor
      // writers lower-case it first. Both must give the same name for the generated class to
      // compile.
      printBuffer(out, aux.getJavaType() + " " + StringUtilsFW.lowerCamelCase(aux.getName()) + "; ");
    }

    printBuffer(out, "");

    // Emits only the no-argument constructor; the all-columns constructor comes from the other
    // overload.
    writeConstructor(out, genTable.getClassName());

  }

  /**
   * constructor buit.
   * 
   * @param out
   *          writer
   * @param nomClasse
   *          nom de la classe
   * @throws DBException
   *           error base de dades
   */
  public static void writeConstructor(BufferedWriter out, String nomClasse) throws DBException {
    printBuffer(out, "public " + nomClasse + "() {}");
    printBuffer(out, "");
  }

  /**
   * constructor amb les columnes.
   * 
   * @param out
   *          buffer
   * @param tableDB
   *          taula
   * @throws DBException
   *           error base de dades
   */
  public static void writeConstructor(BufferedWriter out, GeneratorTableDBFW tableDB)
      throws DBException {

    GeneratorColumnDBFW columnData = null;

    // Written without a newline so the parameters follow on the same line. The last parameter gets
    // no trailing comma.
    printBuffer(out, "public " + tableDB.getClassName() + "(", false);

    Iterator<GeneratorColumnDBFW> iter = tableDB.getColumns().iterator();

    // PARAMETRES
    while (iter.hasNext()) {
      columnData = iter.next();
      printBuffer(out, columnData.getJavaType() + " "
          + StringUtilsFW.lowerCamelCase(columnData.getName().toLowerCase()) + ((iter.hasNext()) ? "," : ""), 0, false);
    }

    printBuffer(out, ") {");

    // The first iterator is exhausted, so a new one is needed for the assignments.
    iter = tableDB.getColumns().iterator();

    // constructor
    while (iter.hasNext()) {
      columnData = iter.next();
      printBuffer(out, "    this." + StringUtilsFW.lowerCamelCase(columnData.getName().toLowerCase()) + " = "
          + StringUtilsFW.lowerCamelCase( columnData.getName().toLowerCase()) + ";");
    }

    printBuffer(out, "  }");

  }

  /**
   * getsers i setters.
   * 
   * @param out
   *          writer
   * @param genTable
   *          generator table db fw
   * @throws DBException
   *           error base de dades
   */
  public static void writeSetGet(BufferedWriter out, GeneratorTableDBFW genTable)
      throws DBException {
    for (GeneratorColumnDBFW aux : genTable.getColumns()) {
      printBuffer(out, "");
      writeSetGetColumn(out, aux);
    }
  }

  /**
   * write to string.
   * 
   * @param out
   *          writer
   * @param genTable
   *          generator table db fw
   * @throws DBException
   *           error base de dades
   */
  public static void writeToString(BufferedWriter out, GeneratorTableDBFW genTable)
      throws DBException {
    // TOSTRING
    printBuffer(out, "");
    printBuffer(out, " /*");
    printBuffer(out, "  * (non-Javadoc) ");
    printBuffer(out, "  * ");
    printBuffer(out, "  * @see java.lang.Object#toString()");
    printBuffer(out, "  */");
    printBuffer(out, "  @Override");
    printBuffer(out, "  public String toString() {");

    // constructToString already ends the expression with a semicolon.
    printBuffer(out, "    return " + constructToString(genTable));
    printBuffer(out, "}");
    printBuffer(out, "");

  }

  /**
   * tanca la classe generada i buida el buffer.
   * 
   * @param out
   *          writeer
   * @throws DBException .
   */
  public static void writeEnd(BufferedWriter out) throws DBException {

    try {
      // Closes the class brace opened in writeHeader and flushes. The writer itself stays open for
      // the caller.
      out.write("}");
      out.flush();
    } catch (Exception e) {
      throw new DBException(ErrorConstants.ERROR_GENERATE_BEANS_CODI, ErrorConstants.ERROR_GENERATE_BEANS_MSG
          + e.getMessage(), e);
    }

  }

  /*** UTILITATS ***/
  /**
   * pinta un text amb un tabulador.
   * 
   * @param out
   *          out
   * @param text
   *          text
    * @param ret boolean
   * @throws DBException
   *           error base de dades
   */
  private static void printBuffer(BufferedWriter out, String text, boolean ret) throws DBException {
    printBuffer(out, text, 1,ret);
  }

  /**
   * pinta un text amb un tabulador.
   * 
   * @param out
   *          out
   * @param text
   *          text
   * @throws DBException
   *           error base de dades
   */
  private static void printBuffer(BufferedWriter out, String text) throws DBException {
    printBuffer(out, text, 1,true);
  }

  /**
   * Defaults to ending the line with a newline.
   */
  private static void printBuffer(BufferedWriter out, String text, int tab)
      throws DBException {
    printBuffer(out, text, tab, true);
  }
  /**
   * pinta un text amb el tabulador indicat.
   * 
   * @param out
   *          writer
   * @param text
   *          text a escriure
   * @param tab
   *          posicions
   * @param ret
   *          indica si posa el \n al final de print
   * @throws DBException
   *           error base de dades
   */
  private static void printBuffer(BufferedWriter out, String text, int tab, boolean ret)
      throws DBException {

    try {
      String prefix = "";

      // tab 0 gives no indent; each unit adds one tab character.
      for (int i = 0; i < tab; i++) {
        prefix = prefix + "\t";
      }
      String sufix = (ret) ? "\n" : "";
      
      // Every write failure is reported as DBException 26.
      out.write(prefix + text + sufix);
    } catch (Exception e) {
      throw new DBException(ErrorConstants.ERROR_GENERATE_BEANS_CODI, ErrorConstants.ERROR_GENERATE_BEANS_MSG
          + e.getMessage(), e);
    }

  }
  /**
   * Escriu els setters i getters per cada columna.
   * 
   * @param out
   *          buffer sortida
   * @param genColumn
   *          columna
   * @throws DBException
   *           error base de dades
   */
  public static void writeSetGetColumn(BufferedWriter out, GeneratorColumnDBFW genColumn)
      throws DBException {
    try {
      String attrName = StringUtilsFW.lowerCamelCase(genColumn.getName().toLowerCase());
      String capName = StringUtilsFW.lowerCamelCase(genColumn.getName().toLowerCase());
      // Requires a non-empty name. For example, attrName nomClient gives capName NomClient, used
      // in setNomClient and getNomClient.
      capName = capName.substring(0, 1).toUpperCase() + capName.substring(1, capName.length());

      printBuffer(out, "  /**");
      printBuffer(out, "   * Sets del valor per " + attrName);
      printBuffer(out, "   * @param " + attrName);
      printBuffer(out, "   */");
      printBuffer(out, "  public void set" + capName + "(" + genColumn.getJavaType() + " "
          + attrName + ") {");
      printBuffer(out, "     this." + attrName + "=" + attrName + ";");
      printBuffer(out, "  }");

      printBuffer(out, "");
      printBuffer(out, "  /**");
      printBuffer(out, "   * Gets del valor per " + attrName);
      printBuffer(out, "   */");
      
      
      // ResultSetUtils reads @Id and @Column from getters, so these annotations must directly
      // precede the getter.
      if(genColumn.isAutoincrement()){
    	  //nomes per autoincrements
    	  String idAnnotation ="  @Id(name=\""+genColumn.getName()+"\", type=\""+genColumn.getNameType()+"\")"; 
    	  printBuffer(out, idAnnotation);
      }
      
      // Autoincrement columns get @Id followed by @Sequence. All others get @Column with nullable
      // "SI" or "NO".
      String annotationColumn = (!genColumn.isAutoincrement())? ("  @Column(name=\""+genColumn.getName()+"\", type=\""+genColumn.getNameType()+"\", nullable=\""+((genColumn.isNullable())?"SI":"NO")+"\")"):"@Sequence";
      printBuffer(out, annotationColumn);
      printBuffer(out, "  public " + genColumn.getJavaType() + " get" + capName + "() {");
      printBuffer(out, "    return " + attrName + ";");
      printBuffer(out, " }");
    } catch (Exception e) {
      throw new DBException(ErrorConstants.ERROR_GENERATE_BEANS_CODI,
          "Error generant els beans de base de dades :  (getters/setters) : " + e.getMessage(), e);
    }
  }

  /**
   * construeix el to string.
   * 
   * @param genTable
   *          taula
   * @return textToString
   */
  private static String constructToString(GeneratorTableDBFW genTable) {

    // For class Foo with columns ID and NOM, this produces: "Foo [id=" + id + ", nom=" + nom +
    // "]";
    String out = "\"" + genTable.getClassName() + " [";

    String nomColumna = "";
    int i = 0;
    for (GeneratorColumnDBFW aux : genTable.getColumns()) {

      nomColumna = StringUtilsFW.lowerCamelCase( aux.getName().toLowerCase());
      if (i != 0) {
        out = out.concat(" + \", ");
      }

      out = out.concat(nomColumna).concat("=\" + ").concat(nomColumna);
      i++;
    }
    out = out.concat(" + \"]\";");
    return out;
  }
  

}
