/*
 * Contract for building the SQL text that finds an airport by IATA code.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql;

public interface AeroportQueryProvider {

	public String getQueryAeroportByCodiIata(String codiIATA);
}
