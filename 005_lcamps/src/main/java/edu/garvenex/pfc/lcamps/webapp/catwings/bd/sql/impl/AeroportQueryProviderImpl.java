package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.AeroportQueryProvider;

/**
 * Defineix les qüestions d'accés a la informació de la taula de base de dades <b>AEROPORT</b>.
 * 
 *
 */
public class AeroportQueryProviderImpl implements AeroportQueryProvider {

	@Override
	public String getQueryAeroportByCodiIata(String codiIATA) {
		
		StringBuffer sb = new StringBuffer("SELECT * FROM AEROPORT WHERE CODI_IATA=");
		sb.append(SQLUtils.formatString(codiIATA));
		return sb.toString();
	}

}
