/*
 * Implements VolDAO. Reads build SQL with the injected VolQueryProvider and run through
 * AbstractDAO.findList in their own session, while updateVol and deleteVol use a SessionFW
 * supplied by the caller. Three methods share the same by-number query and differ only in what
 * they take from the first row.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.AbstractDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.VolDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.VolVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.VolQueryProvider;

import java.util.List;

/**
 * DAO methods for the {@link VolVO}
 *
 */
public class VolDAOImpl extends AbstractDAO<VolVO> implements VolDAO {

	/** Proveidor de consultes SQL */
	private VolQueryProvider queryProvider;
	
	/**
	 * Setter for the query provider
	 * @param queryProvider
	 */
	public void setQueryProvider(VolQueryProvider queryProvider) {
		this.queryProvider = queryProvider;
	}

	/**
	 * Getter for the query provider
	 * @return
	 */
	public VolQueryProvider getQueryProvider() {
		return queryProvider;
	}

	@Override
	public List<VolVO> selectVolPerData(String origen, String desti, String dataSortida, int numPlaces) throws DBException {
		// numPlaces goes to the query provider as the minimum number of free seats. The list may
		// be empty but is never null.
		String sql = queryProvider.getQuerySelectVolByInfo(origen, desti, dataSortida, numPlaces);
		return super.findList(sql, new VolVO());
	}

	@Override
	public VolVO selectVol(int numVol) throws DBException {
		String sql = queryProvider.getQuerySelectVolByNumVol(numVol);
		List<VolVO> vols = super.findList(sql, new VolVO());
		if (vols.size() > 0) {
			return vols.get(0);
		} else {
			return null;
		}
	}
	
	@Override
	public int selectNumPlacesVol(int numVol) throws DBException {
		// Reuses the by-number query and reads getNumPlaces from the first row. An unknown flight
		// number gives 0, the same value as a flight with no seats left, so 0 does not prove the
		// flight exists.
		String sql = queryProvider.getQuerySelectVolByNumVol(numVol);
		List<VolVO> vols = super.findList(sql, new VolVO());
		if (vols.size() > 0) {
			return vols.get(0).getNumPlaces();
		} else {
			return 0;
		}
	}

	@Override
	public void updateVol(SessionFW sessio, VolVO obj) throws DBException {
		super.update(sessio, obj);
	}

	@Override
	public void deleteVol(SessionFW sessio, VolVO obj) throws DBException {
		super.delete(sessio, obj);
	}
	
	@Override
	public int selectPreuVol(int numVol) throws DBException {
		String sql = queryProvider.getQuerySelectVolByNumVol(numVol);
		List<VolVO> vols = super.findList(sql, new VolVO());
		if (vols.size() > 0) {
			// As with the seat count, a missing flight yields a price of 0, which cannot be told
			// apart from a stored price of 0.
			return vols.get(0).getPreuVol();
		} else {
			return 0;
		}
	}
}
