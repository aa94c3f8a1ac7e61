/*
 * Mutable bean for a child passenger with name, surnames and birth date as strings; it has no
 * title, and InfantVO extends it with the travelling-with field.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.pojo;

/**
 * Dades d'un passatger nen tal com s'entren al formulari de passatgers.
 */
public class NenVO {

	private String nom;
	private String cognoms;
	private String dataNaixement;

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

	public String getDataNaixement() {
		return dataNaixement;
	}

	public void setDataNaixement(String dataNaixement) {
		this.dataNaixement = dataNaixement;
	}

}
