package edu.garvenex.pfc.j2ee.jalonsod.mtp.request;

import edu.garvenex.pfc.j2ee.jalonsod.mtp.config.Configurator;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.config.Role;

import java.util.Hashtable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * What a model sees of one request: its parameters, its session and the configuration. The front
 * controller creates one per request.
 */
public class RequestData {

	public static final String SESSION_ATTRIBUTE_ROLES = "mtp.roles";

	private final HttpServletRequest request;
	private final Configurator configurator;

	public RequestData(HttpServletRequest request, Configurator configurator) {
		this.request = request;
		this.configurator = configurator;
	}

	/**
	 * Null when there is no session or no such attribute.
	 */
	public Object getSessionAttribute(String name) {
		HttpSession session = request.getSession(false);
		return (session == null ? null : session.getAttribute(name));
	}

	public void setSessionAttribute(String name, Object value) {
		request.getSession().setAttribute(name, value);
	}

	/**
	 * The roles the session holds from now on; they replace any held before.
	 */
	public void setRoles(Hashtable<String, Role> roles) {
		setSessionAttribute(SESSION_ATTRIBUTE_ROLES, roles);
	}

	@SuppressWarnings("unchecked")
	public Hashtable<String, Role> getRoles() {
		return (Hashtable<String, Role>) getSessionAttribute(SESSION_ATTRIBUTE_ROLES);
	}

	public Configurator getConfigurator() {
		return configurator;
	}

	public String getRequestParameter(String name) {
		return request.getParameter(name);
	}

	/**
	 * Ends the session with the user and roles it held.
	 */
	public void logoutSession() {
		HttpSession session = request.getSession(false);
		if (session != null)
			session.invalidate();
	}
}
