/*
 * Describes one table column for bean generation. The three-argument constructor turns a
 * java.sql.Types code into an internal code from 1 to 24. parseResult builds a fresh column from
 * the current row of a metadata ResultSet and reuses that conversion for the type. getJavaType
 * turns the internal code into the Java type name used for the generated field.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.generator.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.constants.GeneratorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GeneratorColumnDBFW;

import java.sql.ResultSet;
import java.sql.Types;

/**
 * Definició de les columnes de la taula.
 * 
 */
public class GeneratorColumnDBFWImpl implements GeneratorColumnDBFW
{
	private String name;
	private String nameType;
	private int type;
	private int precision;
	private int size;
	private boolean nullable;
	private boolean autoincrement;
	
	public GeneratorColumnDBFWImpl()
	{
		super();
	}
	
	/**
	 * Name and precision are stored as given, while size, nameType and the two flags keep their
	 * defaults. For example, Types.VARCHAR (12) becomes 21, which getJavaType turns into String.
	 */
	public GeneratorColumnDBFWImpl(String name, int type, int precision)
	{
		this.name = name;
		this.type = type;
		this.precision = precision;
		
		// Conversió dels tipus java.sql.Types als codis interns
		switch( this.type )
		{
			case Types.CHAR:				//	1
			case Types.VARCHAR:				//	12
				this.type = 21;
				break;
			case Types.NUMERIC:				//	2
				this.type = 9;
				break;
			case Types.DECIMAL:				//	3
				this.type = 10;
				break;
			// BLOB, LONGVARBINARY and VARBINARY share code 19 and BINARY gets 18, and getJavaType
			// gives byte[] for both.
			case Types.BLOB:				//	2004
				this.type = 19;
				break;
			case Types.BIT:					//	-7
				this.type = 16;
				break;
			case Types.TINYINT:				//	-6
				this.type = 2;
				break;
			case Types.BIGINT:				//	-5
				this.type = 3;
				break;
			case Types.LONGVARBINARY:		//	-4
				this.type = 19;
				break;
			case Types.VARBINARY:			//	-3
				this.type = 19;
				break;
			case Types.BINARY:				//	-2
				this.type = 18;
				break;
			case Types.LONGVARCHAR:			//	-1
				this.type = 22;
				break;
			case Types.DATE:				//	91
				this.type = 11;
				break;
			// TIME and TIMESTAMP both become 14, so a TIME column is typed Timestamp, not Time
			// (15).
			case Types.TIME:				//	92
				this.type = 14;
				break;
			case Types.TIMESTAMP:			//	93
				this.type = 14;
				break;
			case Types.OTHER:				//	1111
				this.type = 13;
				break;
		}
		
		// Codes already in range pass through unchanged, e.g. Types.INTEGER (4) gives int.
		// Anything still outside 1 to 24 becomes 22, which getJavaType maps to String.
		if ( !(this.type >= 1 && this.type <= 24) )
		{
			this.type = 22;
		}
	}
	
	/**
	 * Reads only from rs, not from this object. A new instance of the runtime class is made by
	 * reflection, so subclasses need an accessible no-argument constructor, and the caller must
	 * have moved the cursor onto a row first.
	 */
	public Object parseResult( ResultSet rs ) throws Exception
	{
		GeneratorColumnDBFWImpl columnData = this.getClass().newInstance();
		
		columnData.name			= rs.getString( GeneratorConstants.METADADA_COLUMN_NAME_INDEX );
		// The raw type code goes through the same conversion as in the three-argument constructor.
		columnData.type			= new GeneratorColumnDBFWImpl( null, rs.getInt( GeneratorConstants.METADADA_COLUMN_DATATYPE_INDEX ), 0 ).type;
		columnData.nameType		= rs.getString( GeneratorConstants.METADADA_COLUMN_TYPENAME_INDEX );
		columnData.size			= rs.getInt( GeneratorConstants.METADADA_COLUMN_SIZE_INDEX );
		// Precision takes the decimal-digits column, while size holds the column size.
		columnData.precision	= rs.getInt( GeneratorConstants.METADADA_COLUMN_DECIMALDIGITS_INDEX );
		columnData.nullable		= rs.getBoolean( GeneratorConstants.METADADA_COLUMN_ISNULLABLE_INDEX );
		columnData.autoincrement= rs.getBoolean( GeneratorConstants.METADADA_COLUMN_ISAUTOINCREMENT_INDEX );

		return columnData;
	}

	/**
	 * Obte el tipus de la columna per Java.
	 * 
	 */
	@Override
	public String getJavaType()
	{
		String javaType = null;
		
		// Internal codes 1 to 22 each have a case, and anything else falls to the default String.
		// Example: Types.NUMERIC (2) becomes 9 in the constructor and maps here to
		// java.math.BigDecimal.
		switch( type )
		{
			case 1:
			case 2:
				javaType = "byte";
				break;
			case 3:
				javaType = "long";
				break;
			case 4:
				javaType = "int";
				break;
			case 5:
				javaType = "short";
				break;
			case 6:
			case 7:
				javaType = "float";
				break;
			case 8:
				javaType = "double";
				break;
			case 9:
			case 10:
				javaType = "java.math.BigDecimal";
				break;
			case 11:
				javaType = "java.util.Date";
				break;
			case 12:
			case 13:
			case 14:
				javaType = "Timestamp";
				break;
			case 15:
				javaType = "Time";
				break;
			case 16:
				javaType = "boolean";
				break;
			case 17:
			case 18:
			case 19:
				javaType = "byte[]";
				break;
			case 20:
				// Code 20 yields the text null as the type name.
				javaType = "null";
				break;
			case 21:
			case 22:
				javaType = "String";
				break;
			default:
				javaType = "String";
				break;
		}
		
		return javaType;
	}

	@Override
	public String getName()
	{
		return name;
	}
	
	@Override
	public void setName(String name)
	{
		this.name = name;
	}

	@Override
	public String getNameType()
	{
		return nameType;
	}
	
	@Override
	public void setNameType(String nameType)
	{
		this.nameType = nameType;
	}

	@Override
	public int getType()
	{
		return type;
	}

	@Override
	public void setType(int type)
	{
		// Stores the code as is, with no conversion from java.sql.Types, so callers pass an
		// internal code.
		this.type = type;
	}

	@Override
	public int getPrecision()
	{
		return precision;
	}

	@Override
	public void setPrecision(int precision)
	{
		this.precision = precision;
	}

	@Override
	public int getSize()
	{
		return size;
	}
	
	@Override
	public void setSize(int size)
	{
		this.size = size;
	}
	
	@Override
	public boolean isNullable()
	{
		return nullable;
	}
	
	@Override
	public void setNullable(boolean nullable)
	{
		this.nullable = nullable;
	}

	@Override
	public boolean isAutoincrement()
	{
		return autoincrement;
	}
	
	@Override
	public void setAutoincrement(boolean autoincrement)
	{
		this.autoincrement = autoincrement;
	}
}
