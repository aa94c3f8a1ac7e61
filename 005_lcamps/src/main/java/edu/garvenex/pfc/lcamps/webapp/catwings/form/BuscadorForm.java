/*
 * Struts ActionForm that holds the flight search fields. Struts fills its properties from request
 * parameters with matching names, and the page reads them back through the getters. It only stores
 * values: dates stay as the text typed, and nothing here checks counts, airports or the trip type.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.form;

import org.apache.struts.action.ActionForm;

/**
 * Formulari del buscador de vols: tipus de viatge (1: anada, 2: anada i tornada), aeroports
 * origen i desti (codi IATA), dates de sortida i tornada i nombre de passatgers.
 */
public class BuscadorForm extends ActionForm {

	/**
	 * ActionForm is Serializable, so a fixed id keeps stored forms readable after the class
	 * changes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is an int, so it holds 0 until a value is set.
	 */
	private int tipusViatge;
	private String origen;
	private String desti;
	private String dataSortida;
	/**
	 * The return date is kept whatever the trip type, and nothing here clears it for a one-way
	 * search.
	 */
	private String dataTornada;
	/**
	 * Each passenger kind is counted separately and defaults to 0, with no upper limit set here.
	 */
	private int adults;
	private int nens;
	private int infants;

	public int getTipusViatge() {
		return tipusViatge;
	}

	public void setTipusViatge(int tipusViatge) {
		this.tipusViatge = tipusViatge;
	}

	public String getOrigen() {
		return origen;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	public String getDesti() {
		return desti;
	}

	public void setDesti(String desti) {
		this.desti = desti;
	}

	public String getDataSortida() {
		return dataSortida;
	}

	public void setDataSortida(String dataSortida) {
		this.dataSortida = dataSortida;
	}

	public String getDataTornada() {
		return dataTornada;
	}

	public void setDataTornada(String dataTornada) {
		this.dataTornada = dataTornada;
	}

	public int getAdults() {
		return adults;
	}

	public void setAdults(int adults) {
		this.adults = adults;
	}

	public int getNens() {
		return nens;
	}

	public void setNens(int nens) {
		this.nens = nens;
	}

	public int getInfants() {
		return infants;
	}

	public void setInfants(int infants) {
		this.infants = infants;
	}

}
