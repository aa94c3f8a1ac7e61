package edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio;

import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.impl.UsuarioServiceImpl;

/**
 * Da las implementaciones de los servicios del Modelo.
 * 
 */
public class CreadorServicios {

	public static UsuarioService getUsuarioService() {
		return new UsuarioServiceImpl();
	}
}
