package edu.garvenex.pfc.drsimo.ccuoc.acciones;

import edu.garvenex.pfc.drsimo.ccuoc.forms.DatosUsuarioForm;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.dominio.Usuario;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.CreadorServicios;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.UsuarioService;
import edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio.impl.UsuarioServiceImpl;
import edu.garvenex.pfc.drsimo.fuoc.actions.AbstractAction;
import edu.garvenex.pfc.drsimo.fuoc.core.CreadorContextos;
import edu.garvenex.pfc.drsimo.fuoc.core.InstanciaModelo;
import edu.garvenex.pfc.drsimo.fuoc.core.Validador;
import edu.garvenex.pfc.drsimo.fuoc.exceptions.FUOCExcepcion;
import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Actualiza los datos de un Usuario en la BBDD.
 * 
 */
public class ActualizarUsuarioAction extends AbstractAction {
	private static final Log	log					= LogFactory.getLog(ActualizarUsuarioAction.class);
	protected UsuarioService	usuarioService		= CreadorServicios.getUsuarioService();
	protected Properties		lang;
	
	public ActualizarUsuarioAction() {
	}
	
	public void ejecutar(CreadorContextos contexto, AbstractForm absForm) throws FUOCExcepcion {
		
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - ActualizarUsuarioAction -> 'Ejecutar': Inicio...");
		// Obtengo la instancia de lenguaje actual y la del modelo
		lang = (Properties) contexto.getReq().getSession().getAttribute("lang");
		UsuarioServiceImpl servicio = new UsuarioServiceImpl();
		Map<String, String> mapaItems = null;
		InstanciaModelo instanciaModelo = new InstanciaModelo();
		
		// Obtengo el Formulario de los datos de la pagina y cojo sus valores individuales
		DatosUsuarioForm datosUsuForm = (DatosUsuarioForm) absForm;
		Integer idUsuario = datosUsuForm.getIdUsuario();
		String login = datosUsuForm.getLogin();
		String password = datosUsuForm.getPassword();
		String nombre = datosUsuForm.getNombre();
		String apellido = datosUsuForm.getApellido();
		String email = datosUsuForm.getEmail();
		Integer numTrofeos = datosUsuForm.getNumTrofeos();
		
		// Creo y configuro el nuevo Usuario
		Usuario nuevoUsuario = servicio.crearUsuario(contexto, login, password, nombre, apellido, email, numTrofeos);
		
		// Accedo al Modelo para actualizar los datos del nuevo Usuario en la BBDD
		nuevoUsuario = servicio.actualizarUsuario(contexto, idUsuario, nuevoUsuario);
		if (nuevoUsuario == null) {
			throw new FUOCExcepcion("ActualizarUsuarioAction -> 'Ejecutar': Error al Actualizar el Usuario en la BBDD.");
		}
		String okmoduser = lang.getProperty("okmoduser");
		// Guardo en contexto los datos a mostrar en la vista del Modelo
		mapaItems = new HashMap<>();
		instanciaModelo.setMapaItems(mapaItems);
		contexto.cargarDatosEnContexto("modelo", instanciaModelo);
		contexto.cargarDatosEnContexto("nuevoUsuario", nuevoUsuario);
		contexto.getReq().getSession().setAttribute("mensajeOk", okmoduser + " ('" + nombre + " " + apellido + "' - Id: " + nuevoUsuario.getIdUsuario() + ").");
		
		// Trazo y finalizo
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - ActualizarUsuarioAction -> 'Ejecutar': Fin.");
	}
	
	public void validar(CreadorContextos contexto, AbstractForm absForm) throws FUOCExcepcion {
		// Obtengo el Formulario de los datos de la pagina y cojo sus valores individuales
		DatosUsuarioForm datosUsuForm = (DatosUsuarioForm) absForm;
		lang = new Properties();
		this.lang = (Properties) contexto.getReq().getSession().getAttribute("lang");
		contexto.getReq().getSession().setAttribute("errores", null);
		contexto.getReq().getSession().setAttribute("mensajeOk", null);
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
			if (lg == null || ("".equals(lg))) {
				throw new FUOCExcepcion(errlog);
			} else if (pass == null || ("".equals(pass))) {
				throw new FUOCExcepcion(errpass);
			} else
				throw new FUOCExcepcion(errnom);
		} else {
			// El email es opcional: solo se valida si se ha informado
			if (!"".equals(mail) && !(validador.validarEmail(mail))) {
				String erremail = lang.getProperty("erremail");
				throw new FUOCExcepcion(erremail);
			}
		}
		// Trazo y finalizo
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - ActualizarUsuarioAction -> 'Validar': Realizado.");
	}
	
}
