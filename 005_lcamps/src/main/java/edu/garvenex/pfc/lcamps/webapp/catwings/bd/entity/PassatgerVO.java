/*
 * Maps one row of the passatger table to a serializable bean with sixteen package-private fields.
 * Values enter through the sixteen-argument constructor, whose parameter order follows the field
 * declarations, or through the setters, and leave through getters. Each getter carries the
 * annotation that names its column, SQL type and nullable flag, so the setters carry no mapping.
 * Only the identifier, codiPassatger, nom and cognoms are declared with nullable "NO"; every other
 * column uses "SI".
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;

import java.io.Serializable;

@Entity
@Table(name="passatger")
public class PassatgerVO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Must match the sixteen instance fields and constructor parameters; nothing derives it, so
	 * adding a property means raising it by hand.
	 */
	public static int numFields = 16;
	
	Integer id;
	
	String codiPassatger;

	String titol;

	String nom;

	String cognoms;

	String dataNaixement;

	String adreca;

	String poblacio;

	String provincia;

	Integer cpostal;

	String pais;

	Integer telf1;

	Integer telf2;

	String email;

	String ambqui;
	
	String tipus;
	
	/**
	 * Leaves every field null, including those declared non-nullable, since no check runs here or
	 * in the setters.
	 */
	public PassatgerVO() {

	}
	
	/**
	 * Assigns arguments by position with no validation; passing telf1 and telf2 in swapped order
	 * compiles without error, because both are Integer.
	 */
	public PassatgerVO(Integer id, String codiPassatger, String titol, String nom, String cognoms, String dataNaixement,
			String adreca, String poblacio, String provincia, Integer cpostal, String pais, Integer telf1,
			Integer telf2, String email, String ambqui, String tipus) {
		super();
		this.id = id;
		this.codiPassatger = codiPassatger;
		this.titol = titol;
		this.nom = nom;
		this.cognoms = cognoms;
		this.dataNaixement = dataNaixement;
		this.adreca = adreca;
		this.poblacio = poblacio;
		this.provincia = provincia;
		this.cpostal = cpostal;
		this.pais = pais;
		this.telf1 = telf1;
		this.telf2 = telf2;
		this.email = email;
		this.ambqui = ambqui;
		this.tipus = tipus;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	@Id(
			name		= "ID",
			type		= "SMALLINT")
	@Sequence		
	public Integer getId() {
		return id;
	}

	public void setCodiPassatger(String codiPassatger) {
		this.codiPassatger = codiPassatger;
	}

	@Column(
			name		= "CODI_PASSATGER",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getCodiPassatger() {
		return codiPassatger;
	}

	public void setTitol(String titol) {
		this.titol = titol;
	}

	@Column(
			name		= "TITOL",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getTitol() {
		return titol;
	}

	public void setNom(String nom) {
		this.nom = nom;
	}

	@Column(
			name		= "NOM",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getNom() {
		return nom;
	}

	public void setCognoms(String cognoms) {
		this.cognoms = cognoms;
	}

	@Column(
			name		= "COGNOMS",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getCognoms() {
		return cognoms;
	}

	public void setDataNaixement(String dataNaixement) {
		this.dataNaixement = dataNaixement;
	}

	/**
	 * Kept as a String and declared VARCHAR, so whatever format the caller supplies is stored as
	 * given; nothing here parses it.
	 */
	@Column(
			name		= "DATA_NAIXEMENT",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getDataNaixement() {
		return dataNaixement;
	}

	public void setAdreca(String adreca) {
		this.adreca = adreca;
	}

	@Column(
			name		= "ADRECA",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getAdreca() {
		return adreca;
	}

	public void setPoblacio(String poblacio) {
		this.poblacio = poblacio;
	}

	@Column(
			name		= "POBLACIO",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getPoblacio() {
		return poblacio;
	}

	public void setProvincia(String provincia) {
		this.provincia = provincia;
	}

	@Column(
			name		= "PROVINCIA",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getProvincia() {
		return provincia;
	}

	public void setCpostal(Integer cpostal) {
		this.cpostal = cpostal;
	}

	/**
	 * Declared INT and held as Integer, like the two telf columns; the SI flag permits null here.
	 */
	@Column(
			name		= "CPOSTAL",
			type		= "INT",
			nullable	= "SI")
	public Integer getCpostal() {
		return cpostal;
	}

	public void setPais(String pais) {
		this.pais = pais;
	}

	@Column(
			name		= "PAIS",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getPais() {
		return pais;
	}

	public void setTelf1(Integer telf1) {
		this.telf1 = telf1;
	}

	@Column(
			name		= "TELF1",
			type		= "INT",
			nullable	= "SI")
	public Integer getTelf1() {
		return telf1;
	}

	public void setTelf2(Integer telf2) {
		this.telf2 = telf2;
	}

	@Column(
			name		= "TELF2",
			type		= "INT",
			nullable	= "SI")
	public Integer getTelf2() {
		return telf2;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	@Column(
			name		= "EMAIL",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getEmail() {
		return email;
	}

	public void setAmbqui(String ambqui) {
		this.ambqui = ambqui;
	}

	@Column(
			name		= "AMBQUI",
			type		= "VARCHAR",
			nullable	= "SI")
	public String getAmbqui() {
		return ambqui;
	}

	public void setTipus(String tipus) {
		this.tipus = tipus;
	}

	/**
	 * Declared CHAR rather than VARCHAR although the field is a String; no length is checked, so
	 * the value passes through unchanged.
	 */
	@Column(
			name		= "TIPUS",
			type		= "CHAR",
			nullable	= "SI")
	public String getTipus() {
		return tipus;
	}

	@Override
	public String toString() {
		// Concatenates every field in declaration order and prints null for fields that are unset.
		return "PassatgerVO [id=" + id + ", codiPassatger=" + codiPassatger + ", titol=" + titol + ", nom=" + nom
				+ ", cognoms=" + cognoms + ", dataNaixement=" + dataNaixement + ", adreca=" + adreca + ", poblacio="
				+ poblacio + ", provincia=" + provincia + ", cpostal=" + cpostal + ", pais=" + pais + ", telf1=" + telf1
				+ ", telf2=" + telf2 + ", email=" + email + ", ambqui=" + ambqui + ", tipus=" + tipus + "]";
	}
}
