/*
 * Backs a page of pending membership requests. runList loads them, and runValidar and runAnular
 * act on the request of one user, given in usuario, then reload the list. Each run method records
 * its action in operacion using UtilesModelos operation codes. resultado tells whether an accept
 * or cancel succeeded, and usuario must be set before either of those is called.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudSocio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SolicitudAltaAS;

import java.util.List;

public class SolicitudAltaPendienteModel {
	
	private String usuario;
	
	private List<SolicitudSocio> solicitudesSocio;
	
	private String operacion = null;
	
	/**
	 * Becomes true only when an accept or cancel and the reload that follows both succeed; runList
	 * leaves it unchanged.
	 */
	private boolean resultado = false;
	
	public SolicitudAltaPendienteModel() {
		
	}
	
	public String runList() {
		this.operacion = UtilesModelos.OPERACION_LIST;
		
		// A null list from the service gives ERROR; an empty list is still OK.
		if (this.loadSolicitudesSocio())
			return(UtilesModelos.RESULT_OK);
		else
			return(UtilesModelos.RESULT_ERROR);
	}
	
	public String runValidar() {
		this.operacion = UtilesModelos.OPERACION_INSERT;
		
		SolicitudAltaAS solicitudAltaAS = new SolicitudAltaAS();
		
		// A refused accept is reported as OK with resultado false. ERROR is kept for an accept
		// that succeeded but whose reload came back null.
		if (solicitudAltaAS.validarSolicitud(this.usuario)) {
			
			if (this.loadSolicitudesSocio()) {
				this.resultado = true;
				return(UtilesModelos.RESULT_OK);
			}
			else
				return(UtilesModelos.RESULT_ERROR);
		}
		else {
			// The list is not reloaded here, so solicitudesSocio keeps what an earlier load gave,
			// or null if there was none.
			this.resultado = false;
			return(UtilesModelos.RESULT_OK);
		}
	}
	
	/**
	 * Same flow as runValidar, but calls anularSolicitud and records the DELETE code.
	 */
	public String runAnular() {
		this.operacion = UtilesModelos.OPERACION_DELETE;
		
		SolicitudAltaAS solicitudAltaAS = new SolicitudAltaAS();
		
		if (solicitudAltaAS.anularSolicitud(this.usuario)) {
			
			if (this.loadSolicitudesSocio()) {
				this.resultado = true;
				return(UtilesModelos.RESULT_OK);
			}
			else
				return(UtilesModelos.RESULT_ERROR);
		}
		else {
			this.resultado = false;
			return(UtilesModelos.RESULT_OK);
		}
	}
	
	// Datos para la consulta
	public boolean loadSolicitudesSocio() {
		
		SolicitudAltaAS solicitudAltaAS = new SolicitudAltaAS();
		
		this.solicitudesSocio = solicitudAltaAS.getSolicitudesSocio();
		
		// Success means only that the list is not null, so an empty list also counts as loaded.
		return (this.solicitudesSocio != null);
	}

	// Getters & setters
	public List<SolicitudSocio> getSolicitudesSocio() {
		return solicitudesSocio;
	}

	public void setSolicitudesSocio(List<SolicitudSocio> solicitudesSocio) {
		this.solicitudesSocio = solicitudesSocio;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getOperacion() {
		return operacion;
	}

	public void setOperacion(String operacion) {
		this.operacion = operacion;
	}

	public boolean isResultado() {
		return resultado;
	}

	public void setResultado(boolean resultado) {
		this.resultado = resultado;
	}

}
