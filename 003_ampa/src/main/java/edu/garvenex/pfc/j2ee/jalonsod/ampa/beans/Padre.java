/*
 * JPA entity for the Padre table, with property access because @Id is on the getter.
 * Socio.getPadres reaches these rows through usuario. One constructor leaves the key null for a
 * new row; the other also takes it. Nothing here checks or formats email, documento or telefonos.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * usuario is the socio the parent belongs to. The id uses IDENTITY and stays null until insert.
 */
@Entity
@Table(name="Padre")
public class Padre {

	// Propiedades
	private Integer idPadre;
	/**
	 * The property named by mappedBy in Socio, so this side holds the link that gets stored.
	 */
	private String usuario;
	private String nombre;
	private String apellidos;
	private String documento;
	private String email;
	/**
	 * One String property, whatever it holds; nothing here splits it.
	 */
	private String telefonos;

	// Constructores
	public Padre() {
	}

	public Padre(String usuario, String nombre, String apellidos, String documento,
			String email, String telefonos) {
		// Delegating keeps one place that assigns the fields.
		this(null, usuario, nombre, apellidos, documento, email, telefonos);
	}

	public Padre(Integer idPadre, String usuario, String nombre, String apellidos,
			String documento, String email, String telefonos) {
		this.idPadre = idPadre;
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
	public Integer getIdPadre() {
		return idPadre;
	}

	/**
	 * Used by the provider to store the key generated at insert.
	 */
	public void setIdPadre(Integer idPadre) {
		this.idPadre = idPadre;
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
