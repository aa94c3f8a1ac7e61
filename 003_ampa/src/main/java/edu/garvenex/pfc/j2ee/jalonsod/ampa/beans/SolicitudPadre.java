/*
 * JPA entity for the SolicitudPadre table, with the same properties as Padre apart from its key.
 * Property access follows from @Id on the getter. The one constructor with data leaves the key
 * null so the database assigns it. Nothing here checks email, documento or telefonos.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * A parent named in a SolicitudSocio, linked to it through usuario. The generated key is only the
 * row's own; accepting the request copies the rest into a new Padre.
 */
@Entity
@Table(name="SolicitudPadre")
public class SolicitudPadre {

	// Propiedades
	private Integer idSolicitudPadre;
	/**
	 * Ties the row to its SolicitudSocio by the same usuario.
	 */
	private String usuario;
	private String nombre;
	private String apellidos;
	private String documento;
	private String email;
	private String telefonos;

	// Constructores
	public SolicitudPadre() {
	}

	public SolicitudPadre(String usuario, String nombre, String apellidos, String documento,
			String email, String telefonos) {
		// No key argument and no delegation: every object built here starts with a null key.
		this.usuario = usuario;
		this.nombre = nombre;
		this.apellidos = apellidos;
		this.documento = documento;
		this.email = email;
		this.telefonos = telefonos;
	}

	// Getters & Setters
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	public Integer getIdSolicitudPadre() {
		return idSolicitudPadre;
	}

	/**
	 * Used by the provider to store the key generated at insert.
	 */
	public void setIdSolicitudPadre(Integer idSolicitudPadre) {
		this.idSolicitudPadre = idSolicitudPadre;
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

	public String getDocumento() {
		return documento;
	}

	public void setDocumento(String documento) {
		this.documento = documento;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTelefonos() {
		return telefonos;
	}

	public void setTelefonos(String telefonos) {
		this.telefonos = telefonos;
	}

}
