/*
 * JPA entity for the Alumno table. @Id sits on the getter, so the provider reads and writes each
 * property through its getter and setter. Socio.getAlumnos reaches these rows through usuario. The
 * five-argument constructor is for new rows; the six-argument one also takes the key.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * usuario is the socio the student belongs to. The id uses IDENTITY and stays null until insert.
 */
@Entity
@Table(name="Alumno")
public class Alumno {

	// Propiedades
	private Integer idAlumno;
	/**
	 * The property named by mappedBy in Socio, so this side holds the link that gets stored.
	 */
	private String usuario;
	private String nombre;
	private String apellidos;
	private String curso;
	private Date fechaNacimiento;

	// Constructores
	public Alumno() {
	}

	public Alumno(String usuario, String nombre, String apellidos, String curso,
			Date fechaNacimiento) {
		// Delegating keeps one place that assigns the fields.
		this(null, usuario, nombre, apellidos, curso, fechaNacimiento);
	}

	public Alumno(Integer idAlumno, String usuario, String nombre, String apellidos,
			String curso, Date fechaNacimiento) {
		this.idAlumno = idAlumno;
		this.usuario = usuario;
		this.nombre = nombre;
		this.apellidos = apellidos;
		this.curso = curso;
		this.fechaNacimiento = fechaNacimiento;
	}

	// Getters & Setters
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	public Integer getIdAlumno() {
		return idAlumno;
	}

	/**
	 * Used by the provider to store the key generated at insert.
	 */
	public void setIdAlumno(Integer idAlumno) {
		this.idAlumno = idAlumno;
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
