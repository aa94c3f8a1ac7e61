package edu.garvenex.pfc.lcamps.webapp.catwings.service;

import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.AeroportVO;

/**
 * Single lookup by IATA code; persistence failures surface as DBException.
 */
public interface AeroportService {

	/**
	 * Recupera un aeroport.
	 * @param codiIata : codi IATA de l'aeroport
	 * @return AeroportVO : objecte amb informaci√≥ de l'aeroport
	 * @throws DBException
	 */
	public AeroportVO getAeroport(String codiIata) throws DBException;

}
