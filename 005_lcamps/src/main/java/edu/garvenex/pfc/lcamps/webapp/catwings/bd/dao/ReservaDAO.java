package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.ReservaVO;

/**
 * DAO interface for entity {@link ReservaVO}
 */
public interface ReservaDAO {

	/**
	 * Opens a transaction to DB
	 * @return {@link SessionFW}
	 * @throws DBException 
	 */
	public SessionFW openTransaccio(boolean autocommit) throws DBException;
	
	/**
	 * Closes a transaction to DB
	 * @param sessio
	 * @throws DBException 
	 */
	public void closeTransaccio(SessionFW sessio) throws DBException;
	
	/**
	 * Inserts a {@link ReservaVO}
	 * @param sessio
	 * @param obj
	 * @return
	 * @throws DBException 
	 */
	public int insertReserva(SessionFW sessio, ReservaVO obj) throws DBException;
	
	/**
	 * Deletes a {@link ReservaVO}
	 * @param sessio
	 * @param obj 
	 * @throws DBException 
	 */
	public void deleteReserva(SessionFW sessio, ReservaVO obj) throws DBException;
	
	/** 
	 * Retrieves a {@link ReservaVO} from database by its code.
	 * @param codi
	 * @return
	 * @throws DBException 
	 */
	public ReservaVO selectReserva(String codi) throws DBException;
}
