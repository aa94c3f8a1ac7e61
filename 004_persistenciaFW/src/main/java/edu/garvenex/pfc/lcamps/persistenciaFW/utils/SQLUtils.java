package edu.garvenex.pfc.lcamps.persistenciaFW.utils;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.ConnectionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.pojo.ColumnDBVO;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.pojo.RegisterDBVO;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

/**
 * Classe utility amb mètodes per construir les sentencies SQL dels beans RegisterDBVO.
 *
 */
public class SQLUtils {

	/** logger log4j */
	private static Logger log = Logger.getLogger(SQLUtils.class.getName());

	/**
	 * Relació entre cada seqüència de caràcters problemàtica (string o dades binàries,
	 * cometes i escapes de MySql) i el seu reemplaçament escapat.
	 */
    private final static HashMap<String, String> sqlTokens;

    static {        
    	String[][] search_regex_replacement = new String[][] {
            {"\u0000", "\\x00", "\\\\0"},     // \0 ASCII 0 (NUL) 
            {"\'" , "\'", "\'\'"},            // ' - single quote
            {"\"" , "\"", "\\\\\""},          // " - double quote
            {"\b" , "\\x08", "\\\\b"},        // \b backspace
            {"\n" , "\\n", "\\\\n"},          // \n newline
            {"\r" , "\\r", "\\\\r"},          // \r carriage return
            {"\t" , "\\t", "\\\\t"},          // \t tab
            {"\u001A", "\\x1A", "\\\\Z"},     // ASCII 26 (Control+Z)
            {"\\" , "\\\\", "\\\\\\\\"} // \ - backslash
        };
            
        sqlTokens = new HashMap<String, String>();
        String patternStr = "";
        for (String[] srr : search_regex_replacement) {
            sqlTokens.put(srr[0], srr[2]);
            patternStr += (patternStr.isEmpty() ? "" : "|") + srr[1];
        }
        	sqlTokenPattern = Pattern.compile('(' + patternStr + ')');
    }
        
   /** Patró amb grup de captura que troba qualsevol de les seqüències problemàtiques. */
    private static Pattern sqlTokenPattern;
    
	
	/**
	 * Retorna la construcció de la query d'insert dels beans RegisterDBVO.
	 * @param registerVO
	 * @return
	 * @throws {@link DBException}
	 */
	public static String getQueryInsert(RegisterDBVO registerVO) throws DBException{
		
		try{
			String values = "";
			StringBuffer sb = new StringBuffer("INSERT INTO ");
			sb.append(registerVO.getNameTable().toUpperCase());
			
			int i = 0;
			
			for(ColumnDBVO auxCol : registerVO.getColumns()){
				
				// Opcio bbdd oracle -> crear sequence and trigger para la primary key
				if(auxCol.isPrimaryKey() && !("".equals(auxCol.getSequence()))){
					
					if(ConnectionFWFactory.getInstance().getConFW().getUrl().indexOf("oracle")!=-1){
						
						if(i>0){ 
							sb.append(","); 
							values = values.concat(",");
						}
						else sb.append(" ( ");
						sb.append(auxCol.getName().toUpperCase());
						i++;
						
						values = values.concat("$$ID$$");
					}
				}else{
				
					if(i>0){ 
						sb.append(","); 
						values = values.concat(",");
					}
					else sb.append(" ( ");
					
					sb.append(auxCol.getName().toUpperCase());
					i++;
					
					Method method;
					method = registerVO.getRegister().getClass().getMethod(auxCol.getMethod(), null); 
					Object valueObj = method.invoke(registerVO.getRegister(), null);
					
					String result = "";
					if(valueObj!=null){
						
						result = getResultValue(valueObj, auxCol);
						values = values.concat(result);
					}else{
						values += "null";	
					}
				}
			}
			
			sb.append(" ) VALUES ( ").append(values).append(" ) ");
			log.debug("Query Insert ["+sb.toString()+"]");

			return sb.toString();
			
		}catch (IllegalArgumentException e) {
			throw new DBException(ErrorConstants.ERROR_ARGUMENT_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (IllegalAccessException e) {
			throw new DBException(ErrorConstants.ERROR_ACCES_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (InvocationTargetException e) {
			throw new DBException(ErrorConstants.ERROR_INVOCATION_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		}catch (SecurityException e) {
			throw new DBException(ErrorConstants.ERROR_SECURITY_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (NoSuchMethodException e) {
			throw new DBException(ErrorConstants.ERROR_METHOD_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} 
	}
	

	/**
	 * Retorna la construcció de la query d'actualització
	 * dels beans RegisterDBVO.
	 * @param registerVO
	 * @return la sentencia d'update pel
	 * objecte RegisterVo passat per parametre.
	 * @throws {@link DBException}
	 */
	public static String getQueryUpdate(RegisterDBVO registerVO) throws DBException{
		
		try {
			
			StringBuffer sb = new StringBuffer("UPDATE ");
			sb.append(registerVO.getNameTable().toUpperCase()).append(" SET ");
			
			int i = 0;
			String clauseWhere = " WHERE ";
			
			for(ColumnDBVO auxCol : registerVO.getColumns()){
				
				Method method = registerVO.getRegister().getClass().getMethod(auxCol.getMethod(), null); 
				Object valueObj = method.invoke(registerVO.getRegister(), null);

				String result = "";
				
				if(valueObj!=null){
					
					if(i>0 && !auxCol.isPrimaryKey()){ 
						sb.append(","); 
						
					}

					result = getResultValue(valueObj, auxCol);
					
					if(auxCol.isPrimaryKey()){
						
						clauseWhere +=auxCol.getName()+"="+ result;
					
					} else{
					
						sb.append(auxCol.getName()).append("=").append(result);
						i++;
					}
					
					
					
				}
			}

			sb.append(clauseWhere);
			
			log.debug("Query Update ["+sb.toString()+"]");

			return sb.toString();
			
		}     catch (IllegalArgumentException e) {
			throw new DBException(ErrorConstants.ERROR_ARGUMENT_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (IllegalAccessException e) {
			throw new DBException(ErrorConstants.ERROR_ACCES_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (InvocationTargetException e) {
			throw new DBException(ErrorConstants.ERROR_INVOCATION_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		}catch (SecurityException e) {
			throw new DBException(ErrorConstants.ERROR_SECURITY_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (NoSuchMethodException e) {
			throw new DBException(ErrorConstants.ERROR_METHOD_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} 

	}
	
	
	/**
	 * Retorna la construcció de la query per esborrar
	 * dels beans RegisterDBVO.
	 * @param registerVO
	 * @return
	 * @throws {@link DBException}
	 */
	public static String getQueryDelete(RegisterDBVO registerVO) throws DBException{
		
		try{
			StringBuffer sb = new StringBuffer("DELETE FROM ");
			sb.append(registerVO.getNameTable().toUpperCase());
			
			for(ColumnDBVO auxCol : registerVO.getColumns()){
				if(auxCol.isPrimaryKey()){
					
					sb.append(" WHERE ").append(auxCol.getName().toUpperCase()).append("=");
					
					Method method = registerVO.getRegister().getClass().getMethod(auxCol.getMethod(), null); 
					Object objValue = method.invoke(registerVO.getRegister(), null);	

					String result = getResultValue(objValue, auxCol);
					
					sb.append(result);
				}
			}
			
			log.debug("Query Delete ["+sb.toString()+"]");

			return sb.toString();

		}catch (IllegalArgumentException e) {
			throw new DBException(ErrorConstants.ERROR_ARGUMENT_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (IllegalAccessException e) {
			throw new DBException(ErrorConstants.ERROR_ACCES_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (InvocationTargetException e) {
			throw new DBException(ErrorConstants.ERROR_INVOCATION_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		}catch (SecurityException e) {
			throw new DBException(ErrorConstants.ERROR_SECURITY_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (NoSuchMethodException e) {
			throw new DBException(ErrorConstants.ERROR_METHOD_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} 
		
	}
	
	
	/**
	 * Retorna la construcció de la query que recupera un 
	 * registre per la primary key dels beans RegisterDBVO.
	 * @param registerVO
	 * @return
	 * @throws {@link DBException}
	 */
	public static String getQueryFindById(RegisterDBVO registerVO) throws DBException{
		
		StringBuffer sb = new StringBuffer("SELECT * FROM ");
		sb.append(registerVO.getNameTable().toUpperCase());
		sb.append(addClauseWherePK(registerVO));
		
		return sb.toString();

	}
	

	
	
	/**
	 * Retorna el tipus java del tipus passat per parametre.
	 * @param nomTipus
	 * @return
	 */
	public static String getJavaType(String nomTipus){
		
		try{

			if("BINARY".equals(nomTipus) ||
					"VARBINARY".equals(nomTipus) ||
					"TINYBLOB".equals(nomTipus) ||
					"BLOB".equals(nomTipus) ||
					"MEDIUMBLOB".equals(nomTipus) ||
					"LONGBLOB".equals(nomTipus)){
				return "byte[]";
				
			}else if("SMALLINT".equals(nomTipus) ||
					"MEDIUMINT".equals(nomTipus) ||
					"INT".equals(nomTipus)||
					"INTEGER".equals(nomTipus)){
				return "java.lang.Integer";
				
			}else if("INTEGER UNSIGNED".equals(nomTipus) || 
					"BIGINT".equals(nomTipus)){
				return "java.lang.Long";
				
			}else if("FLOAT".equals(nomTipus)){
				return "java.lang.Float";
				
			}else if("DOUBLE".equals(nomTipus)){
				return "java.lang.Double";
				
			}else if("DATETIME".equals(nomTipus) ||
					"TIMESTAMP".equals(nomTipus)){
				return "java.sql.Timestamp";
				
			}else if("DECIMAL".equals(nomTipus) ||
					"TIMESTAMP".equals(nomTipus)){
				return "java.math.BigDecimal";
				
			}else if("BIT".equals(nomTipus)){
				return "java.lang.Boolean";
				
			}else if("TINYINT".equals(nomTipus)){
				return "java.lang.Boolean";
				
			}else{
				return "java.lang.String";
			}

		}catch(Exception ex){
			return "java.lang.String";
		}
	}
	
	
	/**
	 * Escape String.
	 * @param valorAsObj
	 * @return
	 */
	public static String escapeString(String valorAsObj){
	
		Matcher matcher = sqlTokenPattern.matcher(valorAsObj);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            matcher.appendReplacement(sb, sqlTokens.get(matcher.group(1)));
        }
        matcher.appendTail(sb);

        return sb.toString();
		
	}
	
	/**
	 * Transforma el resultSet a una llista de objectes del mateix tipus que l'objecte parametre de la funció.
	 * @param rs
	 * @param obj
	 * @return
	 * @throws {@link DBException}
	 */
	public static List<Object> transformResultSetToObjectList(ResultSet rs,Object obj) throws DBException{
		
		Class<?> classe = obj.getClass();
		ResultSetUtils<Object> rsUtils =  new ResultSetUtils<Object>();
		return rsUtils.transformResultSetToObjList(rs,classe);
	}
	

	/**
	 * Retorna el string entre cometes simples, duplicant les cometes que contingui,
	 * o "null" si és null.
	 * @param st
	 * @return
	 */
	public static String formatString(String st){
		
		String stString = "null";
		if(st!=null){
			if(st.indexOf("'")!=-1){
				st = st.replaceAll("'", "''");
			}
			stString = "".concat("'").concat(st).concat("'");
		}
		
		return stString;
	}

	/**
	 * Retorna el valor a concatenar depenent del tipus de dada.
	 * @param objValue
	 * @param columnVO
	 * @return
	 * @throws DBException
	 */
	private static String getResultValue(Object objValue, ColumnDBVO columnVO)
	throws DBException {

		String out = "";
		String javaType = getJavaType(columnVO.getType());
					
		if(!objValue.getClass().getCanonicalName().equalsIgnoreCase(javaType)){
			throw new DBException(ErrorConstants.ERROR_TYPE_MAPPING_CODI,
					"Els tipus de la columna "+columnVO.getName()+" no coincideixen. " +
							"S'ha trobat ["+objValue.getClass().getName()+"] quan s'esperava [" +javaType+"].");
		}
		
		if (objValue instanceof String) {	
			out = SQLUtils.escapeString( (String)objValue );
			// escapeString ja ha duplicat les cometes simples
			out = "'".concat(out).concat("'");
			
		} else if(objValue instanceof Timestamp){
			out = "'".concat(""+objValue).concat("'"); 
			
		} else if(objValue instanceof byte[]){
			out = "X'".concat(HexFormat.of().formatHex((byte[])objValue)).concat("'");
			
		}else{	
			out = objValue+"";
		}
		
		return out;
	}

	/**
	 * Obtenir la clausula where per la primaryKey
	 * @param registerVO
	 * @return
	 * @throws {@link DBException}
	 */
	private static String addClauseWherePK(RegisterDBVO registerVO)throws DBException {

		StringBuffer sb = new StringBuffer(" WHERE ");

		try {

			ColumnDBVO columnVO = registerVO.getColumnPrimaryKey();

			sb.append(columnVO.getName()).append("=");

			Method method = registerVO.getRegister().getClass().getMethod(columnVO.getMethod(), null); 
			Object objValue = method.invoke(registerVO.getRegister(), null);

			String result = getResultValue(objValue, columnVO);
			sb.append(result);

			return sb.toString();

		}  catch (IllegalArgumentException e) {
			throw new DBException(ErrorConstants.ERROR_ARGUMENT_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (IllegalAccessException e) {
			throw new DBException(ErrorConstants.ERROR_ACCES_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (InvocationTargetException e) {
			throw new DBException(ErrorConstants.ERROR_INVOCATION_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		}catch (SecurityException e) {
			throw new DBException(ErrorConstants.ERROR_SECURITY_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} catch (NoSuchMethodException e) {
			throw new DBException(ErrorConstants.ERROR_METHOD_MAPPING_CODI,ErrorConstants.ERROR_MAPPING_MSG+ e.getMessage(),e);
		} 

	}
	
}
