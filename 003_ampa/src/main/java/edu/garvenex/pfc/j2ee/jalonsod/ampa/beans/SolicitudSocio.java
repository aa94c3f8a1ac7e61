/*
 * JPA entity for a membership request, keyed by the requested user name and holding the password,
 * address and request date, plus the parents and students listed in it. Both child lists are owned
 * by the usuario property of SolicitudPadre and SolicitudAlumno. Cascade ALL means persisting or
 * removing a request does the same to its children.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="SolicitudSocio")
public class SolicitudSocio {
	
	// Propiedades	
	private String usuario;
	private String password;
	private String direccion;
	private Date fechaSolicitud;
	// Relaciones
	private List<SolicitudPadre> padres;
	private List<SolicitudAlumno> alumnos;
	
	// Constructores
	public SolicitudSocio() {
	}
	
	/**
	 * fechaSolicitud is not set here and stays null until setFechaSolicitud is called.
	 */
	public SolicitudSocio(String usuario, String password, String direccion,
			List<SolicitudPadre> padres, List<SolicitudAlumno> alumnos) {
		this.usuario = usuario;
		this.password = password;
		this.direccion = direccion;
		this.padres = padres;
		this.alumnos = alumnos;
	}
	// Getters & setters
	@Id
	public String getUsuario() {
		return usuario;
	}
	
	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}
	
	public String getPassword() {
		return password;
	}
	
	public void setPassword(String password) {
		this.password = password;
	}
	
	public String getDireccion() {
		return direccion;
	}
	
	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}
	
	public Date getFechaSolicitud() {
		return fechaSolicitud;
	}

	public void setFechaSolicitud(Date fechaSolicitud) {
		this.fechaSolicitud = fechaSolicitud;
	}

	/**
	 * Each child must have its own usuario set to this request, because with mappedBy that side
	 * writes the foreign key.
	 */
	@OneToMany(mappedBy="usuario", cascade=CascadeType.ALL)
	public List<SolicitudPadre> getPadres() {
		return padres;
	}
	
	public void setPadres(List<SolicitudPadre> padres) {
		this.padres = padres;
	}
	
	@OneToMany(mappedBy="usuario", cascade=CascadeType.ALL)
	public List<SolicitudAlumno> getAlumnos() {
		return alumnos;
	}
	
	public void setAlumnos(List<SolicitudAlumno> alumnos) {
		this.alumnos = alumnos;
	}
}
