package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.PassatgerVO;

import java.util.List;

/**
 * DAO interface for entity {@link PassatgerVO}
 */
public interface PassatgerDAO {

	/**
	 * Inserts a new {@link PassatgerVO}
	 * @param sessio
	 * @param obj
	 * @return
	 * @throws DBException 
	 */
	public abstract int insertPassatger(SessionFW sessio, PassatgerVO obj) throws DBException;

	public abstract PassatgerVO selectContacte(String codi, String email) throws DBException;

	public abstract PassatgerVO selectContacte(String codi) throws DBException;

	public abstract List<PassatgerVO> selectAdult(String codi) throws DBException;

	public abstract List<PassatgerVO> selectNen(String codi) throws DBException;

	public abstract List<PassatgerVO> selectInfant(String codi) throws DBException;

	/**
	 * Update a {@link PassatgerVO}
	 * @param sessio
	 * @param obj
	 * @throws DBException 
	 */
	public abstract void update(SessionFW sessio, PassatgerVO obj) throws DBException;

	/** 
	 * Delete an existing {@link PassatgerVO}
	 * @param sessio
	 * @param obj
	 * @throws DBException 
	 */
	public void deletePassatger(SessionFW sessio, PassatgerVO obj) throws DBException;
	
	/**
	 * Retrieves all {@link PassatgerVO} for a given reserva
	 * @param codi
	 * @return List
	 * @throws DBException 
	 */
	public List<PassatgerVO> selectPassatgers(String codi) throws DBException;
	
	/**
	 * Retrieves all {@link PassatgerVO} que han de pagar for a given reserva
	 * @param codi
	 * @return List
	 * @throws DBException 
	 */
	public List<PassatgerVO> selectPassatgersPaguen(String codi) throws DBException;
	
}
