/*
 * Implements PassatgerService as a thin layer over a PassatgerDAO injected through
 * setPassatgerDAO. Each method logs an init message at debug level, forwards its arguments to one
 * DAO call and returns that result unchanged. The DAO must be set before any method runs. Create
 * and delete take a SessionFW from the caller, so the caller owns the session they run in; the
 * lookups take only the booking code, plus the email for one of them.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.service.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.PassatgerDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.PassatgerVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.PassatgerService;

import java.util.List;

import org.apache.log4j.Logger;

public class PassatgerServiceImpl implements PassatgerService {

	private static final Logger log = Logger.getLogger(PassatgerServiceImpl.class);

	private PassatgerDAO passatgerDAO;

	public void setPassatgerDAO(PassatgerDAO passatgerDAO) {
		this.passatgerDAO = passatgerDAO;
	}
	public PassatgerDAO getPassatgerDAO() {
		return passatgerDAO;
	}

	@Override
	public int crearPassatger(SessionFW sessio, PassatgerVO passatger) throws DBException {
		log.debug("crearPassatger() - init");
		return passatgerDAO.insertPassatger(sessio, passatger);
	}

	@Override
	public PassatgerVO getContacteByEmailCodi(String codi, String email) throws DBException {
		log.debug("getContacteByEmailCodi() - init");
		return passatgerDAO.selectContacte(codi, email);
	}
	@Override
	public PassatgerVO getContacteByCodi(String codi) throws DBException {
		log.debug("getContacteByCodi() - init");
		return passatgerDAO.selectContacte(codi);
	}

	@Override
	public List<PassatgerVO> getAllPassatgers(String codi) throws DBException {
		log.debug("getAllPassatgers() - init");
		return passatgerDAO.selectPassatgers(codi);
	}

	@Override
	public List<PassatgerVO> getAllPassatgersPaguen(String codi) throws DBException {
		log.debug("getAllPassatgersPaguen() - init");
		return passatgerDAO.selectPassatgersPaguen(codi);
	}
	@Override
	public void deletePassatger(SessionFW sessio, PassatgerVO passatger)	throws DBException {
		log.debug("deletePassatger() - init");
		passatgerDAO.deletePassatger(sessio, passatger);
	}

	@Override
	public List<PassatgerVO> getAdultsByCodi(String codi) throws DBException {
		log.debug("getAdultsByCodi() - init");
		return passatgerDAO.selectAdult(codi);
	}

	@Override
	public List<PassatgerVO> getNensByCodi(String codi) throws DBException {
		log.debug("getNensByCodi() - init");
		return passatgerDAO.selectNen(codi);
	}

	@Override
	public List<PassatgerVO> getInfantsByCodi(String codi) throws DBException {
		log.debug("getInfantsByCodi() - init");
		return passatgerDAO.selectInfant(codi);
	}

}
