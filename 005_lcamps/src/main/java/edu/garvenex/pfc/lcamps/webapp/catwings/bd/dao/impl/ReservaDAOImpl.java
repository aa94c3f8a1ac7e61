/*
 * Implements ReservaDAO and also exposes AbstractDAO's session handling. A caller can open one
 * SessionFW, run insertReserva, deleteReserva or other DAOs' writes that accept a SessionFW in it,
 * then close it. selectReserva runs in its own session through findList and needs the query
 * provider to be set.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.AbstractDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.ReservaDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.ReservaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.ReservaQueryProvider;

import java.util.List;

/**
 * DAO methods for the {@link ReservaVO}
 *
 */
public class ReservaDAOImpl extends AbstractDAO<ReservaVO> implements ReservaDAO {

	/** Proveidor de consultes SQL */
	private ReservaQueryProvider queryProvider;
	
	/**
	 * Setter for the query provider
	 * @param queryProvider
	 */
	public void setQueryProvider(ReservaQueryProvider queryProvider) {
		this.queryProvider = queryProvider;
	}

	/**
	 * Getter for the query provider
	 * @return
	 */
	public ReservaQueryProvider getQueryProvider() {
		return queryProvider;
	}
	
	@Override
	public SessionFW openTransaccio(boolean autocommit) throws DBException {
		// autocommit is passed on to SessionFW.newTransaction. The returned session must be given
		// back to closeTransaccio once the writes are done.
		return super.openTransaction(autocommit);
	}
	
	@Override
	public void closeTransaccio(SessionFW sessio) throws DBException {
		super.closeTransaction(sessio);
	}
	
	@Override
	public int insertReserva(SessionFW sessio, ReservaVO obj) throws DBException {
		return super.insert(sessio, obj);	
	}
	
	@Override
	public void deleteReserva(SessionFW sessio, ReservaVO obj) throws DBException {
		super.delete(sessio, obj);
	}
	
	@Override
	public ReservaVO selectReserva(String codi) throws DBException {
		String sql = queryProvider.getQuerySelectReservaByCodiReserva(codi);
		List<ReservaVO> reserves = super.findList(sql, new ReservaVO());
		// An empty result gives null. If several rows share one code, only the first is returned.
		if (reserves.size() > 0) {
			return reserves.get(0);
		} else {
			return null;
		}
	}
}
