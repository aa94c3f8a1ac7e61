package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.ReservaQueryProvider;

/**
 * Defineix les qüestions d'accés a la informació de la taula de base de dades <b>RESERVA</b>.
 * 
 *
 */
public class ReservaQueryProviderImpl implements ReservaQueryProvider {

	@Override
	public String getQuerySelectReservaByCodiReserva(String codiReserva) {

		StringBuffer sb = new StringBuffer("SELECT * FROM RESERVA WHERE CODI_RESERVA=").append(SQLUtils.formatString(codiReserva));
		return sb.toString();
	}

}
