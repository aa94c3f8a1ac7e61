/*
 * Handles login and logout. The credentials set through setUsuario and setPassword are checked by
 * SeguridadAS, and the returned role code decides whether the user is stored in the request data
 * as an administrator or as a member. respuesta starts as LOGIN_ERROR and ends holding the login
 * code or LOGIN_LOGOUT.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Administrador;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SeguridadAS;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SociosAS;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SolicitudAltaAS;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.request.RequestData;

public class LoginModel {

	private String usuario;
	private String password;
	private int respuesta;
	/**
	 * Stays -1 unless an administrator logs in, when it takes the pending request count.
	 */
	private int numeroSolicitudesPendientes = -1;
	private Socio socio;

	public LoginModel() {
		super();
		respuesta = ConstantesNegocio.LOGIN_ERROR;
	}

	public String runLogin(RequestData requestData) {
		Usuario checkUser = new Usuario(usuario, password, null);
		setRespuesta(new SeguridadAS().login(checkUser));
		// 1: administrador, 0: socio, cualquier otro valor: error
		if (respuesta == ConstantesNegocio.LOGIN_ADMIN) {
			// The administrator comes from a second lookup by username and is cast to
			// Administrador. The pending request count is loaded only on this path.
			UtilesModelos.setAdministrador(requestData, (Administrador) new SeguridadAS().getUsuario(this.usuario));
			setNumeroSolicitudesPendientes(new SolicitudAltaAS().getNumSolicitudesPendientes());
			return "ADMIN";
		} else if (respuesta == ConstantesNegocio.LOGIN_SOCIO) {
			// The socio field is filled from SociosAS, while the object stored in the request data
			// is a separate SeguridadAS lookup cast to Socio.
			this.socio = new SociosAS().getSocio(this.usuario);
			UtilesModelos.setSocio(requestData, (Socio) new SeguridadAS().getUsuario(this.usuario));
			return "SOCIO";
		} else {
			return "ERROR";
		}
	}

	/**
	 * Ends the session through the request data and records LOGIN_LOGOUT in respuesta.
	 */
	public String runLogout(RequestData requestData) {
		requestData.logoutSession();
		respuesta = ConstantesNegocio.LOGIN_LOGOUT;
		return "OK";
	}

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

	public int getRespuesta() {
		return respuesta;
	}

	public void setRespuesta(int respuesta) {
		this.respuesta = respuesta;
	}

	public int getNumeroSolicitudesPendientes() {
		return numeroSolicitudesPendientes;
	}

	public void setNumeroSolicitudesPendientes(int numeroSolicitudesPendientes) {
		this.numeroSolicitudesPendientes = numeroSolicitudesPendientes;
	}

	public Socio getSocio() {
		return socio;
	}

	public void setSocio(Socio socio) {
		this.socio = socio;
	}
}
