/*
 * Test bean mapped to the AEROPORT table. All of its mapping data sits on the getters, not on the
 * fields. SQLUtilsTest builds INSERT, UPDATE, DELETE and find-by-id text from it, and
 * SessionFWTest writes, reads back and deletes real rows through it. The getters set which table
 * columns exist, and each setter with a matching name is its pair.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;

/** Bean de test de la taula AEROPORT de catwings, com els beans dels programes. */
@Entity
@Table(name = "aeroport")
public class AeroportTestVO {

	/**
	 * The fields carry no annotations, so anything read through reflection on annotations has to
	 * go through the getters.
	 */
	Integer id;
	String codiIata;
	String nom;
	String ciutat;

	/**
	 * SessionFWTest passes an empty instance of this bean as the template argument of
	 * findListFromQuery.
	 */
	public AeroportTestVO() {}

	/**
	 * Inserts pass a null id, so the key is left for the database to generate. The id given here
	 * is used only for lookups, updates and deletes.
	 */
	public AeroportTestVO(Integer id, String codiIata, String nom, String ciutat) {
		this.id = id;
		this.codiIata = codiIata;
		this.nom = nom;
		this.ciutat = ciutat;
	}

	public void setId(Integer id) { this.id = id; }

	@Id(name = "ID", type = "SMALLINT")
	@Sequence
	public Integer getId() { return id; }

	public void setCodiIata(String codiIata) { this.codiIata = codiIata; }

	@Column(name = "CODI_IATA", type = "VARCHAR", nullable = "NO")
	public String getCodiIata() { return codiIata; }

	public void setNom(String nom) { this.nom = nom; }

	@Column(name = "NOM", type = "VARCHAR", nullable = "NO")
	public String getNom() { return nom; }

	public void setCiutat(String ciutat) { this.ciutat = ciutat; }

	@Column(name = "CIUTAT", type = "VARCHAR", nullable = "NO")
	public String getCiutat() { return ciutat; }
}
