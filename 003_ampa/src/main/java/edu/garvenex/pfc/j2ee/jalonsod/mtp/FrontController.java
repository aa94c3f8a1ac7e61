package edu.garvenex.pfc.j2ee.jalonsod.mtp;

import edu.garvenex.pfc.j2ee.jalonsod.mtp.config.Configurator;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.config.Role;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.request.RequestData;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Runs the job named by the request path (/name.do) as its configuration says:
 * <pre>
 * job.name          = ModelClass.runMethod   (class under models.package, or a full class name)
 * job.name.roles    = ROLE,...                 (who may run it; unset: everybody)
 * job.name.session  = true                     (the model is kept in the session, so that a form
 *                                               step hands what it loaded to its confirm step)
 * job.name.OUTCOME  = /view.jsp                (the view for each string the method returns)
 * </pre>
 * Request parameters fill the model's setters of type String, Integer, Date (yyyy-MM-dd) and
 * boolean; an empty field gives null. When the model has validateX() for runX(), a false answer
 * gives the outcome INVALID and runX() is not called. The view finds the model in the request
 * attribute "model" and the outcome in "outcome".
 */
public class FrontController extends HttpServlet {

	private static final long serialVersionUID = 1L;

	public static final String OUTCOME_INVALID = "INVALID";
	private static final String SESSION_MODEL_PREFIX = "mtp.model.";

	private Configurator configurator;

	@Override
	public void init() throws ServletException {
		Properties properties = new Properties();
		try (InputStream in = getServletContext().getResourceAsStream(getInitParameter("config"))) {
			properties.load(in);
		} catch (Exception e) {
			throw new ServletException("No se puede leer la configuracion " + getInitParameter("config"), e);
		}
		configurator = new Configurator(properties);
	}

	@Override
	protected void service(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		request.setCharacterEncoding("UTF-8");
		String path = request.getServletPath();
		String job = "job." + path.substring(path.lastIndexOf('/') + 1, path.length() - ".do".length());
		String target = configurator.getProperty(job);
		if (target == null) {
			response.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		RequestData requestData = new RequestData(request, configurator);
		if (!allowed(configurator.getProperty(job + ".roles"), requestData.getRoles())) {
			response.sendError(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		String className = target.substring(0, target.lastIndexOf('.'));
		String methodName = target.substring(target.lastIndexOf('.') + 1);
		if (className.indexOf('.') < 0)
			className = configurator.getProperty("models.package") + "." + className;
		boolean keep = "true".equals(configurator.getProperty(job + ".session"));
		try {
			Object model = keep ? requestData.getSessionAttribute(SESSION_MODEL_PREFIX + className) : null;
			if (model == null)
				model = Class.forName(className).getDeclaredConstructor().newInstance();
			try {
				fill(model, request.getParameterMap());
			} catch (IllegalArgumentException e) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST, e.getMessage());
				return;
			}
			String outcome;
			Method validate = find(model, methodName.replaceFirst("^run", "validate"));
			if (validate != null && !methodName.equals(validate.getName()) && !Boolean.TRUE.equals(call(validate, model, requestData)))
				outcome = OUTCOME_INVALID;
			else
				outcome = (String) call(find(model, methodName), model, requestData);
			if (keep)
				requestData.setSessionAttribute(SESSION_MODEL_PREFIX + className, model);
			String view = configurator.getProperty(job + "." + outcome);
			if (view == null)
				throw new ServletException("Sin vista para " + job + " y " + outcome);
			request.setAttribute("model", model);
			request.setAttribute("outcome", outcome);
			request.getRequestDispatcher(view).forward(request, response);
		} catch (InvocationTargetException e) {
			throw new ServletException(job, e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new ServletException(job, e);
		}
	}

	/**
	 * True when the job names no role, or the session holds one of those it names.
	 */
	private static boolean allowed(String jobRoles, Hashtable<String, Role> sessionRoles) {
		if (jobRoles == null || jobRoles.trim().isEmpty())
			return true;
		for (String role : jobRoles.split(","))
			if (sessionRoles != null && sessionRoles.containsKey(role.trim()))
				return true;
		return false;
	}

	/**
	 * The public method of that name taking a RequestData, else the one taking nothing; null if
	 * neither.
	 */
	private static Method find(Object model, String name) {
		for (Method m : model.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == RequestData.class)
				return m;
		for (Method m : model.getClass().getMethods())
			if (m.getName().equals(name) && m.getParameterCount() == 0)
				return m;
		return null;
	}

	private static Object call(Method method, Object model, RequestData requestData) throws ReflectiveOperationException {
		if (method == null)
			throw new NoSuchMethodException(model.getClass().getName());
		return (method.getParameterCount() == 1 ? method.invoke(model, requestData) : method.invoke(model));
	}

	/**
	 * Sets each parameter through the setter of the same name; parameters without a setter of a
	 * known type are left aside. A value that cannot be converted throws IllegalArgumentException.
	 */
	private static void fill(Object model, Map<String, String[]> parameters) throws ReflectiveOperationException {
		for (Method m : model.getClass().getMethods()) {
			if (!m.getName().startsWith("set") || m.getParameterCount() != 1 || m.getName().length() < 4)
				continue;
			String name = Character.toLowerCase(m.getName().charAt(3)) + m.getName().substring(4);
			if (!parameters.containsKey(name))
				continue;
			Class<?> type = m.getParameterTypes()[0];
			String value = parameters.get(name)[0].trim();
			if (type == boolean.class)
				m.invoke(model, "true".equalsIgnoreCase(value) || "on".equalsIgnoreCase(value));
			else if (type == String.class)
				m.invoke(model, value.isEmpty() ? null : value);
			else if (type == Integer.class)
				m.invoke(model, value.isEmpty() ? null : toInteger(name, value));
			else if (type == Date.class)
				m.invoke(model, value.isEmpty() ? null : toDate(name, value));
		}
	}

	private static Integer toInteger(String name, String value) {
		try {
			return Integer.valueOf(value);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException(name + ": no es un numero");
		}
	}

	private static Date toDate(String name, String value) {
		try {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			format.setLenient(false);
			return format.parse(value);
		} catch (ParseException e) {
			throw new IllegalArgumentException(name + ": fecha no valida (aaaa-mm-dd)");
		}
	}
}
