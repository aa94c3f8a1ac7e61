/*
 * JPA entity for the SolicitudAlumno table, with the same properties as Alumno apart from its key.
 * Property access follows from @Id on the getter. The one constructor with data never sets the
 * key; the provider fills it at insert through setIdSolicitudAlumno.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A student named in a SolicitudSocio, linked to it through usuario. The generated key is only the
 * row's own; accepting the request copies the rest into a new Alumno.
 */
@Entity
@Table(name="SolicitudAlumno")
public class SolicitudAlumno {

	// Propiedades
	private Integer idSolicitudAlumno;
	/**
	 * Ties the row to its SolicitudSocio by the same usuario.
	 */
	private String usuario;
	private String nombre;
	private String apellidos;
	private String curso;
	private Date fechaNacimiento;

	// Constructores
	public SolicitudAlumno() {
	}

	public SolicitudAlumno(String usuario, String nombre, String apellidos, String curso,
			Date fechaNacimiento) {
		// No key argument and no delegation: every object built here starts with a null key.
		this.usuario = usuario;
		this.nombre = nombre;
		this.apellidos = apellidos;
		this.curso = curso;
		this.fechaNacimiento = fechaNacimiento;
	}

	// Getters & Setters
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	public Integer getIdSolicitudAlumno() {
		return idSolicitudAlumno;
	}

	/**
	 * Used by the provider to store the key generated at insert.
	 */
	public void setIdSolicitudAlumno(Integer idSolicitudAlumno) {
		this.idSolicitudAlumno = idSolicitudAlumno;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellidos() {
		return apellidos;
	}

	public void setApellidos(String apellidos) {
		this.apellidos = apellidos;
	}

	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	public Date getFechaNacimiento() {
		return fechaNacimiento;
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		this.fechaNacimiento = fechaNacimiento;
	}

}
