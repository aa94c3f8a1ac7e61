package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.AeroportVO;

/**
 * DAO interface for entity {@link AeroportVO}
 */
public interface AeroportDAO {

	/**
	 * Looks for a valid {@link AeroportVO} in DB
	 * @param codiiata
	 * @return
	 * @throws DBException 
	 */
	public AeroportVO selectAeroport(String codiiata) throws DBException;
	
	/**
	 * Inserts a new {@link AeroportVO}
	 * @param sessio
	 * @param obj
	 * @return
	 * @throws DBException 
	 */
	public int insertAeroport(SessionFW sessio, AeroportVO obj) throws DBException;
	
	/**
	 * Updates an existing {@link AeroportVO}
	 * @param sessio
	 * @param obj
	 * @throws DBException 
	 */
	public void updateAeroport(SessionFW sessio, AeroportVO obj) throws DBException;
	
	/**
	 * Deletes an existing {@link AeroportVO}
	 * @param sessio
	 * @param obj 
	 * @throws DBException 
	 */
	public void deleteAeroport(SessionFW sessio, AeroportVO obj) throws DBException;
	
}
