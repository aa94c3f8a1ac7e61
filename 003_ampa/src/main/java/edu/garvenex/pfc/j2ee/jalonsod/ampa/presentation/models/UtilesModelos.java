package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Administrador;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.config.Role;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.request.RequestData;

import java.util.Hashtable;

public class UtilesModelos {

	public static final String SESSION_ATTRIBUTE_USER = "usuario";
	

	public static final String RESULT_OK = "OK";
	public static final String RESULT_ERROR = "ERROR";
	public static final String RESULT_CANCEL = "CANCEL";
	public static final String RESULT_IS_ADMINISTRADOR = "ADMIN";
	public static final String RESULT_IS_SOCIO = "SOCIO";
	public static final String RESULT_IS_NOUSER = "NOUSER";

	public static final String OPERACION_SELECT = "SELECT";
	public static final String OPERACION_DELETE = "DELETE";
	public static final String OPERACION_UPDATE = "UPDATE";
	public static final String OPERACION_RENOVAR = "RENOVAR";
	public static final String OPERACION_INSERT = "INSERT";
	public static final String OPERACION_LIST = "LIST";

	public static final String REQUEST_SUBMIT_PARAMETER = "Submit";
	public static final String REQUEST_SUBMIT_CANCEL = "Cancel";

	// Configuración máximos de padres/alumnos por socio
	public static final int MAX_PADRES_POR_SOCIO = 2;
	/**
	 * This limit and MAX_PADRES_POR_SOCIO match the six student slots and two parent slots of
	 * SolicitudAltaModel.
	 */
	public static final int MAX_ALUMNOS_POR_SOCIO = 6;

	// Operaciones con usuarios

	public static void setSocio(RequestData requestData, Socio socio) {

		// Stored under the same key an administrator uses; the role is set after the user.
		requestData.setSessionAttribute(SESSION_ATTRIBUTE_USER, socio);
		// Establecemos el rol SOCIO
		setRolSocio(requestData);
	}

	public static void setAdministrador(RequestData requestData, Administrador administrador) {

		requestData.setSessionAttribute(SESSION_ATTRIBUTE_USER, administrador);
		// Establecemos el rol ADMINISTRADOR
		setRolAdministrador(requestData);
	}

	/**
	 * Returns null when no user is in the session. Socio and Administrador are both stored under
	 * SESSION_ATTRIBUTE_USER.
	 */
	public static Usuario getUsuario(RequestData requestData) {
		return (Usuario) requestData.getSessionAttribute(SESSION_ATTRIBUTE_USER);
	}

	/**
	 * Throws ClassCastException if the session holds a Socio; a missing user comes back as null.
	 */
	public static Administrador getAdministrador(RequestData requestData) {
		return ((Administrador) getUsuario(requestData));
	}

	/**
	 * Throws ClassCastException if the session holds an Administrador; a missing user comes back
	 * as null.
	 */
	public static Socio getSocio(RequestData requestData) {
		return ((Socio) getUsuario(requestData));
	}

	// Operaciones con roles
	public static void setRolAdministrador(RequestData requestData) {
		// Establecemos el rol ADMINISTRADOR
		requestData.setRoles(getRol(requestData, "ADMINISTRADOR"));
	}

	public static void setRolSocio(RequestData requestData) {
		// Establecemos el rol SOCIO
		requestData.setRoles(getRol(requestData, "SOCIO"));
	}

	/**
	 * Devuelve una tabla hash con el rol llamado roleName que es necesario para
	 * establecer el rol de un usuario en la sesión
	 * 
	 * @param requestData
	 *            -> Request actual
	 * @param roleName
	 *            -> Nombre del rol a crear
	 * @return -> Tabla hash con el rol
	 */
	private static Hashtable<String, Role> getRol(RequestData requestData, String roleName) {
		// The table holds just this one role, keyed by its name.
		Hashtable<String, Role> roles = new Hashtable<String, Role>();
		// Hashtable rejects null values, so if the configurator has no role under roleName this
		// throws NullPointerException.
		roles.put(roleName, requestData.getConfigurator().getRoleByKey(roleName));

		return (roles);
	}
}
