/*
 * Ends a user's logged-in state. ejecutar reads the name of the session's usuarioLogado and
 * replaces that attribute with a blank Usuario built from all-null fields. It then puts the old
 * name into the model under "nombre" and stores a localized farewell in mensajeOk. validar clears
 * mensajeOk and errores. ejecutar requires a Usuario in the session attribute usuarioLogado.
 */
package edu.garvenex.pfc.drsimo.ccuoc.acciones;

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
 * Reinicia la sesión de un Usuario logado, y pasa a modo DESCONECTADO.
 * 
 */
public class LogoutAction extends AbstractAction {
	private static final Log log = LogFactory.getLog(LogoutAction.class);
	protected UsuarioService usuarioService = CreadorServicios
			.getUsuarioService();
	protected Properties lang;

	public LogoutAction() {
	}

	public void ejecutar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {

		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - LogoutAction -> 'Ejecutar': Inicio...");
		// Obtengo la instancia de lenguaje actual
		this.lang = (Properties) contexto.getReq().getSession().getAttribute(
				"lang");
		UsuarioServiceImpl servicio = new UsuarioServiceImpl();
		InstanciaModelo instanciaModelo = new InstanciaModelo();
		Map<String, String> mapaItems = null;

		Usuario usuarioLogado = (Usuario) contexto.getReq().getSession()
				.getAttribute("usuarioLogado");
		// The name is read before the attribute is replaced, so the model can still carry the name
		// of the user who just logged out.
		String nombre = usuarioLogado.getNombre();
		// The session keeps a Usuario object in usuarioLogado rather than losing the attribute.
		// Other session attributes, such as insession, are left as they are.
		Usuario nuevoUsuario = servicio.crearUsuario(contexto,
				null, null, null, null, null, null);
		contexto.getReq().getSession().setAttribute("usuarioLogado",
				nuevoUsuario);
		String okLogout = lang.getProperty("oklogout");

		// Guardo en contexto los datos a mostrar en la vista del Modelo
		mapaItems = new HashMap<>();
		mapaItems.put("nombre", nombre);
		instanciaModelo.setMapaItems(mapaItems);
		contexto.cargarDatosEnContexto("modelo", instanciaModelo);
		// The farewell is stored as the plain oklogout text, and the name travels separately
		// through the model.
		contexto.getReq().getSession().setAttribute("mensajeOk", okLogout);
		// Trazo y finalizo
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - LogoutAction -> 'Ejecutar': Fin.");
	}

	public void validar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {
		contexto.getReq().getSession().setAttribute("mensajeOk", null);
		contexto.getReq().getSession().setAttribute("errores", null);

	}

}
