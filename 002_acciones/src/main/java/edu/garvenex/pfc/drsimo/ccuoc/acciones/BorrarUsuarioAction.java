/*
 * Deletes the user whose Id comes from an IdUsuarioForm. ejecutar asks UsuarioServiceImpl to
 * remove that user and, on success, stores a localized confirmation in the session attribute
 * mensajeOk. validar only clears the session error list. The language Properties come from the
 * session attribute "lang", and tracing depends on the Boolean request attribute "isVerbose".
 */
package edu.garvenex.pfc.drsimo.ccuoc.acciones;

import edu.garvenex.pfc.drsimo.ccuoc.forms.IdUsuarioForm;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.CreadorServicios;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.UsuarioService;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.impl.UsuarioServiceImpl;
import edu.garvenex.pfc.drsimo.fuoc.actions.AbstractAction;
import edu.garvenex.pfc.drsimo.fuoc.core.CreadorContextos;
import edu.garvenex.pfc.drsimo.fuoc.exceptions.FUOCExcepcion;
import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Borra el Usuario en la BBDD.
 * 
 */
public class BorrarUsuarioAction extends AbstractAction {
	private static final Log log = LogFactory.getLog(BorrarUsuarioAction.class);
	protected UsuarioService usuarioService = CreadorServicios.getUsuarioService();
	protected Properties lang;

	public BorrarUsuarioAction() {
	}

	public void ejecutar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {

		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - BorrarUsuarioAction -> 'Ejecutar': Inicio...");
		this.lang = new Properties();
		// Obtengo la instancia de lenguaje actual
		this.lang = (Properties) contexto.getReq().getSession().getAttribute(
				"lang");
		// Recupero el Id del Usuario a borrar
		IdUsuarioForm form = (IdUsuarioForm) absForm;
		Integer idUsuario = form.getIdUsuario();

		// Accedo al Servicio para borrar el Usuario seleccionado
		UsuarioServiceImpl servicio = new UsuarioServiceImpl();
		// A false result from eliminarUsuario becomes a FUOCExcepcion, so no confirmation message
		// is set.
		Boolean ok = servicio.eliminarUsuario(contexto, idUsuario);
		if (!(ok)) {
			throw new FUOCExcepcion(
					"BorrarUsuarioAction -> 'Ejecutar': No existe tal Usuario en la Base de Datos.");
		}
		String okdeluser = lang.getProperty("okdeluser");
		// The message carries the requested Id: for Id 12 it is the okdeluser text followed by
		// (Id: 12).
		contexto.getReq().getSession().setAttribute("mensajeOk",
				okdeluser + " (Id: " + idUsuario + ").");
		// Trazo y finalizo
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - BorrarUsuarioAction -> 'Ejecutar': Fin.");
	}

	public void validar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {
		// No field checks are made, so the form's Id reaches ejecutar exactly as submitted.
		// Clearing errores keeps old errors out of this request's result.
		contexto.getReq().getSession().setAttribute("errores", null);
	}

}
