/*
 * Builds PASSATGER SELECT statements as plain strings, each filtering on the TIPUS column and on
 * CODI_PASSATGER, which receives the code passed in. The code and any email are appended after
 * going through SQLUtils.formatString. The fixed type letters are the same as the PASSATGER_TIPUS
 * constants in CatWingsConstants: 'C' for the contact and 'A', 'N' and 'I' for the travelling
 * passengers. The methods hold no state and can be called in any order.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.PassatgerQueryProvider;

/**
 * Defineix les qüestions d'accés a la informació de la taula de base de dades <b>PASSATGER</b>.
 * 
 *
 */
public class PassatgerQueryProviderImpl implements PassatgerQueryProvider {

	@Override
	public String getQuerySelectContacteByEmailCodi(String codi, String email) {

		// The contact row must match both the code and the email, so a code with the wrong email
		// gives an empty result rather than an error.
		StringBuffer sb = new StringBuffer("SELECT * FROM PASSATGER WHERE TIPUS='C' AND CODI_PASSATGER=");
		sb.append(SQLUtils.formatString(codi));
		sb.append(" AND EMAIL=").append(SQLUtils.formatString(email));
		return sb.toString();
	}

	@Override
	public String getQuerySelectContacteByCodi(String codi) {
		
		StringBuffer sb = new StringBuffer("SELECT * FROM PASSATGER WHERE TIPUS='C' AND CODI_PASSATGER=");
		sb.append(SQLUtils.formatString(codi));
		return sb.toString();
	}

	@Override
	public String getQuerySelectAdultsByCodi(String codi) {
		
		StringBuffer sb = new StringBuffer("SELECT * FROM PASSATGER WHERE TIPUS='A' AND CODI_PASSATGER=");
		sb.append(SQLUtils.formatString(codi));
		return sb.toString();
	}

	@Override
	public String getQuerySelectNensByCodi(String codi) {
		
		StringBuffer sb = new StringBuffer("SELECT * FROM PASSATGER WHERE TIPUS='N' AND CODI_PASSATGER=");
		sb.append(SQLUtils.formatString(codi));
		return sb.toString();
	}

	@Override
	public String getQuerySelectInfantsByCodi(String codi) {
		
		StringBuffer sb = new StringBuffer("SELECT * FROM PASSATGER WHERE TIPUS='I' AND CODI_PASSATGER=");
		sb.append(SQLUtils.formatString(codi));
		return sb.toString();
	}

	@Override
	public String getQuerySelectAllPassatgersByCodi(String codi) {
		
		// For any code, this returns every adult, child and infant row but never the 'C' contact
		// row.
		StringBuffer sb = new StringBuffer("SELECT * FROM PASSATGER WHERE TIPUS IN('A','N','I') AND CODI_PASSATGER=");
		sb.append(SQLUtils.formatString(codi));
		return sb.toString();
	}

	@Override
	public String getQuerySelectAllPassatgersPaguenByCodi(String codi) {
		
		// Leaves out 'I' as well as 'C', so only adult and child rows come back.
		StringBuffer sb = new StringBuffer("SELECT * FROM PASSATGER WHERE TIPUS IN('A','N') AND CODI_PASSATGER=");
		sb.append(SQLUtils.formatString(codi));
		return sb.toString();
	}

}
