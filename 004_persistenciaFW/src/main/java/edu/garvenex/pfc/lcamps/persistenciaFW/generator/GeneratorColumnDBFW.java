package edu.garvenex.pfc.lcamps.persistenciaFW.generator;

/**
 * Definició dels atributs d'una columna per poder fer el script de generació
 * dels beans d'una classe.
 * 
 */
public interface GeneratorColumnDBFW
{
	/**
	 * Obte la definició del tipus de columna en el sistema Java.
	 * 
	 */
	String getJavaType();

	/**
	 * Obte el nom de la columna.
	 * 
	 */
	String getName();
	
	void setName(String name);
	
	/**
	 * Obte el nom del tipus de columna segons el sistema.
	 * 
	 */
	String getNameType();
	
	/**
	 * Fixa el nom del tipus de columna segons el sistema.
	 * 
	 */
	void setNameType(String nameType);

	/**
	 * Obte el tipus de columna segons el sistema.
	 * 
	 */
	int getType();
	
	/**
	 * This code is the one getJavaType turns into a Java type name.
	 */
	void setType(int type);

	/**
	 * Obte el nombre de dígits de l'atribut columna.
	 * 
	 */
	int getPrecision();
	
	void setPrecision(int precision);

	/**
	 * Obte la longitud de l'atribut columna.
	 * 
	 */
	int getSize();
	
	void setSize(int size);

	/**
	 * Indica si la columna accepta nul.
	 * 
	 */
	boolean isNullable();
	
	/**
	 * Only a flag; the Java type name given by getJavaType does not depend on it.
	 */
	void setNullable(boolean nullable);

	/**
	 * Indica si l'atribut columna es autoincremental.
	 * 
	 */
	boolean isAutoincrement();
	
	void setAutoincrement(boolean autoincrement);
}
