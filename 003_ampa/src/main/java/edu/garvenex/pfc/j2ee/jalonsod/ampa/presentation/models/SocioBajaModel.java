/*
 * Deletes the logged-in member's own account. The member is read from the request data and removed
 * by username through SociosAS. The session is ended only when removal succeeds.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SociosAS;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.request.RequestData;

public class SocioBajaModel {

	public String runBaja(RequestData requestData) {
		Socio socio = UtilesModelos.getSocio(requestData);
		if (new SociosAS().eliminarSocio(socio.getUsuario())) {
			requestData.logoutSession();
			return "OK";
		} else {
			return "ERROR";
		}
	}

}
