/*
 * Holds the card details for a payment as a plain bean, and ConsultaVO carries one instance
 * through setPagament and getPagament. Each value is stored exactly as set, with no formatting or
 * validation.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.pojo;

public class PagamentVO {

	private String tipoPagamentTarjeta;
	/**
	 * The card number and CVV are strings, so any leading zeros survive.
	 */
	private String numTarjeta;
	private String nomTitularTarjeta;
	private String cvvTarjeta;
	/**
	 * The expiry month and year are ints that stay 0 until set.
	 */
	private int mesExpiracio;
	private int anyExpiracio;

	public String getTipoPagamentTarjeta() {
		return tipoPagamentTarjeta;
	}

	public void setTipoPagamentTarjeta(String tipoPagamentTarjeta) {
		this.tipoPagamentTarjeta = tipoPagamentTarjeta;
	}

	public String getNumTarjeta() {
		return numTarjeta;
	}

	public void setNumTarjeta(String numTarjeta) {
		this.numTarjeta = numTarjeta;
	}

	public String getNomTitularTarjeta() {
		return nomTitularTarjeta;
	}

	public void setNomTitularTarjeta(String nomTitularTarjeta) {
		this.nomTitularTarjeta = nomTitularTarjeta;
	}

	public String getCvvTarjeta() {
		return cvvTarjeta;
	}

	public void setCvvTarjeta(String cvvTarjeta) {
		this.cvvTarjeta = cvvTarjeta;
	}

	public int getMesExpiracio() {
		return mesExpiracio;
	}

	public void setMesExpiracio(int mesExpiracio) {
		this.mesExpiracio = mesExpiracio;
	}

	public int getAnyExpiracio() {
		return anyExpiracio;
	}

	public void setAnyExpiracio(int anyExpiracio) {
		this.anyExpiracio = anyExpiracio;
	}



}
