/*
 * JPA entity recording that a parent is enrolled in a given period of an activity. Its three int
 * ids together form the key, and it holds no other data.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="PadreActividadPeriodo")
public class PadreActividadPeriodo implements Serializable {

	private static final long serialVersionUID = 1L;

	// Propiedades o atributos
	private int idPadre;
	private int idActividad;
	private int idPeriodo;
	
	// Constructores
	public PadreActividadPeriodo() {
		super();		
	}
	
	/**
	 * Primitive ids default to 0 with the no-argument constructor, so a row built without setting
	 * them would carry 0 in each key column.
	 */
	public PadreActividadPeriodo(int idPadre, int idActividad, int idPeriodo) {
		super();
		this.idPadre = idPadre;
		this.idActividad = idActividad;
		this.idPeriodo = idPeriodo;
	}
	
	// Getter & setters
	@Id
	public int getIdPadre() {
		return idPadre;
	}
	
	public void setIdPadre(int idPadre) {
		this.idPadre = idPadre;
	}

	@Id
	public int getIdActividad() {
		return idActividad;
	}

	public void setIdActividad(int idActividad) {
		this.idActividad = idActividad;
	}
	
	@Id
	public int getIdPeriodo() {
		return idPeriodo;
	}

	public void setIdPeriodo(int idPeriodo) {
		this.idPeriodo = idPeriodo;
	}		

}
