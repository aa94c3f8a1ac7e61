/*
 * Builds VOL SELECT statements as plain strings, either by origin, destination and departure date
 * with a seat threshold, or by flight number alone.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.VolQueryProvider;

/**
 * Defineix les qüestions d'accés a la informació de la consulta de vols, segons donades per paràmetre.
 * 
 *
 */
public class VolQueryProviderImpl implements VolQueryProvider {

	@Override
	public String getQuerySelectVolByInfo(String origen, String desti, String dataSortida, int numPlaces) {

		StringBuffer sb = new StringBuffer("SELECT * FROM VOL WHERE ORIGEN=");
		sb.append(SQLUtils.formatString(origen));
		sb.append(" AND DESTI=").append(SQLUtils.formatString(desti));
		sb.append(" AND DATA_SORTIDA=").append(SQLUtils.formatString(dataSortida));
		// numPlaces is appended as a bare number compared with >=, so asking for 3 places also
		// returns a flight whose NUM_PLACES is 5.
		sb.append(" AND NUM_PLACES >=").append(numPlaces);
		return sb.toString();
	}

	@Override
	public String getQuerySelectVolByNumVol(int numVol) {
		
		StringBuffer sb = new StringBuffer("SELECT * FROM VOL WHERE NUM_VOL=").append(numVol);
		return sb.toString();
	}

}
