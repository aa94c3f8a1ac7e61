/*
 * A small HTTP client for the integration tests. Each instance keeps its own cookie store, so one
 * instance is one session, and every request goes to URL plus a path. Static helpers build the
 * full sign-up form and sign up a member, who is then accepted through an admin login. They also
 * log in as admin or as a member with password pw.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A browser on the app as Jetty serves it in 'mvn verify': its own cookies, forms sent as posts. */
public class Navegador {

	/**
	 * The base address can be overridden with the ampa.url system property.
	 */
	static final String URL = System.getProperty("ampa.url", "http://127.0.0.1:8083");

	/**
	 * Redirects are followed, so a post answered with a redirect returns the final page and its
	 * status.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();
	/**
	 * Status of the last response, which each request overwrites; tests read it after get or post.
	 */
	public int status;

	public String get(String path) throws Exception {
		return send(HttpRequest.newBuilder(URI.create(URL + path)).GET());
	}

	/** Posts name, value, name, value... */
	public String post(String path, String... campos) throws Exception {
		Map<String, String> form = new LinkedHashMap<>();
		// Arguments are taken two at a time as name and value. An odd count makes campos[i + 1]
		// throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < campos.length; i += 2)
			form.put(campos[i], campos[i + 1]);
		return post(path, form);
	}

	public String post(String path, Map<String, String> form) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : form.entrySet())
			body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
		return send(HttpRequest.newBuilder(URI.create(URL + path)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body.toString())));
	}

	private String send(HttpRequest.Builder request) throws Exception {
		HttpResponse<String> response = client.send(request.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8));
		status = response.statusCode();
		return response.body();
	}

	/** The sign-up form as a browser sends it: every field, the unfilled ones empty. */
	public static Map<String, String> solicitud(String usuario) {
		Map<String, String> form = new LinkedHashMap<>();
		form.put("usuario", usuario);
		form.put("password", "pw");
		form.put("direccion", "C/ Mayor 1");
		// Every field for two parents and six pupils is sent empty first; only the first parent
		// and first pupil are filled in below.
		for (int i = 1; i <= 2; i++)
			for (String campo : new String[] { "nombre", "apellidos", "documento", "email", "telefonos" })
				form.put(campo + "Padre" + i, "");
		for (int i = 1; i <= 6; i++)
			for (String campo : new String[] { "nombre", "apellidos", "curso", "fechaNacimiento" })
				form.put(campo + "Alumno" + i, "");
		form.put("nombrePadre1", "Marta");
		form.put("apellidosPadre1", "García López");
		form.put("documentoPadre1", "12345678Z");
		form.put("nombreAlumno1", "Lucía");
		form.put("apellidosAlumno1", "Pérez García");
		form.put("cursoAlumno1", "2A");
		form.put("fechaNacimientoAlumno1", "2017-03-04");
		return form;
	}

	public static Navegador administrador() throws Exception {
		Navegador admin = new Navegador();
		admin.post("/login.do", "usuario", "admin", "password", "admin");
		return admin;
	}

	/** A member signed up and accepted through the web; returns its user name (password "pw"). */
	public static String socioNuevo(String prefijo) throws Exception {
		String usuario = prefijo + System.nanoTime();
		new Navegador().post("/solicitudConfirm.do", solicitud(usuario));
		// A fresh admin login accepts the request, and success is judged by the confirmation text
		// in the returned page.
		if (!administrador().post("/solicitudValidar.do", "usuario", usuario).contains("Solicitud aceptada"))
			throw new IllegalStateException("no se pudo dar de alta " + usuario);
		return usuario;
	}

	public static Navegador socio(String usuario) throws Exception {
		Navegador socio = new Navegador();
		socio.post("/login.do", "usuario", usuario, "password", "pw");
		return socio;
	}
}
