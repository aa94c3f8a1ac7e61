/*
 * Serializable airport entity for the persistence framework. The annotations on its getters map it
 * to the aeroport table, with id as a SMALLINT key marked @Sequence and three VARCHAR columns
 * declared not nullable.
 */
package test.exemple.beans.catwings;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;

import java.io.Serializable;

/**
 * Table and column mapping is declared on the getters, not on the fields.
 */
@Entity
@Table(name="aeroport")
public class AeroportVO implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Equals the four mapped properties id, codiIata, nom and ciutat; nothing here derives it, so
	 * it must change along with them.
	 */
	public static int numFields = 4;
	
	Integer id; 
	String codiIata;
	String nom;
	String ciutat;
	
	public AeroportVO(){
		//default constructor
	}
	
	/**
	 * Sets all four fields at once; the no-argument constructor remains for code that creates an
	 * instance first and fills it through the setters.
	 */
	public AeroportVO(Integer id, String codiIata, String nom, String ciutat) {
		super();
		this.id = id;
		this.codiIata = codiIata;
		this.nom = nom;
		this.ciutat = ciutat;
	}
	
	public void setId(Integer id){
		this.id = id;
	}
	
	@Id(name="ID", type="SMALLINT")
	@Sequence
	public Integer getId(){
		return id;
	}

	public void setCodiIata(String codiIata){
		this.codiIata = codiIata;
	}
	
	@Column(name="CODI_IATA", type="VARCHAR", nullable="NO")
	public String getCodiIata(){
		return codiIata;
	}
	
	public void setNom(String nom){
		this.nom = nom;
	}
	
	@Column(name="NOM", type="VARCHAR", nullable="NO")
	public String getNom(){
		return nom;
	}
	
	public void setCiutat(String ciutat){
		this.ciutat = ciutat;
	}
	
	@Column(name="CIUTAT", type="VARCHAR", nullable="NO")
	public String getCiutat(){
		return ciutat;
	}
	
	@Override
	public String toString() {
		// Lists every field, printing null for unset ones.
		return "AeroportVO [id=" + id + ", codiIata=" + codiIata + ", nom=" + nom + ", ciutat=" + ciutat + "]";
	}
}
