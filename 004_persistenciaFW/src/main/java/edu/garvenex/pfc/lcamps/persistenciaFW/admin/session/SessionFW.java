package edu.garvenex.pfc.lcamps.persistenciaFW.admin.session;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.transaction.TransactionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.util.List;

/**
 * Interface que conté les funcionalitats que SessionFWImpl donarà funcionalitat.
 */
public interface SessionFW {

	/**
	 * Obtenir la instància de TransactionFW de la sessió
	 * @return TransactionFW -- instància de TransactionFW de la sessió
	 */
	public TransactionFW getTransactionFW();
	/**
	 * Replaces the transaction held by the session. insert, update, delete and both finds go
	 * through the transaction held here, and closeTransaction commits it. Per the javadoc
	 * contracts, failures surface as DBException codes 8 to 15.
	 */
	public void setTransactionFW(TransactionFW transactionFW);
	
	
	/**
	 * Obtenir la una nova instància de TransactionFW per a la sessió setejant el 
	 * <p> commit automàtic a false. </p>
	 * <pre>
	 *   Tindrem un error DBException = 8 d'un error obtenint una nova transacció, si no es proper el missatge 12 
	 * <pre>
	 * @return TransactionFW -- nova instància de TransactionFW de la sessió
	 */
	public TransactionFW newTransaction() throws DBException;
	
	
	/**
	 * Obtenir la una nova instància de TransactionFW per a la sessió que als passar autocommit
	 * <p> a true o false ens permetrà poder imposar el commit automàtic de la nova TransactionFW. </p>
	 * @param autoCommit -- autocommit de la nova TransactionFW que retornarem.
	 * @return TransactionFW -- nova instància de TransactionFW de la sessió
	 */
	public TransactionFW newTransaction(boolean autoCommit) throws DBException;
	
	/**
	 * Permet accedir a l'objecte TransactionFW que hi ha instanciat a la SessionFW i procedir al seu commit.
	 * <pre>
	 *   Si l'objecte TransactionFW esta creat dona un error DBException ERROR_COMMIT_TRANSACTION,
	 *   si no es = 8, si es correcta s'efectuarà i sino, es produirà = 13.
	 * <pre>
	 * @return void
	 */
	public void closeTransaction() throws DBException;
	
	
	/**
	 * Insertar un objecte a la base de dades côrrer a càrrec de la TransactionFW que es té instanciada
	 * <pre>
	 *   Si l'objecte TransactionFW esta creat a la SessionFW és correcta s'efectuarà sino tenim una excepció
	 *   DBException ERROR_INSERT = 9.
	 * <pre>
	 * @param Object -- màstik objecte que es ve a inserir a la base de dades.
	 * @return Integer -- clau primaria de l'inserció realitzada	 
	 */
	public int insert(Object object) throws DBException;
	
	
	/**
	 * Actualitzar un objecte a la base de dades côrrer a càrrec de la TransactionFW que es té instanciada
	 * <pre>
	 *   Si l'objecte TransactionFW esta creat a la SessionFW és correcta s'efectuarà sino tenim una excepció
	 *   DBException ERROR_UPDATE = 10.
	 * <pre>
	 * @param Object -- màstik objecte que es ve a actualitzar a la base de dades.
	 * @return void	 
	 */
	public void update(Object object) throws DBException;
	
	
	/**
	 * Esborrar un objecte a la base de dades côrrer a càrrec de la TransactionFW que es té instanciada
	 * <pre>
	 *   Si l'objecte TransactionFW esta creat a la SessionFW és correcta s'efectuarà sino tenim una excepció
	 *   DBException ERROR_DELETE = 11.
	 * <pre>
	 * @param Object -- màstik objecte que es ve a suprimr de la base de dades.
	 * @return void	 
	 */
	public void delete(Object object) throws DBException;
	
	
	/**
	 * Consultar un List d'objectes a la base de dades côrrer a càrrec de la TransactionFW que es té instanciada
	 * <pre>
	 *   Si l'objecte TransactionFW esta creat a la SessionFW és correcta s'efectuarà sino tenim una excepció
	 *   DBException ERROR_FIND_OBJ = 14.
	 * <pre>
	 * @param Object -- màstik objecte que es ve utilitzar per consultar un llistat.
	 * @return List<Object> -- omplim un List amb l'objecte map que correspon amb el propi móstrododo.	 
	 */
	public List<Object> findListFromObj(Object object) throws DBException;
	
	
	/**
	 * Consultar un List d'objectes a la base de dades a partir d una query que li passem
	 * <pre>
	 *   Si l'objecte TransactionFW esta creat a la SessionFW és correcta s'efectuarà sino tenim una excepció
	 *   DBException ERROR_FIND_QUERY = 15.
	 * <pre>
	 * @param String -- query que ens permet filtar millor la recerca.
	 * @param Object -- map a través del qual ans guia o indica quins dads identificatives del nostre pojo consultem 	 
	 * @return List<Object> -- omplim un List amb l'objecte map que correspon amb el propi móstrododo.	 
	 */
	public List<Object> findListFromQuery(String query, Object object) throws DBException;
}
