/*
 * JPA entity linking a parent to an activity, keyed by idPadre and idActividad, with a confirmado
 * flag. The Integer id properties write the key columns, while the padre and actividad references
 * read those same columns, so an enrolment is reassigned through the ids.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="PadreActividad")
public class PadreActividad implements Serializable {
	
	private static final long serialVersionUID = 1L;

	// Propiedades o atributos
	private Integer idPadre;
	private Integer idActividad;
	private String confirmado;
	// Relaciones
	private Padre padre;
	private Actividad actividad;

	// Constructores 
	public PadreActividad() {
		super();		
	}
	
	
	/**
	 * confirmado uses the ConstantesNegocio values "S" (confirmed) or "N"; the related objects
	 * stay null on a new instance.
	 */
	public PadreActividad(Integer idPadre, Integer idActividad,
			String confirmado) {
		super();
		this.idPadre = idPadre;
		this.idActividad = idActividad;
		this.confirmado = confirmado;
	}
	
	// Getters & setters
	
	@Id
	public Integer getIdPadre() {
		return idPadre;
	}

	public void setIdPadre(Integer idpadre) {
		this.idPadre = idpadre;
	}
	
	@Id
	public Integer getIdActividad() {
		return idActividad;
	}
	
	public void setIdActividad(Integer idActividad) {
		this.idActividad = idActividad;
	}
	
	public String getConfirmado() {
		return confirmado;
	}
	
	public void setConfirmado(String confirmado) {
		this.confirmado = confirmado;
	}

	/**
	 * Read-only join on idPadre, so calling setPadre alone changes nothing in the database.
	 */
	@ManyToOne
	@JoinColumn(name="idPadre", insertable=false, updatable=false)
	public Padre getPadre() {
		return padre;
	}

	public void setPadre(Padre padre) {
		this.padre = padre;
	}
	
	@ManyToOne
	@JoinColumn(name="idActividad", insertable=false, updatable=false)
	public Actividad getActividad() {
		return actividad;
	}
	
	public void setActividad(Actividad actividad) {
		this.actividad = actividad;
	}

}
