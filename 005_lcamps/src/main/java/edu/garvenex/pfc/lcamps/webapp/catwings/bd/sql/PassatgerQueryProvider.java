/*
 * Contract for building SELECT statements over the passenger rows of a booking code, filtered by
 * passenger type or also by email.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql;

public interface PassatgerQueryProvider {

	public String getQuerySelectContacteByEmailCodi(String codiReserva, String email);
	
	public String getQuerySelectContacteByCodi(String codiReserva);
	
	public String getQuerySelectAdultsByCodi(String codiReserva);
	
	public String getQuerySelectNensByCodi(String codiReserva);
	
	public String getQuerySelectInfantsByCodi(String codiReserva);
	
	public String getQuerySelectAllPassatgersByCodi(String codiReserva);
	
	/**
	 * In the implementation this covers adults and children only, leaving out infants and the
	 * contact.
	 */
	public String getQuerySelectAllPassatgersPaguenByCodi(String codiReserva);
}
