/*
 * Carries the data of a user to create or update: idUsuario, login, password, nombre, apellido,
 * email and numTrofeos, each with a getter and setter. The fields match Usuario one for one.
 */
package edu.garvenex.pfc.drsimo.ccuoc.forms;

import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

/**
 * Datos de un Usuario, para darlo de alta o actualizarlo.
 * 
 */
public class DatosUsuarioForm extends AbstractForm {
	private static final long serialVersionUID = 1L;
	/**
	 * Integer rather than int, so it can stay null when no id was given.
	 */
	private Integer idUsuario;
	private String login;
	private String password;
	private String nombre;
	private String apellido;
	private String email;
	/**
	 * Boxed, so an unset count stays null instead of becoming 0.
	 */
	private Integer numTrofeos;

	public Integer getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getApellido() {
		return apellido;
	}

	public void setApellido(String apellido) {
		this.apellido = apellido;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getNumTrofeos() {
		return numTrofeos;
	}

	public void setNumTrofeos(Integer numTrofeos) {
		this.numTrofeos = numTrofeos;
	}
}
