/*
 * Loads the user list through UsuarioServiceImpl.getListaUsuarios and exposes it to the view. The
 * list goes under "listaUsuarios" inside an InstanciaModelo, which is stored in the context under
 * "modelo". validar does nothing, so ejecutar runs with no form checks, and ejecutar never reads
 * absForm.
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
import java.util.List;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Lista los Usuarios de la BBDD.
 * 
 */
public class ListUsuariosAction extends AbstractAction {
	private static final Log log = LogFactory.getLog(ListUsuariosAction.class);
	protected UsuarioService usuarioService = CreadorServicios.getUsuarioService();

	public ListUsuariosAction() {
	}

	public void ejecutar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {

		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - ListUsuariosAction -> 'Ejecutar': Inicio...");
		// Recupero la instancia del modelo
		InstanciaModelo instanciaModelo = new InstanciaModelo();
		Map<String, List> mapaListObjs = null;

		// Obtengo la Lista de los Usuarios del Modelo para mostrarla en la
		// pantalla
		UsuarioServiceImpl servicio = new UsuarioServiceImpl();
		List<Usuario> listaUsuarios = servicio.getListaUsuarios(contexto);
		// Only a null result is an error. An empty list passes through, and the model receives a
		// list with no entries.
		if (listaUsuarios == null) {
			throw new FUOCExcepcion(
					"ListUsuariosAction -> 'Ejecutar': No existe ningún Socio dado de Alta.");
		}
		// Guardo en contexto los datos a mostrar en la vista del Modelo
		mapaListObjs = new HashMap<>();
		// The list is reachable from the model's mapaListObjs under the key listaUsuarios.
		mapaListObjs.put("listaUsuarios", listaUsuarios);
		instanciaModelo.setMapaListObjs(mapaListObjs);
		contexto.cargarDatosEnContexto("modelo", instanciaModelo);
		// Trazo y finalizo
		if ((Boolean) contexto.getReq().getAttribute("isVerbose"))
			log.info(" - ListUsuariosAction -> 'Ejecutar': Fin.");
	}

	/**
	 * Left empty, so any request that reaches ejecutar is processed without checks.
	 */
	public void validar(CreadorContextos contexto, AbstractForm absForm)
			throws FUOCExcepcion {
		// No Implementado

	}
}
