/*
 * Handles the form that adds a new user. validar checks the DatosUsuarioForm fields and throws a
 * FUOCExcepcion with a localized message at the first problem. ejecutar builds a Usuario from the
 * same fields, persists it through UsuarioServiceImpl, and leaves the stored user and a success
 * message for the view. Both methods read the language Properties from the session attribute
 * "lang" and the Boolean request attribute "isVerbose", so both attributes must be set before
 * either method is called.
 */
package edu.garvenex.pfc.drsimo.ccuoc.acciones;

import edu.garvenex.pfc.drsimo.ccuoc.forms.DatosUsuarioForm;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.dominio.Usuario;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.CreadorServicios;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.UsuarioService;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.impl.UsuarioServiceImpl;
import edu.garvenex.pfc.drsimo.fuoc.actions.AbstractAction;
import edu.garvenex.pfc.drsimo.fuoc.core.CreadorContextos;
import edu.garvenex.pfc.drsimo.fuoc.core.Validador;
import edu.garvenex.pfc.drsimo.fuoc.exceptions.FUOCExcepcion;
import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Añade un Usuario nuevo a la BBDD.
 * 
 */
public class AnyadirUsuarioAction extends AbstractAction {
	private static final Log log = LogFactory.getLog(AnyadirUsuarioAction.class);
	protected UsuarioService usuarioService = CreadorServicios.getUsuarioService();
	/**
	 * Localized message texts, read again from the session on every call so each request uses the
	 * session's current language.
	 */
	protected Properties lang;
	
	public AnyadirUsuarioAction() {
	}
	
	public void ejecutar(CreadorContextos contexto, AbstractForm absForm) throws FUOCExcepcion {
		
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - AnyadirUsuarioAction -> 'Ejecutar': Inicio...");
		
		// Obtengo la instancia de lenguaje actual
		this.lang = (Properties) contexto.getReq().getSession().getAttribute("lang");
		UsuarioServiceImpl servicio = new UsuarioServiceImpl();
		
		// Obtengo el Formulario de los datos de la pagina y cojo sus valores individuales
		DatosUsuarioForm datosUsuForm = (DatosUsuarioForm) absForm;
		String login = datosUsuForm.getLogin();
		String password = datosUsuForm.getPassword();
		String nombre = datosUsuForm.getNombre();
		String apellido = datosUsuForm.getApellido();
		String email = datosUsuForm.getEmail();
		Integer numTrofeos = datosUsuForm.getNumTrofeos();
		
		// Creo y configuro el nuevo Usuario
		Usuario usuario = servicio.crearUsuario(contexto, login, password, nombre, apellido, email, numTrofeos);
		
		// guardarUsuario returns the stored user or null on failure. Its result replaces the
		// unsaved object, so the Id in the message below is read from the object guardarUsuario
		// returned.
		usuario = servicio.guardarUsuario(contexto, usuario);
		if (usuario == null) {
			throw new FUOCExcepcion("AnyadirUsuarioAction -> 'Ejecutar': Error al crear el Usuario en la BBDD.");
		}
		String oknewuser = lang.getProperty("oknewuser");
		contexto.cargarDatosEnContexto("nuevoUsuario", usuario);
		// With nombre Ana, apellido Ruiz and a returned Id of 7, the message is the oknewuser text
		// followed by ('Ana Ruiz' - Id: 7).
		contexto.getReq().getSession().setAttribute("mensajeOk", oknewuser + " ('" + nombre + " " + apellido + "' - Id: " + usuario.getIdUsuario() + ").");
		// Clears errores so that no error left from an earlier request shows beside the success
		// message.
		contexto.getReq().getSession().setAttribute("errores", null);
		
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - AnyadirUsuarioAction -> 'Ejecutar': Fin.");
	}
	
	public void validar(CreadorContextos contexto, AbstractForm absForm) throws FUOCExcepcion {
		// Obtengo el Formulario de los datos de la pagina y cojo sus valores individuales
		DatosUsuarioForm datosUsuForm = (DatosUsuarioForm) absForm;
		this.lang = new Properties();
		this.lang = (Properties) contexto.getReq().getSession().getAttribute("lang");
		// Creo un Objeto Validador para hacer las validaciones pertinentes
		Validador validador = new Validador();
		String lg = datosUsuForm.getLogin();
		String pass = datosUsuForm.getPassword();
		String nomb = datosUsuForm.getNombre();
		String mail = datosUsuForm.getEmail();
		// Hago las Validaciones pertinentes
		if (lg == null || ("".equals(lg)) || pass == null || ("".equals(pass)) || nomb == null || ("".equals(nomb))) {
			String errlog = lang.getProperty("errlog");
			String errpass = lang.getProperty("errpass");
			String errnom = lang.getProperty("errnom");
			// Only the first missing field is reported, checked in the order login, password,
			// nombre. For example, with both login and password empty the message is errlog.
			if (lg == null || ("".equals(lg))) {
				throw new FUOCExcepcion(errlog);
			} else if (pass == null || ("".equals(pass))) {
				throw new FUOCExcepcion(errpass);
			} else
				throw new FUOCExcepcion(errnom);
		} else {
			// El email es opcional: solo se valida si se ha informado
			Boolean Ok = true;
			// An empty email skips the format check and Ok stays true. Any other value, including
			// null, is passed to validarEmail.
			if (!"".equals(mail))
				Ok = validador.validarEmail(mail);
			if (!(Ok)) {
				String erremail = lang.getProperty("erremail");
				throw new FUOCExcepcion(erremail);
			}
		}
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - AnyadirUsuarioAction -> 'Validar': Realizado.");
	}
	
}
