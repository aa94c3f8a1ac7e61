/*
 * Chooses the home page branch for the user stored in the request and prepares that branch's data.
 * run returns "ADMIN", "SOCIO" or "NOUSER" and sets respuesta to the matching ConstantesNegocio
 * login code. The admin branch also refreshes the pending request count, and the member branch
 * loads the full Socio through SociosAS.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Administrador;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SociosAS;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SolicitudAltaAS;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.request.RequestData;

public class HomeModel {
	
	/**
	 * Set only in the admin branch; on other branches it keeps its default 0 or a value from an
	 * earlier run.
	 */
	private int numeroSolicitudesPendientes;
	private int respuesta;
	private Socio socio;

	public String run(RequestData puntero){
		
		Usuario user = UtilesModelos.getUsuario(puntero);
		
		// Administrador is tested first, so the Socio branch is reached only by users who are not
		// administrators; a null user fails both instanceof tests and ends in "NOUSER".
		if (user instanceof Administrador){

			respuesta = ConstantesNegocio.LOGIN_ADMIN;
			loadNumeroSolicitudesPendientes();
			
			return "ADMIN";
			
		} else if (user instanceof Socio){
			
			socio = new SociosAS().getSocio(user.getUsuario());
			
			respuesta = ConstantesNegocio.LOGIN_SOCIO;
			return "SOCIO";
			
		} else {
			
			respuesta = ConstantesNegocio.LOGIN_LOGOUT;
			return "NOUSER";
			
		}
	}
	
	public void loadNumeroSolicitudesPendientes(){
				
		setNumeroSolicitudesPendientes(new SolicitudAltaAS().getNumSolicitudesPendientes());

	}

	public int getNumeroSolicitudesPendientes() {
		return numeroSolicitudesPendientes;
	}

	public void setNumeroSolicitudesPendientes(int numeroSolicitudesPendientes) {
		this.numeroSolicitudesPendientes = numeroSolicitudesPendientes;
	}
	
	public int getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(int respuesta) {
		this.respuesta = respuesta;
	}

	public Socio getSocio() {
		return socio;
	}

	public void setSocio(Socio socio) {
		this.socio = socio;
	}
	
}
