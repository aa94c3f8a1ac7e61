package edu.garvenex.pfc.drsimo.ccuoc;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Un navegador con su sesión (cookies) contra ccuoc tal como lo sirve Jetty en 'mvn verify'.
 */
class Navegador {
	static final String BASE = "http://127.0.0.1:" + System.getProperty("jetty.port", "8082") + "/";
	static final Properties MENSAJES = new Properties();

	static {
		try (InputStreamReader in = new InputStreamReader(Navegador.class.getResourceAsStream("/mensajes.properties"), StandardCharsets.UTF_8)) {
			MENSAJES.load(in);
		} catch (IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private final HttpClient http = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	static String msg(String clave) {
		return MENSAJES.getProperty(clave);
	}

	/** Un login que no existe aún. */
	static String unico() {
		return "it" + System.nanoTime();
	}

	String get(String ruta) throws Exception {
		return enviar(HttpRequest.newBuilder(URI.create(BASE + ruta)).GET());
	}

	/** POST de un formulario: pares nombre, valor. */
	String post(String ruta, String... campos) throws Exception {
		StringBuilder cuerpo = new StringBuilder();
		for (int i = 0; i < campos.length; i += 2)
			cuerpo.append(i == 0 ? "" : "&").append(campos[i]).append('=').append(URLEncoder.encode(campos[i + 1], StandardCharsets.UTF_8));
		return enviar(HttpRequest.newBuilder(URI.create(BASE + ruta)).header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(cuerpo.toString())));
	}

	private String enviar(HttpRequest.Builder peticion) throws Exception {
		HttpResponse<String> r = http.send(peticion.build(), HttpResponse.BodyHandlers.ofString());
		if (r.statusCode() != 200)
			throw new AssertionError("HTTP " + r.statusCode() + ": " + r.body());
		return r.body();
	}

	/** Un navegador con la sesión de admin abierta. */
	static Navegador admin() throws Exception {
		Navegador nav = new Navegador();
		nav.loginAdmin();
		return nav;
	}

	String loginAdmin() throws Exception {
		return post("login.do", "usuario", "admin", "password", "admin");
	}

	/** Da de alta un Usuario (login único) y devuelve la página de respuesta. */
	String alta(String login, String nombre, String email) throws Exception {
		return post("anyadirUsuario.do", "login", login, "password", "pw", "nombre", nombre, "apellido", "IT", "email", email,
				"numTrofeos", "2");
	}

	/** El Id que da el mensaje de alta o de actualización. */
	static int id(String pagina) {
		Matcher m = Pattern.compile("Id: (\\d+)\\)").matcher(pagina);
		if (!m.find())
			throw new AssertionError("sin Id en: " + pagina);
		return Integer.parseInt(m.group(1));
	}
}
