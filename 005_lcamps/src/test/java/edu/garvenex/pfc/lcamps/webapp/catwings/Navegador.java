/*
 * Test HTTP client that drives the application page by page. Each instance's HttpClient keeps
 * cookies and follows redirects, so calls on one instance share one server session. post sends raw
 * name=value pairs, while envia rebuilds a form from the previous page's inputs plus the entered
 * values. reserva chains these steps through search, flight choice, passenger data, payment and
 * confirmation, and returns the booking code. Static helpers build request strings and read seat
 * and passenger data directly through the application's DAOs.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.impl.PassatgerDAOImpl;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.impl.VolDAOImpl;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.impl.PassatgerQueryProviderImpl;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.sql.impl.VolQueryProviderImpl;

import java.net.CookieManager;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Navegador de proves: demana les pagines de CATWINGS a l'aplicacio que Jetty serveix a mvn verify
 * (port jetty.port) amb una sessio de galetes, i envia els formularis amb els camps de la pagina
 * (ocults, de text buits i opcions marcades) i els entrats, com un navegador.
 */
public class Navegador {

	/**
	 * The catwings.url system property wins; otherwise localhost is used on the jetty.port
	 * property, which defaults to 8085.
	 */
	static final String BASE = System.getProperty("catwings.url",
			"http://127.0.0.1:" + System.getProperty("jetty.port", "8085") + "/");

	/**
	 * Payment fields shared by every booking, written unencoded; post encodes them.
	 */
	static final String PAGAMENT = "tipopagamenttarjeta=VISA&nomtitulartarjeta=Maria Puig"
			+ "&numtarjeta=4111111111111111&cvvtarjeta=123&mesexpiracio=12&anyexpiracio=2030";

	/**
	 * Captures the attribute text of each input tag; a '>' inside an attribute value would cut the
	 * match short.
	 */
	private static final Pattern INPUT = Pattern.compile("<input([^>]*)>");

	/**
	 * Each instance has its own CookieManager, so separate instances never share a session;
	 * because redirects are followed, callers get the final page.
	 */
	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager())
			.followRedirects(HttpClient.Redirect.NORMAL).build();

	public String get(String path) throws Exception {
		return demana(HttpRequest.newBuilder(URI.create(BASE + path)).GET());
	}

	/** Envia per POST els parametres nom=valor&... (sense codificar). */
	public String post(String path, String params) throws Exception {
		// LinkedHashMap keeps the parameter order; a repeated name keeps its first position but
		// takes the last value.
		Map<String, String> camps = new LinkedHashMap<String, String>();
		afegeix(camps, params);
		return post(path, camps);
	}

	/** Envia el formulari de la pagina: els seus camps (els selects, nomes si s'entren) i els entrats. */
	public String envia(String pagina, String accio, String entrats) throws Exception {
		// Fails at once when the page lacks the expected form action, instead of posting fields
		// from the wrong page.
		assertTrue("falta el formulari " + accio, pagina.contains("action=\"" + accio + "\""));
		Map<String, String> camps = new LinkedHashMap<String, String>();
		Matcher m = INPUT.matcher(pagina);
		while (m.find()) {
			String atributs = m.group(1);
			// Submit inputs are skipped and radio inputs count only when checked; hidden inputs
			// and empty text boxes are sent with their value, or an empty string when none is set.
			// Selects are not inputs, so they are sent only when entrats names them.
			boolean opcio = atributs.contains("type=\"radio\"");
			if (!atributs.contains("type=\"submit\"") && (!opcio || atributs.contains(" checked"))) {
				// Inputs sharing a name collapse to the last one found.
				camps.put(atribut(atributs, "name"), atribut(atributs, "value"));
			}
		}
		// Entered values go in last so they override page values of the same name, e.g.
		// svolan=1002 replaces a checked default.
		afegeix(camps, entrats);
		return post(accio, camps);
	}

	/** Reserva completa des de la pagina d'inici; retorna el codi de reserva. */
	public String reserva(String cerca, String vols, String passatgers) throws Exception {
		get("Inici.do");
		// The GET before this opens the session; each later step posts the form found on the page
		// returned by the step before, so the order cannot change.
		String p = post("BuscarVols.do", cerca);
		p = envia(p, "SeleccionarVols.do", vols);
		p = envia(p, "DadesPagament.do", passatgers);
		p = envia(p, "ConfirmarVol.do", PAGAMENT);
		p = envia(p, "CrearReserva.do", "");
		// The code is the run of word characters inside the element with id numReserva; troba
		// fails the test when it is absent.
		return troba(p, "id=\"numReserva\">(\\w+)<");
	}

	public static String cerca(int tipus, String origen, String desti, String sortida, String tornada,
			int adults, int nens, int infants) {
		// Values go in raw and are encoded later; an empty tornada sends dataTornada with an empty
		// value.
		return "tipusViatge=" + tipus + "&origen=" + origen + "&desti=" + desti + "&dataSortida=" + sortida
				+ "&dataTornada=" + tornada + "&adults=" + adults + "&nens=" + nens + "&infants=" + infants;
	}

	/** Dades de passatgers (Adult1 Prova, Nen1 Prova, Infant1 Prova...) i de contacte. */
	public static String passatgers(int adults, int nens, int infants, String email) {
		// Fixed contact fields plus the given email. The loops then add fields numbered from 1,
		// e.g. adults=2 adds nomadult1=Adult1 and nomadult2=Adult2.
		StringBuilder sb = new StringBuilder("titolcontacte=Sra.&nomcontacte=Maria&cognomscontacte=Puig"
				+ "&adrecacontacte=Carrer Major 1&poblaciocontacte=Girona&provinciacontacte=Girona"
				+ "&cpcontacte=17001&paiscontacte=Espanya&telfcontacte=972000000&emailcontacte=" + email);
		// Each adult gets birth day 1, month 2 and year 1980 as three separate fields.
		for (int i = 1; i <= adults; i++) {
			sb.append("&titoladult").append(i).append("=Sr.&nomadult").append(i).append("=Adult").append(i)
					.append("&cognomsadult").append(i).append("=Prova&dianaixadult").append(i).append("=1&mesnaixadult")
					.append(i).append("=2&anynaixadult").append(i).append("=1980");
		}
		for (int i = 1; i <= nens; i++) {
			// Children get only a name and surnames, with no birth date fields.
			sb.append("&nomnen").append(i).append("=Nen").append(i).append("&cognomsnen").append(i).append("=Prova");
		}
		for (int i = 1; i <= infants; i++) {
			// Each infant is linked to the text Adult 1 through viatgeamb.
			sb.append("&nominfant").append(i).append("=Infant").append(i).append("&cognomsinfant").append(i)
					.append("=Prova&viatgeamb").append(i).append("=Adult 1");
		}
		return sb.toString();
	}

	public static String emailUnic() {
		// Built from System.nanoTime, so successive calls normally give different addresses.
		return "prova" + System.nanoTime() + "@example.com";
	}

	/** Places lliures del vol, llegides amb el DAO de l'aplicacio. */
	public static int places(int numVol) throws Exception {
		// Reads the database directly, bypassing HTTP, with a new DAO wired to its query provider
		// on every call.
		VolDAOImpl dao = new VolDAOImpl();
		dao.setQueryProvider(new VolQueryProviderImpl());
		return dao.selectNumPlacesVol(numVol);
	}

	public static PassatgerDAOImpl passatgerDAO() {
		PassatgerDAOImpl dao = new PassatgerDAOImpl();
		dao.setQueryProvider(new PassatgerQueryProviderImpl());
		return dao;
	}

	public static String troba(String pagina, String regex) {
		// Compiles the regex on each call and returns group 1 of the first match, so the pattern
		// needs one capturing group.
		Matcher m = Pattern.compile(regex).matcher(pagina);
		assertTrue("no es troba " + regex + " a:\n" + pagina, m.find());
		return m.group(1);
	}

	private String post(String path, Map<String, String> camps) throws Exception {
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> e : camps.entrySet()) {
			// Keys and values are URL-encoded as UTF-8 here, so callers pass raw text such as
			// spaces; the first pair gets no leading &.
			body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), StandardCharsets.UTF_8))
					.append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
		}
		return demana(HttpRequest.newBuilder(URI.create(BASE + path))
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(body.toString())));
	}

	private String demana(HttpRequest.Builder peticio) throws Exception {
		HttpResponse<String> resposta = client.send(peticio.build(), HttpResponse.BodyHandlers.ofString());
		// Any status other than 200 fails the test, with the final URI and the body as the
		// message.
		assertEquals(resposta.uri() + "\n" + resposta.body(), 200, resposta.statusCode());
		return resposta.body();
	}

	private static void afegeix(Map<String, String> camps, String params) {
		// An empty params string, or an empty piece between two &, is skipped.
		for (String parell : params.split("&")) {
			if (!parell.isEmpty()) {
				// Splits on the first '=', so a value may itself contain '='; a piece without any
				// '=' makes substring throw StringIndexOutOfBoundsException.
				camps.put(parell.substring(0, parell.indexOf('=')), parell.substring(parell.indexOf('=') + 1));
			}
		}
	}

	private static String atribut(String atributs, String nom) {
		Matcher m = Pattern.compile(nom + "=\"([^\"]*)\"").matcher(atributs);
		// A missing attribute gives an empty string. Only the &#039; and &amp; entities are turned
		// back into characters, &amp; last, so &amp;#039; ends as &#039;.
		return m.find() ? m.group(1).replace("&#039;", "'").replace("&amp;", "&") : "";
	}
}
