/*
 * Contract for building flight SELECT statements, either by route, departure date and minimum seat
 * count or by flight number.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql;

public interface VolQueryProvider {

	public String getQuerySelectVolByInfo(String origen, String desti, String dataSortida, int numPlaces);
	
	public String getQuerySelectVolByNumVol(int numVol);
}
