/*
 * Holds one row of the aeroport table as a serializable bean with four package-private fields.
 * Values are set through the all-argument constructor or the setters and read through getters,
 * whose annotations declare each column's name, SQL type and nullable string. The identifier is
 * the only SMALLINT column and the only property marked @Sequence. The other three columns are
 * VARCHAR and declared non-nullable.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;

import java.io.Serializable;

@Entity
@Table(name="aeroport")
public class AeroportVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Equals the four instance fields and the four constructor parameters; it is a mutable static,
	 * so keep it in step when a column is added.
	 */
	public static int numFields = 4;
	
	Integer id;
	
	String codiIata;
	
	String nom;
	
	String ciutat;
	
	public AeroportVO() {

	}

	public AeroportVO(Integer id, String codi_iata, String nom, String ciutat) {
		super();
		this.id = id;
		this.codiIata = codi_iata;
		this.nom = nom;
		this.ciutat = ciutat;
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

	public void setCodiIata(String codi_iata) {
		this.codiIata = codi_iata;
	}

	@Column(
			name		= "CODI_IATA",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getCodiIata() {
		return codiIata;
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

	public void setCiutat(String ciutat) {
		this.ciutat = ciutat;
	}

	@Column(
			name		= "CIUTAT",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getCiutat() {
		return ciutat;
	}

	@Override
	public String toString() {
		return "AeroportVO [id=" + id + ", codiIata=" + codiIata + ", nom=" + nom + ", ciutat=" + ciutat + "]";
	}
	
	
}
