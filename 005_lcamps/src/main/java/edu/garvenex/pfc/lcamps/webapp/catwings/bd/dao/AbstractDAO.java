package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Generic DAO class where all functionalities are gathered
 * @param <E>
 */
public abstract class AbstractDAO<E> {

	private static final Logger log = Logger.getLogger(AbstractDAO.class);

	/**
	 * Obre una transaccio a la BD.
	 * @param autocommit Indica si l'insert s'aplicara automaticament
	 * @return SessionFW
	 */
	protected SessionFW openTransaction(boolean autocommit) throws DBException {

		log.debug("openTransaction() - Inici[autocommit:"+autocommit+"]");

		SessionFW sessio = SessionFWFactory.getInstance().createSessionFW();
		sessio.newTransaction(autocommit);

		log.debug("openTransaction() - Fi");
		return sessio;
	}

	/**
	 * Closes a transaction
	 * @param sessio
	 */
	protected void closeTransaction(SessionFW sessio) throws DBException {
		sessio.closeTransaction();
		log.debug("closeTransaction() - Fi");
	}

	/**
	 * Retrieves a single element from DB selected by all complete columns.
	 * If the query has more than one element, only a single element will be returned.
	 * @param obj
	 * @return
	 * @throws DBException
	 */
	protected E findSingle(E obj) throws DBException {
		log.debug(" findSingle() - init");
		if (null != obj) {
			log.debug(" findSingle() - [obj:" + obj.toString() + "]");
		}

		SessionFW sessio = SessionFWFactory.getInstance().createSessionFW();
		sessio.newTransaction();
		List<E> out = (List<E>) (List<?>) sessio.findListFromObj(obj);
		closeTransaction(sessio);

		log.debug(" findSingle() - init");
		if (out == null) {
			return null;
		} else {
			return out.get(0);
		}
	}

	/**
	 * Retrieves a List of elements from DB selected by all complete columns.
	 * @param obj
	 * @return Non null List
	 * @throws DBException 
	 */
	protected List<E> findList(E obj) throws DBException {
		log.debug(" findList() - init");
		if (null != obj) {
			log.debug(" findList() - [obj:" + obj.toString() + "]");
		}

		SessionFW sessio = SessionFWFactory.getInstance().createSessionFW();
		sessio.newTransaction();
		List<E> out = (List<E>) (List<?>) sessio.findListFromObj(obj);
		closeTransaction(sessio);

		log.debug(" findList() - fi");
		if (out == null) {
			return new ArrayList<E>();
		} else {
			return out;
		}
	}

	/**
	 * Retrieves a List of elements from DB selected by a query, filtering the object results.
	 * @param sql
	 * @param obj
	 * @return Non null List
	 * @throws DBException
	 */
	protected List<E> findList(String sql, E obj) throws DBException {
		log.debug(" findList() - init");
		if (null != obj) {
			log.debug(" findList() - [sql:"+sql+", obj:" + obj.toString() + "]");
		}

		SessionFW sessio = SessionFWFactory.getInstance().createSessionFW();
		sessio.newTransaction();

		List<E> out = (List<E>) (List<?>) sessio.findListFromQuery(sql, obj);
		closeTransaction(sessio);

		log.debug(" findList() - fi");
		if (out == null) {
			return new ArrayList<E>();
		} else {
			return out;
		}
	}

	/**
	 * Inserts a new row to DB
	 * @param sessio
	 * @param obj
	 * @return The id row of the insert
	 * @throws DBException 
	 */
	protected int insert(SessionFW sessio, E obj) throws DBException {
		log.debug(" insert() - init [obj:" + obj.toString() + "]");

		int id = sessio.insert(obj);
		log.debug(" insert() - fi [id:" + id + "]");
		return id;
	}

	/**
	 * Updates a row in DB
	 * @param sessio
	 * @param obj
	 * @throws DBException 
	 */
	protected void update(SessionFW sessio, E obj) throws DBException {
		log.debug(" update() - init [obj:" + obj.toString() + "]");

		sessio.update(obj);
		log.debug(" update() - fi");
	}

	/**
	 * Deletes a row in DB
	 * @param sessio
	 * @param obj
	 * @throws DBException 
	 */
	protected void delete(SessionFW sessio, E obj) throws DBException {
		log.debug(" delete() - init [obj:" + obj.toString() + "]");

		sessio.delete(obj);
		log.debug(" delete() - fi");
	}

}
