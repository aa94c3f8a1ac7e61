package edu.garvenex.pfc.lcamps.persistenciaFW.admin.pojo;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Classe que conté les dades que emmagatzemen la informació d'un registre dins d'una 
 * taula d'una base relacional.
 */
public class RegisterDBVO {

	private  String nameTable;
	private  Object object;
	/**
	 * Initialised here so the no-argument constructor still gives an empty list rather than null.
	 */
	private  List<ColumnDBVO> columns = new ArrayList<ColumnDBVO>();
	private  String primaryKey;

	/**
	 * Constructors
	 */	
	public RegisterDBVO() {}
	
	/**
	 * A null bean is rejected with DBException 16 before any reflection is attempted.
	 */
	public RegisterDBVO(Object object) throws DBException {
		this();
		this.object = object;
		if(this.object==null)
			throw new DBException(ErrorConstants.ERROR_OBJECT_NULL_CODI, ErrorConstants.ERROR_OBJECT_NULL_MSG);
		parserObjectToRegisterDBVO(this.object);
	}
	
	/**
	 * Obtenir el ColumnDBVO que conté les dades de la clau primaria
	 * @return ColumnDBVO- voc que conté les dades de la clau primaria
	 */
	public ColumnDBVO getColumnPrimaryKey(){
		// Returns a fresh copy, so changing it leaves the columns list untouched. With no @Id
		// column, an empty ColumnDBVO is returned, never null.
		ColumnDBVO out = new ColumnDBVO();
		for(ColumnDBVO aux:columns){
			if(aux.isPrimaryKey()){
				out.setPrimaryKey(true);
				out.setMethod(aux.getMethod());
				out.setName(aux.getName());
				out.setSequence(aux.getSequence());
				out.setType(aux.getType());
				return out;
			}
		}
		return out;
	}

	/**
	 * Obtenir el nom de la taula que conté el registre
	 * @return String- nom de la taula que conté el registre
	 */
	public String getNameTable() {
		return nameTable;
	}
	
	/**
	 * Setjar el nom de la taula que conté el registre
	 * @param nameTable - nom de la taula que conté el registre
	 */
	public void setNameTable(String nameTable) {
		this.nameTable = nameTable;
	}
	
	/**
	 * Obtenir el registre que es vol persistir 
	 * @return Object- registre que es vol persistir 
	 */
	public Object getRegister() {
		return object;
	}
	
	/**
	 * Setjar el registre que es vol persistir
	 * @param register- registre que es vol persistir  
	 */
	public void setRegister(Object register) {
		this.object = register;
	}
	
	/**
	 * Obtenir la IList d'ColumnDBVO de la taula
	 * @return IList d'ColumnDBVO de la taula
	 */
	public List<ColumnDBVO> getColumns() {
		return columns;
	}
	
	/**
	 * Setjar la IList d'ColumnDBVO de la taula
	 * @param columns - List d'ColumnDBVO de la taula
	 */
	public void setColumns(List<ColumnDBVO> columns) {
		this.columns = columns;
	}
	
	/**
	 * Obtenir el nom de la clau primaria
	 * @return String- nom de la clau primaria
	 */
	public  String getPrimaryKey() {
		return primaryKey;
	}
	
	/**
	 * Setjar el nom de la clau primaria
	 * @param primaryKey - nom de la clau primaria
	 */
	public  void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}
	
	/**
	 * Obté les metadades (taula i columnes) a partir de les anotacions de l'objecte que es persisteix
	 * @param obj - objecte complet que es persisteix
	 */	
	@SuppressWarnings("rawtypes")
	private void parserObjectToRegisterDBVO(Object obj) throws DBException{
		Class classe = obj.getClass();
		
		// Only classes marked @Entity are accepted; others get DBException 5.
		if(!classe.isAnnotationPresent(Entity.class)){
			throw new DBException(ErrorConstants.ERROR_REGISTRE_NO_ENTITAT_ANNOTATION_CODI,
					ErrorConstants.ERROR_REGISTRE_NO_ENTITAT_ANNOTATION_MSG);
		}
		
		if(classe.isAnnotationPresent(Table.class)){
			Table taula = (Table)classe.getAnnotation(Table.class);
			nameTable =taula.name();
		} else 
			nameTable =classe.getSimpleName();

		// getMethods() returns only public methods, inherited ones included, in no fixed order, so
		// the column order is not stable between runs.
		Method[] methods = classe.getMethods();
		
		// The checks run in sequence: @Id after @Column, so a method carrying both is recorded as
		// the primary key. @Sequence then sets its key on whichever column this method produced.
		for(Method method: methods){
			ColumnDBVO columnVO = null;
			if(method.isAnnotationPresent(Column.class)){
				columnVO = columnAnnotationToColumnDBVO(method);
			} if(method.isAnnotationPresent(Id.class)){
				columnVO = idAnnotationToColumnDBVO(method);
			} if(method.isAnnotationPresent(Sequence.class)){
				Sequence sq = method.getAnnotation(Sequence.class);
				columnVO.setSequence(sq.key());
			} 
			
			if(columnVO != null)
				columns.add(columnVO);
		}
	}
	
	private ColumnDBVO columnAnnotationToColumnDBVO(Method method){
		Column column = method.getAnnotation(Column.class);
		ColumnDBVO out = new ColumnDBVO();
		
		out.setName(column.name());
		out.setType(column.type());
		out.setMethod(method.getName());
		out.setPrimaryKey(false);
		
		return out;
	}

	private ColumnDBVO idAnnotationToColumnDBVO(Method method){
		Id id = method.getAnnotation(Id.class); 
		// If several methods carry @Id, primaryKey keeps the name of the last one visited. All of
		// them are still added to columns.
		primaryKey = id.name();
		ColumnDBVO out = new ColumnDBVO();
		
		out.setName(id.name());
		out.setType(id.type());
		out.setMethod(method.getName());
		out.setPrimaryKey(true);
		
		return out;
	}
}
