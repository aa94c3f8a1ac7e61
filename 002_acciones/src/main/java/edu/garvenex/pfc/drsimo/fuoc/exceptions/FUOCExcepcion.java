package edu.garvenex.pfc.drsimo.fuoc.exceptions;

/**
 * Excepción del framework: su mensaje es el error que se muestra al usuario.
 * 
 */
public class FUOCExcepcion extends Exception {
	private static final long serialVersionUID = 1L;

	public FUOCExcepcion(String mensaje) {
		super(mensaje);
	}
}
