/*
 * JPA subclass of Usuario. With JOINED inheritance its Socio row shares the usuario key, so it
 * declares no @Id of its own. Both constructors fix tipo to ConstantesNegocio.USUARIO_SOCIO. Its
 * padres and alumnos lists are the inverse side of the links.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;

/**
 * Each Padre and Alumno owns its link through its usuario property. Cascade ALL saves, updates and
 * removes them with the socio.
 */
@Entity
@Table(name="Socio")
public class Socio extends Usuario {

	// Propiedades
	private String direccion;
	private Date fechaSolicitud;
	/**
	 * Kept as a String; no value is checked here.
	 */
	private String valido;
	// Relaciones
	private List<Padre> padres;
	private List<Alumno> alumnos;

	// Constructores
	public Socio() {
		// Even the no-argument constructor fixes tipo, so a Socio built empty still carries its
		// type.
		super(ConstantesNegocio.USUARIO_SOCIO);
	}

	public Socio(String usuario, String password, String direccion, Date fechaSolicitud,
			String valido, List<Padre> padres, List<Alumno> alumnos) {
		super(usuario, password, ConstantesNegocio.USUARIO_SOCIO);
		this.direccion = direccion;
		this.fechaSolicitud = fechaSolicitud;
		this.valido = valido;
		// The lists are stored as given, without a copy; cascades act on whatever list these
		// fields hold.
		this.padres = padres;
		this.alumnos = alumnos;
	}

	// Getters & Setters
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

	public String getValido() {
		return valido;
	}

	public void setValido(String valido) {
		this.valido = valido;
	}

	/**
	 * With mappedBy, only each Padre's usuario decides the stored link. A Padre added to this list
	 * needs its usuario set to this socio's for the link to be saved.
	 */
	@OneToMany(mappedBy="usuario", cascade=CascadeType.ALL)
	public List<Padre> getPadres() {
		return padres;
	}

	public void setPadres(List<Padre> padres) {
		this.padres = padres;
	}

	/**
	 * Same rule as padres: each Alumno's usuario must point at this socio.
	 */
	@OneToMany(mappedBy="usuario", cascade=CascadeType.ALL)
	public List<Alumno> getAlumnos() {
		return alumnos;
	}

	public void setAlumnos(List<Alumno> alumnos) {
		this.alumnos = alumnos;
	}

}
