/*
 * Mutable bean for the booking's contact person: title, name, postal address, email and two phone
 * numbers, each read and written through a matching getter and setter with no validation or
 * conversion.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.pojo;

/**
 * Dades de la persona de contacte de la reserva.
 */
public class ContacteVO {

	private String titol;
	private String nom;
	private String cognoms;
	private String adreca;
	private String poblacio;
	private String provincia;
	/**
	 * An Integer rather than an int, so an unset postal code stays null; held as a number, it
	 * cannot keep leading zeros.
	 */
	private Integer codiPostal;
	private String pais;
	private String email;
	/**
	 * Both phone numbers stay strings, unlike the postal code, so they carry no numeric range or
	 * format.
	 */
	private String telf;
	private String telf2;

	public String getTitol() {
		return titol;
	}

	public void setTitol(String titol) {
		this.titol = titol;
	}

	public String getNom() {
		return nom;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	public String getCognoms() {
		return cognoms;
	}

	public void setCognoms(String cognoms) {
		this.cognoms = cognoms;
	}

	public String getAdreca() {
		return adreca;
	}

	public void setAdreca(String adreca) {
		this.adreca = adreca;
	}

	public String getPoblacio() {
		return poblacio;
	}

	public void setPoblacio(String poblacio) {
		this.poblacio = poblacio;
	}

	public String getProvincia() {
		return provincia;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	public Integer getCodiPostal() {
		return codiPostal;
	}

	public void setCodiPostal(Integer codiPostal) {
		this.codiPostal = codiPostal;
	}

	public String getPais() {
		return pais;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelf() {
		return telf;
	}

	public void setTelf(String telf) {
		this.telf = telf;
	}

	public String getTelf2() {
		return telf2;
	}

	public void setTelf2(String telf2) {
		this.telf2 = telf2;
	}

}
