/*
 * Implements AeroportService by passing the lookup to an AeroportDAO supplied through its setter,
 * with no other state. The DAO must be set before getAeroport runs, or the call throws a
 * NullPointerException.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.service.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.AeroportDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.AeroportVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.AeroportService;

import org.apache.log4j.Logger;

public class AeroportServiceImpl implements AeroportService{

	private static final Logger log = Logger.getLogger(AeroportServiceImpl.class);

	private AeroportDAO aeroportDAO;

	public void setAeroportDAO(AeroportDAO aeroportDAO) {
		this.aeroportDAO = aeroportDAO;
	}
	public AeroportDAO getAeroportDAO() {
		return aeroportDAO;
	}

	@Override
	public AeroportVO getAeroport(String codiIata) throws DBException {
		// Logs the code, then returns the DAO result unchanged; a DBException propagates to the
		// caller.
		log.debug("getAeroport() - [codiIata="+codiIata+"]");
		return aeroportDAO.selectAeroport(codiIata);
	}

}
