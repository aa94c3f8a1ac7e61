package edu.garvenex.pfc.lcamps.persistenciaFW.generator;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.ConnectionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.config.PropertiesConfigFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.FileUtils;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.GeneratorUtils;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.StringUtilsFW;

import java.io.BufferedWriter;
import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

/**
 * Generacio de beans d'acces a base de dades.
 * 
 */
public class GenerateBeansFW
{
	/**
	 * Lazy singleton; getInstance is synchronized, so only one instance and one connection are
	 * ever created.
	 */
	private static GenerateBeansFW instance = null;
	
	Connection conection = null;

	private GenerateBeansFW()
	{
		super();
	}
	
	/**
	 * Només es podrà accedir a l'objecte per aquí.
	 * 
	 */
	public static synchronized GenerateBeansFW getInstance() throws DBException
	{
		if ( instance == null )
		{
			instance = new GenerateBeansFW();
			// The connection is taken once, when the instance is created, and is reused by every
			// later generation run.
			instance.conection = ConnectionFWFactory.getInstance().getConnection();
		}
		
		return instance;
	}
	
	/**
	 * Procés principal de generació dels VOs.
	 * 
	 */
	public void generateDBBeans() throws DBException
	{
		BufferedWriter out = null;
		
		try
		{
			String baseDir = PropertiesConfigFactory.getInstance().getBeansBaseDir();
			String packageName = PropertiesConfigFactory.getInstance().getBeansPackage();
			
			// Eliminar els fitxers dels VO actuals...
			File folderBase = new File(FileUtils.getFolderBase(baseDir, packageName));
			// The whole target folder is deleted first, so beans of tables that no longer exist
			// are not left behind; any other file in that folder is lost too.
			FileUtils.deleteFolder(folderBase);
			
			// Obtenir totes les taules
			for (String tableAux : getTableList(conection))
			{
				// Capturar les dades de la taula de la base de dades
				GeneratorTableDBFW genTable = getDataFromSchema(ConnectionFWFactory.getInstance().getConFW().getTipusDriver(), tableAux);
				
				// Generar el VO
				String nomFitxer = genTable.getFileName();
				// Both the key and column lists must be filled before the writers below run,
				// because they read them from genTable.
				genTable.addPKey();
				genTable.addColumnData();
				
				out = FileUtils.createFile(folderBase, nomFitxer);
				GeneratorUtils.writeHeader(out, genTable);
				GeneratorUtils.writeConstructor(out, genTable);
				GeneratorUtils.writeSetGet(out, genTable);
				GeneratorUtils.writeToString(out, genTable);
				GeneratorUtils.writeEnd(out);
			}
			
		}
		catch (Exception e)
		{
			// Every failure, including file or metadata errors, is reported as code 26, with the
			// original exception kept as the cause.
			throw new DBException(
				ErrorConstants.ERROR_GENERATE_BEANS_CODI, 
				ErrorConstants.ERROR_GENERATE_BEANS_MSG + e.getMessage(), 
				e
			);
		}
		finally
		{
			// Tancar el fitxer
			try
			{
				out.close();
			}
			catch (Exception e)
			{
				out = null;
			}
		}
	}
	
	/**
	 * Retorna un llistat de taules de la base de dades.
	 * 
	 */
	private List<String> getTableList(Connection con) throws Exception
	{
		List<String> table = new ArrayList<String>();
		
		DatabaseMetaData meta = con.getMetaData();
		// Null catalog, schema and name pattern list every table the connection can see; only the
		// type TABLE is kept, so views are skipped.
		try (ResultSet res = meta.getTables(null, null, null, new String[] {"TABLE"})) {
			while (res.next()) {
				table.add(res.getString("TABLE_NAME"));
			}
		}
		
		return table;
	}

	/**
	 * Obte les dades de la taula indicada.
	 * 
	 */
	private GeneratorTableDBFW getDataFromSchema(String driverType, String tableName) throws Exception
	{	
		// The table class is chosen from the driver type and built by reflection, so it needs a
		// public no-argument constructor.
		GeneratorTableDBFW genTable = (GeneratorTableDBFW) Class.forName(GeneratorUtils.getClassNameFromDriver(driverType)).newInstance();
    	genTable.setTableName(tableName);
		genTable.setFileName(getFileName(tableName));
		genTable.setClassName(getClassName(tableName));

		return genTable;
	}
	
	/**
	 * Obte el nom del fitxer.
	 * 
	 */
	private String getFileName(String tableName)
	{
		// Same base name as getClassName plus .java, so the file name matches the public class it
		// holds.
		return StringUtilsFW.upperCamelCase(tableName).
			concat("VO").
			concat(".java");
	}
	
	/**
	 * Obte el nom de la classe.
	 * 
	 */
	private String getClassName(String tableName)
	{
		return StringUtilsFW.upperCamelCase(tableName).concat("VO");
	}
	
	/**
	 * MAIN.
	 * 
	 */
	public static void main(String[] args) throws Exception
	{
		System.out.println(" Creant els beans d'acces a la BBDD...");
		GenerateBeansFW.getInstance().generateDBBeans();
		System.out.println(" Beans d'acces a la BBDD creats");
	}
}
