package edu.garvenex.pfc.drsimo.ccuoc.modelo.servicio;

import edu.garvenex.pfc.drsimo.ccuoc.modelo.dominio.Usuario;
import edu.garvenex.pfc.drsimo.fuoc.core.CreadorContextos;
import edu.garvenex.pfc.drsimo.fuoc.exceptions.FUOCExcepcion;

import java.util.List;

/**
 * Servicio de acceso a los Usuarios.
 * 
 */
public interface UsuarioService {

	/** Devuelve el Usuario con ese login y password, o null si no existe. */
	Usuario getUsuario(CreadorContextos contexto, String login, String password) throws FUOCExcepcion;

	/** Crea (sin guardarlo) un Usuario con los datos dados. */
	Usuario crearUsuario(CreadorContextos contexto, String login, String password, String nombre, String apellido,
			String email, Integer numTrofeos);

	/** Guarda un Usuario nuevo en la BBDD y lo devuelve con su Id. */
	Usuario guardarUsuario(CreadorContextos contexto, Usuario usuario) throws FUOCExcepcion;

	/** Actualiza los datos del Usuario con ese Id; devuelve null si no existe. */
	Usuario actualizarUsuario(CreadorContextos contexto, Integer idUsuario, Usuario usuario) throws FUOCExcepcion;

	/** Borra el Usuario con ese Id; devuelve false si no existe. */
	boolean eliminarUsuario(CreadorContextos contexto, Integer idUsuario) throws FUOCExcepcion;

	/** Devuelve todos los Usuarios. */
	List<Usuario> getListaUsuarios(CreadorContextos contexto) throws FUOCExcepcion;
}
