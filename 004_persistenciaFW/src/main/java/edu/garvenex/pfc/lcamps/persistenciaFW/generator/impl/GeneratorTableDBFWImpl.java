package edu.garvenex.pfc.lcamps.persistenciaFW.generator.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.ConnectionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.config.PropertiesConfigFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GeneratorColumnDBFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GeneratorTableDBFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.provider.mysql.TableDBMysqlImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.StringUtilsFW;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Definició dels atributs d'una taula per poder fer el script de generació
 * dels beans d'una classe.
 * 
 */
public abstract class GeneratorTableDBFWImpl implements GeneratorTableDBFW
{
	private static final Logger log = Logger.getLogger( GeneratorTableDBFWImpl.class );
	
	private DatabaseMetaData metadataDB;
	private String metadataVersion;
	private String metadataDriverName;
	
	private String packageName;				// el paquet dels VOs.
	private String baseDirectory;			// directori base dels fitxers
	
	private String className;
	private String fileName;
	
	/**
	 * Not created in this class; it stays null until a subclass calls setColumns.
	 */
	private List<GeneratorColumnDBFW> columns;
	/**
	 * Created anew by hasPK and null until hasPK is first called.
	 */
	private List<String> keys;
	
	private String tableName;
	private String tableAlias;
	/**
	 * Stays 0 unless a subclass sets it.
	 */
	private int numFields;
	
	/**
	 * Only the no-argument constructor fills this; with the other constructor it stays null.
	 */
	public Connection connection;

	/**
	 * Opens a connection from the factory and keeps it in the public field; closing it is left to
	 * the caller, as main does.
	 */
	public GeneratorTableDBFWImpl() throws Exception
	{
		connection = ConnectionFWFactory.getInstance().getConnection();
		this.init(connection);
	}

	/**
	 * The given connection is used only to read metadata and is not stored in the connection
	 * field.
	 */
	public GeneratorTableDBFWImpl(Connection con) throws Exception
	{
		this.init(con);
	}
	
	/**
	 * Retorna l'esquema on es cerca la clau primària de la taula.
	 * 
	 */
	public abstract String getPK();

	/**
	 * Genera la clau primària de la taula.
	 * 
	 */
	@Override
	public abstract void addPKey() throws DBException;

	/**
	 * Genera les columnes de la taula.
	 * 
	 */
	@Override
	public abstract void addColumnData() throws DBException;

	/**
	 * Indica si la taula té clau primària.
	 * 
	 */
	@Override
	public boolean hasPK()
	{
		boolean hasPK = false;
		
		// The keys are reset on every call, so repeated calls do not pile up duplicates; getKeys
		// holds only the result of the last call.
		this.setKeys(new Vector<String>());
		String schema = this.getPK();
		
		try
		{
			String clau = null;
			ResultSet rs = this.getMetadataDB().getPrimaryKeys(null, schema, this.getTableName());

			while (rs.next())
			{
				// Column 4 of getPrimaryKeys is COLUMN_NAME; a composite key adds one entry per
				// column.
				clau = rs.getString(4);
				this.getKeys().add(clau);
				hasPK = true;
			}
			
			rs.close();
		}
		catch (SQLException e)
		{
			// A metadata failure is only logged, and hasPK then returns whatever it found before
			// the error, which is false if no key was read.
			log.error("Error obtenint les claus de la taula " + this.getTableName() + " : " + e.getMessage());
		}
		
		return hasPK;
	}

	/**
	 * Obte les metadades de la base de dades.
	 * 
	 */
	public DatabaseMetaData getMetadataDB()
	{
		return metadataDB;
	}
	
	public void setMetadataDB(DatabaseMetaData metadataDB)
	{
		this.metadataDB = metadataDB;
	}

	/**
	 * Obte la versió de la base de dades.
	 * 
	 */
	@Override
	public String getMetadataVersion()
	{
		return metadataVersion;
	}
	
	public void setMetadataVersion(String metadataVersion)
	{
		this.metadataVersion = metadataVersion;
	}
	
	/**
	 * Obte el nom del driver de la base de dades.
	 * 
	 */
	@Override
	public String getMetadataDriverName()
	{
		return metadataDriverName;
	}
	
	public void setMetadataDriverName(String metadataDriverName)
	{
		this.metadataDriverName = metadataDriverName;
	}
	
	/**
	 * Obte el paquet que suporta la classe.
	 * 
	 */
	@Override
	public String getPackageName()
	{
		return packageName;
	}
	
	public void setPackageName(String packageName)
	{
		this.packageName = packageName;
	}
	
	/**
	 * Retorna el directori base de la classe.
	 * 
	 */
	public String getBaseDirectory()
	{
		return this.baseDirectory;
	}
	
	public void setBaseDirectory(String baseDirectory)
	{
		this.baseDirectory = baseDirectory;
	}

	/**
	 * Obté el nom de la classe.
	 * 
	 */
	@Override
	public String getClassName()
	{
		return className;
	}
	
	@Override
	public void setClassName(String className)
	{
		this.className = className;
	}

	/**
	 * Obté el nom del fitxer que haurà de tenir la classe.
	 * 
	 */
	@Override
	public String getFileName()
	{
		return fileName;
	}
	
	@Override
	public void setFileName(String fileName)
	{
		this.fileName = fileName;
	}
	
	/**
	 * Obté la llista de columnes que formen la classe.
	 * 
	 */
	@Override
	public List<GeneratorColumnDBFW> getColumns()
	{
		return columns;
	}
	
	public void setColumns(List<GeneratorColumnDBFW> columns)
	{
		this.columns = columns;
	}
	
	public List<String> getKeys()
	{
		return keys;
	}
	
	public void setKeys(List<String> keys)
	{
		this.keys = keys;
	}
	
	/**
	 * Obté el nom de la taula.
	 * 
	 */
	@Override
	public String getTableName()
	{
		return tableName;
	}
	
	@Override
	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}
	
	/**
	 * Obté l'àlies de la taula, o el nom si no en té.
	 * 
	 */
	public String getTableAlias()
	{
		if ( !StringUtilsFW.isNullOrEmpty(tableAlias) )
		{
			return tableAlias;
		}
		return tableName;
	}
	
	public void setTableAlias(String tableAlias)
	{
		this.tableAlias = tableAlias;
	}
	
	/**
	 * Número de columnes de la taula.
	 * 
	 */
	@Override
	public int getNumFields()
	{
		return numFields;
	}
	
	public void setNumFields(int numFields)
	{
		this.numFields = numFields;
	}

	public Connection getConnection()
	{
		return connection;
	}

	public void setConnection(Connection connection)
	{
		this.connection = connection;
	}

	private void init(Connection con) throws Exception
	{
		// The package and base directory come from the same configuration that GenerateBeansFW
		// reads to pick the folder it clears.
		this.packageName = PropertiesConfigFactory.getInstance().getBeansPackage();
		this.baseDirectory = PropertiesConfigFactory.getInstance().getBeansBaseDir();
		
		// The metadata is read once here, and the version and driver name are kept as strings.
		metadataDB = con.getMetaData();
		metadataVersion = con.getMetaData().getDatabaseProductVersion();
		metadataDriverName = con.getMetaData().getDriverName();
	}

	public static void main(String[] args) throws Exception
	{
		// Only builds one table implementation and closes the connection that its constructor
		// opened.
		GeneratorTableDBFWImpl gt = new TableDBMysqlImpl();
		gt.connection.close();
		
		System.out.println( "Fi" );
	}
}
