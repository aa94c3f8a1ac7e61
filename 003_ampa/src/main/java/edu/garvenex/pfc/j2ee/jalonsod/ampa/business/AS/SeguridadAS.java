/*
 * User lookup and login checking. Each call runs in its own transaction on the inherited session
 * and is delegated to a new UsuarioBO. On failure the transaction is rolled back, getUsuario
 * yields null and login yields LOGIN_ERROR.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.BusinessObject;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.UsuarioBO;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.MTPUtils;

import java.util.logging.Logger;

public class SeguridadAS extends BusinessObject {

	private static final Logger	logger	= Logger.getLogger(MTPUtils.getPackageName());

	public Usuario getUsuario(String usuario) {
		Usuario result = null;
		try {
			UsuarioBO ub = new UsuarioBO();
			session.getTransaction().begin();
			result = ub.getUsuario(usuario);
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error obteniendo usuario. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return result;
	}

	/**
	 * Returns whatever code UsuarioBO.comprobarUsuario produces. The method starts from
	 * LOGIN_ERROR, so a throw before the check also reports an error.
	 */
	public int login(Usuario usuarioCheck) {
		int result = ConstantesNegocio.LOGIN_ERROR;
		try {
			UsuarioBO ub = new UsuarioBO();
			session.getTransaction().begin();
			result = ub.comprobarUsuario(usuarioCheck);
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error comprobando login. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			// This reset is needed because result may already hold the check's code when the
			// exception comes from commit. A transaction that did not complete must not report
			// that code.
			result = ConstantesNegocio.LOGIN_ERROR;
		}
		return result;
	}

}
