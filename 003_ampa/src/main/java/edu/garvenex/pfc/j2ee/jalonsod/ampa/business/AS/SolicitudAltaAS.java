/*
 * Handles membership applications (solicitudes de socio): creating, cancelling, counting and
 * listing them, and validating one into a real Socio. Each operation runs in its own transaction
 * on the inherited session and delegates to SolicitudSocioBO, with validation also using SocioBO.
 * Errors are rolled back and reported as false, null or -1.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Alumno;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Padre;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudAlumno;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudPadre;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudSocio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.BusinessObject;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.SocioBO;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.SolicitudSocioBO;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.MTPUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class SolicitudAltaAS extends BusinessObject {

	private static final Logger	logger	= Logger.getLogger(MTPUtils.getPackageName());

	/**
	 * Cancels the application owned by usuario. It returns true only if the application existed
	 * and the delete and the commit both succeeded.
	 */
	public boolean anularSolicitud(String usuario) {
		boolean result = false;
		try {
			SolicitudSocioBO solicitudSocioBO = new SolicitudSocioBO();
			session.getTransaction().begin();
			SolicitudSocio solicitudSocio = solicitudSocioBO.getSolicitudSocioPorUsuario(usuario);
			if (solicitudSocio != null) {
				solicitudSocioBO.eliminarSolicitudSocio(solicitudSocio);
				result = true;
			} else {
				// A missing application is thrown as an exception so that it takes the rollback
				// path and returns false, like any other failure.
				throw new Exception("Solicitud no encontrada");
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error anulando solicitud de socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			result = false;
		}
		return result;
	}

	public boolean crearSolicitudSocio(SolicitudSocio solicitudSocio) {
		boolean result = false;
		try {
			SolicitudSocioBO ssb = new SolicitudSocioBO();
			session.getTransaction().begin();
			ssb.crearSolicitudSocio(solicitudSocio);
			session.getTransaction().commit();
			result = true;
		} catch (Exception e) {
			logger.warning("Error insertando solicitud de socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			result = false;
		}
		return result;
	}

	/**
	 * -1 signals a failed query, which keeps it distinct from a valid count of zero pending
	 * applications.
	 */
	public int getNumSolicitudesPendientes() {
		try {
			SolicitudSocioBO solicitudSocioBO = new SolicitudSocioBO();
			session.getTransaction().begin();
			int numSolicitudesPendientes = solicitudSocioBO.getNumSolicitudesPendientes();
			session.getTransaction().commit();
			return numSolicitudesPendientes;
		} catch (Exception e) {
			logger.warning("Error consultando número de solicitudes de socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return -1;
		}
	}

	/**
	 * Each application's padres and alumnos collections are loaded before the commit, so callers
	 * can read them after the transaction ends.
	 */
	public List<SolicitudSocio> getSolicitudesSocio() {
		try {
			SolicitudSocioBO solicitudSocioBO = new SolicitudSocioBO();
			session.getTransaction().begin();
			List<SolicitudSocio> solicitudesSocio = solicitudSocioBO.getSolicitudesSocio();
			// size() solo para inicializar lista lazy
			Iterator<SolicitudSocio> itSS = solicitudesSocio.iterator();
			while (itSS.hasNext()) {
				SolicitudSocio ss = itSS.next();
				ss.getPadres().size();
				ss.getAlumnos().size();
			}
			session.getTransaction().commit();
			return solicitudesSocio;
		} catch (Exception e) {
			logger.warning("Error consultando número de solicitudes de socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Turns usuario's application into a Socio and deletes the application, both in one
	 * transaction. Either the member exists and the application is gone, or neither change is
	 * kept.
	 */
	public boolean validarSolicitud(String usuario) {
		try {
			SolicitudSocioBO solicitudSocioBO = new SolicitudSocioBO();
			SocioBO socioBO = new SocioBO();
			session.getTransaction().begin();
			SolicitudSocio solicitudSocio = solicitudSocioBO.getSolicitudSocioPorUsuario(usuario);
			if (solicitudSocio != null) {
				// A partir de la solicitud creamos un Socio, con padres y alumnos, y borramos ésta
				List<Padre> padres = new ArrayList<Padre>();
				List<Alumno> alumnos = new ArrayList<Alumno>();
				Iterator<SolicitudPadre> itPadres = solicitudSocio.getPadres().iterator();
				while (itPadres.hasNext()) {
					SolicitudPadre solicitudPadre = itPadres.next();
					// Each SolicitudPadre becomes a Padre keyed by the application's usuario,
					// copying nombre, apellidos, documento, email and telefonos.
					padres.add(new Padre(solicitudSocio.getUsuario(), solicitudPadre.getNombre(), solicitudPadre.getApellidos(), solicitudPadre.getDocumento(), solicitudPadre.getEmail(),
							solicitudPadre.getTelefonos()));
				}
				Iterator<SolicitudAlumno> itAlumnos = solicitudSocio.getAlumnos().iterator();
				while (itAlumnos.hasNext()) {
					SolicitudAlumno solicitudAlumno = itAlumnos.next();
					// Each SolicitudAlumno becomes an Alumno for the same usuario, copying nombre,
					// apellidos, curso and fechaNacimiento.
					alumnos.add(new Alumno(solicitudSocio.getUsuario(), solicitudAlumno.getNombre(), solicitudAlumno.getApellidos(), solicitudAlumno.getCurso(), solicitudAlumno
							.getFechaNacimiento()));
				}
				// The new Socio keeps the application's password, address and application date,
				// and is created with the flag "S".
				socioBO.crearSocio(new Socio(solicitudSocio.getUsuario(), solicitudSocio.getPassword(), solicitudSocio.getDireccion(), solicitudSocio.getFechaSolicitud(), "S", padres, alumnos));
				// The application is deleted only after crearSocio returns. If the delete or the
				// commit throws, the rollback also undoes the member creation.
				solicitudSocioBO.eliminarSolicitudSocio(solicitudSocio);
			} else {
				throw new Exception("Solicitud no encontrada");
			}
			session.getTransaction().commit();
			return true;
		} catch (Exception e) {
			logger.warning("Error validando solicitud de socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
	}
}
