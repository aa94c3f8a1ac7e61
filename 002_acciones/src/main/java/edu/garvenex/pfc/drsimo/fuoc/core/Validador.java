package edu.garvenex.pfc.drsimo.fuoc.core;

import java.util.regex.Pattern;

/**
 * Validaciones de los datos introducidos en los formularios.
 * 
 */
public class Validador {
	private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}$");

	/**
	 * Indica si el texto es una dirección de correo bien formada.
	 */
	public boolean validarEmail(String email) {
		return email != null && EMAIL.matcher(email).matches();
	}
}
