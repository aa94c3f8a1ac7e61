/*
 * Authenticates a user from a LoginForm. validar clears mensajeOk and insession, then rejects a
 * missing user name or password with a localized message. ejecutar looks the user up by name and
 * password. When the user is found, ejecutar puts it in the model under "datosUsuario", stores it
 * in the session as "usuarioLogado", and sets insession to "in". A failed lookup throws with the
 * errlogin1 text and sets none of these session attributes.
 */
package edu.garvenex.pfc.drsimo.ccuoc.acciones;

import edu.garvenex.pfc.drsimo.ccuoc.forms.LoginForm;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.dominio.Usuario;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.CreadorServicios;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.UsuarioService;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.impl.UsuarioServiceImpl;
import edu.garvenex.pfc.drsimo.fuoc.actions.AbstractAction;
import edu.garvenex.pfc.drsimo.fuoc.core.CreadorContextos;
import edu.garvenex.pfc.drsimo.fuoc.core.InstanciaModelo;
import edu.garvenex.pfc.drsimo.fuoc.exceptions.FUOCExcepcion;
import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Valida los valores introducidos para el Login de un Usuario.
 * 
 */
public class LoginAction extends AbstractAction {
	private static final Log log = LogFactory.getLog(LoginAction.class);
	protected UsuarioService usuarioService = CreadorServicios.getUsuarioService();
	protected Properties lang;

	public LoginAction() {
	}

	public void ejecutar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {

		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - LoginAction -> 'Ejecutar': Inicio...");
		// recupero los datos del formulario
		LoginForm loginForm = (LoginForm) absForm;
		String login = loginForm.getUsuario();
		String password = loginForm.getPassword();
		// Obtengo la instancia de lenguaje actual y la del modelo
		this.lang = (Properties) contexto.getReq().getSession().getAttribute(
				"lang");
		InstanciaModelo instanciaModelo = new InstanciaModelo();
		Map<String, Usuario> mapaObjs = null;

		UsuarioServiceImpl servicio = new UsuarioServiceImpl();
		// getUsuario is given both login and password. A null result is reported with the single
		// errlogin1 message, whichever value did not match.
		Usuario usuario = servicio.getUsuario(contexto, login, password);
		if (usuario == null) {
			String errLogin1 = lang.getProperty("errlogin1");
			throw new FUOCExcepcion(errLogin1);
		}
		// Guardo en contexto los datos a mostrar en la vista del Modelo
		mapaObjs = new HashMap<>();
		mapaObjs.put("datosUsuario", usuario);
		contexto.cargarDatosEnContexto("usuarioForm", loginForm);
		instanciaModelo.setMapaObjs(mapaObjs);
		contexto.cargarDatosEnContexto("modelo", instanciaModelo);
		// These session attributes outlive the request. usuarioLogado is the attribute
		// LogoutAction reads and replaces, and validar resets insession to null.
		contexto.getReq().getSession().setAttribute("usuarioLogado", usuario);
		contexto.getReq().getSession().setAttribute("insession", "in");
		contexto.getReq().getSession().setAttribute("errores", null);
		// Trazo y finalizo
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - LoginAction -> 'Ejecutar': Fin.");
	}

	public void validar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {
		// Obtengo el Formulario de los datos de la pagina y cojo sus valores
		// individuales
		LoginForm loginForm = (LoginForm) absForm;
		this.lang = new Properties();
		// Obtengo la instancia de lenguaje actual
		this.lang = (Properties) contexto.getReq().getSession().getAttribute(
				"lang");
		// recupero los datos del formulario
		String usuario = loginForm.getUsuario();
		String password = loginForm.getPassword();
		// Trazo para depurar
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(new StringBuilder(" - LoginAction -> 'Validar': ").append(
					loginForm.getAtributos()).toString());
		// borro posibles datos de mensajeOk
		contexto.getReq().getSession().setAttribute("mensajeOk", null);
		// insession is reset before the field checks, so every call to validar drops the previous
		// logged-in marker, even when the checks then fail.
		contexto.getReq().getSession().setAttribute("insession", null);
		// Each empty-field combination gets its own message, and null and "" count the same. Both
		// empty gives errlogin2, only the user empty gives errlog, and only the password empty
		// gives errpass.
		if (((usuario == null) || ("".equals(usuario))) && ((password == null) || ("".equals(password)))) {
			String errLogin2 = lang.getProperty("errlogin2");
			throw new FUOCExcepcion(errLogin2);
		} else if (((usuario == null) || ("".equals(usuario))) && !((password == null) || ("".equals(password)))) {
			String errlog = lang.getProperty("errlog");
			throw new FUOCExcepcion(errlog);

		} else if (!((usuario == null) || ("".equals(usuario))) && ((password == null) || ("".equals(password)))) {
			String errpass = lang.getProperty("errpass");
			throw new FUOCExcepcion(errpass);

		}
		// Trazo y finalizo
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - LoginAction -> 'Validar': Realizado.");
	}

}
