package edu.garvenex.pfc.lcamps.persistenciaFW.generator;

import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.util.List;

/**
 * Definició de columnes que s'utilitzaran per establir els atributs de
 * les columnes de les classes que els implementin.
 * 
 */
public interface GeneratorTableDBFW
{
	/**
	 * Indica si la taula té clau primària.
	 * 
	 */
	boolean hasPK();
	
	/**
	 * Genera la clau primària de la taula.
	 * 
	 */
	void addPKey() throws DBException;
	
	/**
	 * Genera les columnes de la taula.
	 * 
	 */
	void addColumnData() throws DBException;

	/**
	 * Obté la llista de columnes que formen la classe.
	 * 
	 */
	List<GeneratorColumnDBFW> getColumns();
	
	/**
	 * Obté el nom de la taula.
	 * 
	 */
	String getTableName();

	/**
	 * Used for metadata lookups such as the primary keys, so it must match the name as the
	 * database stores it.
	 */
	void setTableName(String tableName);

	/**
	 * Obté el nom de la classe.
	 * 
	 */
	String getClassName();
	
	/**
	 * The class name and file name are set separately; GenerateBeansFW keeps the file name equal
	 * to the class name plus .java.
	 */
	void setClassName(String className);

	/**
	 * Obté el nom del fitxer que haurà de tenir la classe.
	 * 
	 */
	String getFileName();
	
	void setFileName(String fileName);

	/**
	 * Obté el paquet que suporta la classe.
	 * 
	 */
	String getPackageName();
	
	/**
	 * Obte la versió de la base de dades.
	 * 
	 */
	String getMetadataVersion();
	
	/**
	 * Obte el nom del driver de la base de dades.
	 * 
	 */
	String getMetadataDriverName();
	
	/**
	 * Número de columnes de la taula.
	 * 
	 */
	int getNumFields();
}
