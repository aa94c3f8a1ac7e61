/*
 * Carries the user name and password typed on the login screen, as two strings with a getter and
 * setter each and no checks.
 */
package edu.garvenex.pfc.drsimo.ccuoc.forms;

import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

/**
 * Usuario y contraseña de la pantalla de Login.
 * 
 */
public class LoginForm extends AbstractForm {
	private static final long serialVersionUID = 1L;
	private String usuario;
	private String password;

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
}
