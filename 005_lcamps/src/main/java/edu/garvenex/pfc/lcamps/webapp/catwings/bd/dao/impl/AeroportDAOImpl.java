/*
 * Implements AeroportDAO on top of AbstractDAO. The lookup builds SQL from the injected
 * AeroportQueryProvider and runs it through findList, which opens and closes its own session.
 * Insert, update and delete run inside a SessionFW that the caller opens and closes.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.AbstractDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.AeroportDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.AeroportVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.AeroportQueryProvider;

import java.util.List;

/**
 * DAO methods for the {@link AeroportVO}
 *
 */
public class AeroportDAOImpl extends AbstractDAO<AeroportVO> implements AeroportDAO {

	/** Proveidor de consultes SQL */
	private AeroportQueryProvider queryProvider;
	
	/**
	 * Setter for the query provider
	 * @param queryProvider
	 */
	public void setQueryProvider(AeroportQueryProvider queryProvider) {
		this.queryProvider = queryProvider;
	}

	/**
	 * Getter for the query provider
	 * @return
	 */
	public AeroportQueryProvider getQueryProvider() {
		return queryProvider;
	}

	@Override
	public AeroportVO selectAeroport(String codiiata) throws DBException {
		// queryProvider must be set through the setter before this is called; the write methods
		// below do not use it.
		String sql = queryProvider.getQueryAeroportByCodiIata(codiiata);
		List<AeroportVO> aeroports = super.findList(sql, new AeroportVO());
		// findList never returns null, so an empty list means no airport has this IATA code and
		// null is returned. If several rows match, only the first is used.
		if (aeroports.size() > 0) {
			return aeroports.get(0);
		} else {
			return null;
		}
	}

	@Override
	public int insertAeroport(SessionFW sessio, AeroportVO obj) throws DBException {
		return super.insert(sessio, obj);
	}

	@Override
	public void updateAeroport(SessionFW sessio, AeroportVO obj) throws DBException {
		super.update(sessio, obj);	
	}

	@Override
	public void deleteAeroport(SessionFW sessio, AeroportVO obj) throws DBException {
		super.delete(sessio, obj);
	}
}
