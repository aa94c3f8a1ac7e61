/*
 * Implements PassatgerDAO for passengers tied to a booking code. Each select gets an SQL string
 * from the injected PassatgerQueryProvider and runs it through AbstractDAO.findList in its own
 * session. Insert, update and delete reuse the caller's SessionFW, so several writes can share one
 * transaction. The query provider must be set before any select runs.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.AbstractDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.PassatgerDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.PassatgerVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.PassatgerQueryProvider;

import java.util.List;

/**
 * DAO methods for the {@link PassatgerVO}
 *
 */
public class PassatgerDAOImpl extends AbstractDAO<PassatgerVO> implements PassatgerDAO {

	/** Proveidor de consultes SQL */
	private PassatgerQueryProvider queryProvider;
	
	/**
	 * Setter for the query provider
	 * @param queryProvider
	 */
	public void setQueryProvider(PassatgerQueryProvider queryProvider) {
		this.queryProvider = queryProvider;
	}

	/**
	 * Getter for the query provider
	 * @return
	 */
	public PassatgerQueryProvider getQueryProvider() {
		return queryProvider;
	}
	
	@Override
	public int insertPassatger(SessionFW sessio, PassatgerVO obj) throws DBException {
		return super.insert(sessio, obj);
	}
	
	@Override
	public PassatgerVO selectContacte(String codi, String email) throws DBException {
		String sql = queryProvider.getQuerySelectContacteByEmailCodi(codi, email);
		// Returns the first matching row, or null when the code and email pair matches nothing. An
		// unknown code and a wrong email both give the same null.
		List<PassatgerVO> passatgers = super.findList(sql, new PassatgerVO());
		if (passatgers.size() > 0) {
			return passatgers.get(0);
		} else {
			return null;
		}
	}
	
	@Override
	public PassatgerVO selectContacte(String codi) throws DBException {
		String sql = queryProvider.getQuerySelectContacteByCodi(codi);
		List<PassatgerVO> passatgers = super.findList(sql, new PassatgerVO());
		if (passatgers.size() > 0) {
			return passatgers.get(0);
		} else {
			return null;
		}
	}
	
	@Override
	public List<PassatgerVO> selectAdult(String codi) throws DBException {
		String sql = queryProvider.getQuerySelectAdultsByCodi(codi);
		// The list methods return findList's result directly, so an empty list, never null, means
		// no passengers of that kind.
		return super.findList(sql, new PassatgerVO());
	}
	
	@Override
	public List<PassatgerVO> selectNen(String codi) throws DBException {
		String sql = queryProvider.getQuerySelectNensByCodi(codi);
		return super.findList(sql, new PassatgerVO());
	}
	
	@Override
	public List<PassatgerVO> selectInfant(String codi) throws DBException {
		String sql = queryProvider.getQuerySelectInfantsByCodi(codi);
		return super.findList(sql, new PassatgerVO());
	}
	
	/**
	 * This has the same signature as AbstractDAO.update with E bound to PassatgerVO, so it
	 * overrides it and makes it public. The super prefix keeps the call from recursing into this
	 * method.
	 */
	@Override
	public void update(SessionFW sessio, PassatgerVO obj) throws DBException {
		super.update(sessio, obj);
	}

	@Override
	public void deletePassatger(SessionFW sessio, PassatgerVO obj) throws DBException {
		super.delete(sessio, obj);
	}
	
	@Override
	public List<PassatgerVO> selectPassatgers(String codi) throws DBException {
		String sql = queryProvider.getQuerySelectAllPassatgersByCodi(codi);
		return super.findList(sql, new PassatgerVO());
	}
	
	@Override
	public List<PassatgerVO> selectPassatgersPaguen(String codi) throws DBException {
		// Follows the same pattern as selectPassatgers but uses the provider's query for paying
		// passengers. Which passengers count as paying is decided in that SQL, not here.
		String sql = queryProvider.getQuerySelectAllPassatgersPaguenByCodi(codi);
		return super.findList(sql, new PassatgerVO());
	}
}
