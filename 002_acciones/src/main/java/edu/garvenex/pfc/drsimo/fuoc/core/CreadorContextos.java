package edu.garvenex.pfc.drsimo.fuoc.core;

import javax.servlet.http.HttpServletRequest;

/**
 * Contexto de una petición: da acceso a la request y carga los datos que leen las vistas.
 * 
 */
public class CreadorContextos {
	private HttpServletRequest req;

	public CreadorContextos(HttpServletRequest req) {
		this.req = req;
	}

	public HttpServletRequest getReq() {
		return req;
	}

	/**
	 * Deja un dato en la petición, con el nombre con el que lo lee la vista.
	 */
	public void cargarDatosEnContexto(String nombre, Object valor) {
		req.setAttribute(nombre, valor);
	}
}
