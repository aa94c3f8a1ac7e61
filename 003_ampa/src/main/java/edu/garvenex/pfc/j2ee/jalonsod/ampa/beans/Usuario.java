package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

/**
 * Administrador and Socio extend it, each with a table of its own joined by usuario, so reading a
 * Usuario by id gives back the subclass. tipo holds "A" or "S".
 */
@Entity
@Table(name="Usuario")
@Inheritance(strategy=InheritanceType.JOINED)
public class Usuario {

	// Propiedades
	private String usuario;
	private String password;
	private String tipo;

	// Constructores
	public Usuario() {
	}

	public Usuario(String tipo) {
		this.tipo = tipo;
	}

	public Usuario(String usuario, String password, String tipo) {
		this.usuario = usuario;
		this.password = password;
		this.tipo = tipo;
	}

	// Getters & Setters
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

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

}
