/*
 * JPA entity linking a student to an activity, keyed by the pair idAlumno and idActividad, with a
 * confirmado flag for the enrolment. The key columns are written through the Integer properties.
 * The alumno and actividad references reuse the same columns read-only, so to change an
 * enrolment's student or activity you set the ids, not the objects.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name="AlumnoActividad")
public class AlumnoActividad implements Serializable {


	private static final long serialVersionUID = 1L;

	// Propiedades o atributos
	private Integer idAlumno;
	private Integer idActividad;
	private String confirmado;
	// Relaciones
	private Alumno alumno;
	private Actividad actividad;

	// Constructores 
	public AlumnoActividad() {
		super();		
	}
	
	/**
	 * confirmado takes ConstantesNegocio.INSCRIPCION_CONFIRMADA "S" or INSCRIPCION_NO_CONFIRMADA
	 * "N".
	 */
	public AlumnoActividad(Integer idAlumno, Integer idActividad,
			String confirmado) {
		super();
		this.idAlumno = idAlumno;
		this.idActividad = idActividad;
		this.confirmado = confirmado;
	}

	// Getters & setters
	@Id
	public Integer getIdAlumno() {
		return idAlumno;
	}
	
	public void setIdAlumno(Integer idAlumno) {
		this.idAlumno = idAlumno;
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
	 * insertable and updatable false keep the join column from being mapped twice for writes.
	 */
	@ManyToOne
	@JoinColumn(name="idAlumno", insertable=false, updatable=false)
	public Alumno getAlumno() {
		return alumno;
	}
	
	public void setAlumno(Alumno alumno) {
		this.alumno = alumno;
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
