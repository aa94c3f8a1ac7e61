/*
 * Each check posts a form that must fail and hands the page to rechaza. Afterwards the listing
 * shows nothing was stored. A valid request with an empty email then shows that field is optional,
 * and the user it creates is deleted.
 */
package edu.garvenex.pfc.drsimo.ccuoc;

import static edu.garvenex.pfc.drsimo.ccuoc.Navegador.msg;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Reglas de 'validar' de las acciones: qué campo vacío o mal formado da qué mensaje, y que nada se guarda.
 */
public class ValidacionIT {

	/**
	 * The page must hold the message for the given key and no welcome, alta or update
	 * confirmation. msg returns null for a key missing from mensajes.properties, and
	 * contains(null) throws.
	 */
	private static void rechaza(String pagina, String clave) {
		assertTrue(clave + ": " + pagina, pagina.contains(msg(clave)));
		assertFalse(pagina, pagina.contains("Bienvenido") || pagina.contains(msg("oknewuser")) || pagina.contains(msg("okmoduser")));
	}

	@Test
	public void loginConCamposVacios() throws Exception {
		Navegador nav = new Navegador();
		// Both fields empty gives errlogin2; only one empty field gives errlog or errpass instead.
		rechaza(nav.post("login.do", "usuario", "", "password", ""), "errlogin2");
		rechaza(nav.post("login.do", "usuario", "", "password", "admin"), "errlog");
		rechaza(nav.post("login.do", "usuario", "admin", "password", ""), "errpass");
	}

	@Test
	public void altaExigeLoginPasswordNombreYUnEmailValido() throws Exception {
		Navegador nav = Navegador.admin();
		String login = Navegador.unico();
		rechaza(nav.post("anyadirUsuario.do", "login", "", "password", "pw", "nombre", "N", "email", ""), "errlog");
		rechaza(nav.post("anyadirUsuario.do", "login", login, "password", "", "nombre", "N", "email", ""), "errpass");
		rechaza(nav.post("anyadirUsuario.do", "login", login, "password", "pw", "nombre", "", "email", ""), "errnom");
		// Four malformed emails: no at sign, no dot in the domain, a doubled at sign, and a space.
		// Each goes through alta, so only the email differs from a valid request.
		for (String mal : new String[] { "sin-arroba", "a@b", "a@@b.com", "a b@uoc.edu" })
			rechaza(nav.alta(login, "N", mal), "erremail");
		// Every rejected attempt used this one login, so its absence proves none of them was
		// stored.
		assertFalse("nada se guardó", nav.get("listUsuarios.do").contains(login));

		// El email es opcional en el alta
		String ok = nav.alta(login, "SinEmail", "");
		assertTrue(ok, ok.contains(msg("oknewuser")));
		nav.post("borrarUsuario.do", "idUsuario", String.valueOf(Navegador.id(ok)));
	}

	@Test
	public void actualizarExigeNombreYUnEmailValido() throws Exception {
		Navegador nav = Navegador.admin();
		String login = Navegador.unico();
		// The user exists first so the rejected updates have a real row to leave unchanged.
		String id = String.valueOf(Navegador.id(nav.alta(login, "Original", "original@uoc.edu")));
		rechaza(nav.post("actualizarUsuario.do", "idUsuario", id, "login", login, "password", "pw", "nombre", "", "email", "otro@uoc.edu"), "errnom");
		rechaza(nav.post("actualizarUsuario.do", "idUsuario", id, "login", login, "password", "pw", "nombre", "Otro", "email", "otro@"), "erremail");
		String lista = nav.get("listUsuarios.do");
		// After two rejected updates the row still has its first name and email.
		assertTrue(lista, lista.contains("<td>" + login + "</td><td>Original</td>") && lista.contains("original@uoc.edu"));

		// El email es opcional también al actualizar
		String ok = nav.post("actualizarUsuario.do", "idUsuario", id, "login", login, "password", "pw", "nombre", "SinEmail", "email", "");
		assertTrue(ok, ok.contains(msg("okmoduser")));
		nav.post("borrarUsuario.do", "idUsuario", id);
	}
}
