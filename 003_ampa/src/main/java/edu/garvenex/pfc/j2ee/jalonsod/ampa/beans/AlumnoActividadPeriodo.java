/*
 * JPA entity recording that a student is enrolled in one period of an activity. The three int ids
 * together form the key, and there are no other columns or object references.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="AlumnoActividadPeriodo")
public class AlumnoActividadPeriodo implements Serializable {

	private static final long serialVersionUID = 1L;

	// Propiedades o atributos
	private int idAlumno;
	private int idActividad;
	private int idPeriodo;	
	
	public AlumnoActividadPeriodo() {
		super();		
	}
	
	/**
	 * Primitive ints mean an unset id is 0 rather than null.
	 */
	public AlumnoActividadPeriodo(int idAlumno, int idActividad, int idPeriodo) {
		super();
		this.idAlumno = idAlumno;
		this.idActividad = idActividad;
		this.idPeriodo = idPeriodo;
	}
	
	@Id
	public int getIdAlumno() {
		return idAlumno;
	}
	
	public void setIdAlumno(int idAlumno) {
		this.idAlumno = idAlumno;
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
