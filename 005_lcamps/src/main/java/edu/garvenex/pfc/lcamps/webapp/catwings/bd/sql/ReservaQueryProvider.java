package edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql;

/**
 * Defineix les qüeries d'accés a la informació de la taula de base de dades <b>RESERVA</b>.
 * 
 *
 */
public interface ReservaQueryProvider {

	public String getQuerySelectReservaByCodiReserva(String codiReserva);
}
