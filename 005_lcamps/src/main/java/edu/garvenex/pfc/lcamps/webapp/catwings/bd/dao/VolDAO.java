package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.VolVO;

import java.util.List;

/**
 * DAO interface for entity {@link VolVO}
 */
public interface VolDAO {

	/**
	 * Retrieves all {@link VolVO} between two airports at the specified departure date.
	 * @param origen
	 * @param desti
	 * @param dataSortida
	 * @param numPlaces: Minimum number of free seats
	 * @return List. Could be empty, but never null.
	 * @throws DBException 
	 */
	public List<VolVO> selectVolPerData(String origen, String desti, String dataSortida, int numPlaces) throws DBException;
	
	/**
	 * Retrieves the {@link VolVO} corresponding to the vol number provided
	 * @param numVol
	 * @return
	 * @throws DBException 
	 */
	public VolVO selectVol(int numVol) throws DBException;
	
	/**
	 * Retrieves the available seats for a given flight
	 * @param numVol
	 * @return
	 * @throws DBException 
	 */
	public int selectNumPlacesVol(int numVol) throws DBException;
	
	/**
	 * Updates the {@link VolVO} in database
	 * @param sessio
	 * @param obj
	 * @throws DBException 
	 */
	public void updateVol(SessionFW sessio, VolVO obj) throws DBException;
	
	/**
	 * Deletes an existing {@link VolVO}.
	 * @param sessio
	 * @param obj 
	 * @throws DBException 
	 */
	public void deleteVol(SessionFW sessio, VolVO obj) throws DBException;
	
	
	/**
	 * Retrieves the price of a given flight
	 * @param numVol
	 * @return
	 * @throws DBException 
	 */
	public int selectPreuVol(int numVol) throws DBException;
	
}
