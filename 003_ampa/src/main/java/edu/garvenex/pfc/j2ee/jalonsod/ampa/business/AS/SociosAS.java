/*
 * Member (socio) operations: updating and deleting members, listing their padres and alumnos,
 * enrolling them in activities, and removing enrolments. Every public method wraps its work in one
 * transaction on the inherited session and delegates to SocioBO or ActividadBO. Failures roll back
 * and are reported as false, null or -1, depending on the return type. Listing methods touch lazy
 * collections before committing, so the returned objects can be read after the transaction ends.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Actividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Alumno;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.AlumnoActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.AlumnoActividadPeriodo;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Padre;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PadreActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PadreActividadPeriodo;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PeriodoActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.ActividadBO;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.BusinessObject;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.SocioBO;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.MTPUtils;

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class SociosAS extends BusinessObject {

	private static final Logger	logger	= Logger.getLogger(MTPUtils.getPackageName());

	/**
	 * Returns true only after the commit succeeds. Any exception from SocioBO or from the commit
	 * rolls back and returns false.
	 */
	public boolean actualizarSocio(Socio socio) {
		try {
			session.getTransaction().begin();
			new SocioBO().actualizarSocio(socio);
			session.getTransaction().commit();
			return true;
		} catch (Exception e) {
			logger.warning("Error actualizando socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
	}

	/**
	 * All inscription rows are written in one transaction. Any failure, or a padre or alumno that
	 * is not of usuario, rolls back every row already inserted and returns false.
	 */
	public boolean crearInscripciones(String usuario, Integer idActividad, List<Integer> idPadres, List<Integer> idAlumnos) {
		try {
			session.getTransaction().begin();
			SocioBO sb = new SocioBO();
			ActividadBO ab = new ActividadBO();
			Actividad actividad = new ActividadBO().getActividad(idActividad);
			String confirmado = null;
			// Only the exact value "S" marks the activity as needing validation. The new
			// inscriptions are then stored with confirmado "N"; any other value, including null,
			// stores "S".
			if ("S".equals(actividad.getRequiereValidar())) {
				confirmado = "N";
			} else {
				confirmado = "S";
			}
			// Creamos las PadreActividad+PadreActividadPeriodo a partir del array de idPadres
			Iterator<Integer> itPadres = idPadres.iterator();
			// Obtenemos la lista de periodos de la actividad seleccionada
			List<PeriodoActividad> periodos = ab.getPeriodosActivos(idActividad);
			// Each padre gets one PadreActividad row plus one PadreActividadPeriodo row per active
			// period. For example, 2 padres and 3 periods insert 2 + 6 = 8 rows.
			while (itPadres.hasNext()) {
				// Creamos e insertamos PadreActividad
				Integer idPadre = itPadres.next();
				// The ownership check runs before any insert for this padre. Throwing here sends
				// control to the catch block, which undoes rows already inserted for earlier
				// padres.
				if (sb.getPadre(usuario, idPadre) == null) throw new Exception("Padre no encontrado");
				PadreActividad padreActividad = new PadreActividad(idPadre, idActividad, confirmado);
				sb.crearPadreActividad(padreActividad);
				// Creamos e insertamos PadreActividadPeriodo
				Iterator<PeriodoActividad> itPeriodos = periodos.iterator();
				while (itPeriodos.hasNext()) {
					PeriodoActividad periodo = itPeriodos.next();
					sb.crearPadreActividadPeriodo(new PadreActividadPeriodo(idPadre, idActividad, periodo.getIdPeriodo()));
				}
			}
			// Creamos las AlumnoActividad+AlumnoActividadPeriodo a partir del array de idAlumnos
			Iterator<Integer> itAlumnos = idAlumnos.iterator();
			// Alumnos follow the same pattern as padres and reuse the same periods list. For
			// example, 1 alumno and 3 periods add 1 AlumnoActividad row and 3
			// AlumnoActividadPeriodo rows.
			while (itAlumnos.hasNext()) {
				// Creamos e insertamos AlumnoActividad
				Integer idAlumno = itAlumnos.next();
				// An alumno that does not belong to usuario aborts the whole call. Every padre row
				// written above is rolled back along with the rest.
				if (sb.getAlumno(usuario, idAlumno) == null) throw new Exception("Alumno no encontrado");
				AlumnoActividad alumnoActividad = new AlumnoActividad(idAlumno, idActividad, confirmado);
				sb.crearAlumnoActividad(alumnoActividad);
				// Creamos e insertamos AlumnoActividadPeriodo
				Iterator<PeriodoActividad> itPeriodos = periodos.iterator();
				while (itPeriodos.hasNext()) {
					PeriodoActividad periodo = itPeriodos.next();
					sb.crearAlumnoActividadPeriodo(new AlumnoActividadPeriodo(idAlumno, idActividad, periodo.getIdPeriodo()));
				}
			}
			// The commit comes only after both loops finish. Empty idPadres and idAlumnos lists
			// still commit and return true without inserting anything.
			session.getTransaction().commit();
			return true;
		} catch (Exception e) {
			logger.warning("Error creando PadreActividad. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
	}

	/**
	 * Returns true only when the alumno belongs to usuario and an enrolment exists for that
	 * activity. A missing alumno or enrolment still commits, but returns false without rolling
	 * back.
	 */
	public boolean eliminarAlumnoActividad(String usuario, Integer idAlumno, Integer idActividad) {
		SocioBO sb = new SocioBO();
		Alumno alumno = null;
		AlumnoActividad alumnoActividad = null;
		boolean result = false;
		try {
			session.getTransaction().begin();
			alumno = sb.getAlumno(usuario, idAlumno);
			// Checking that the alumno belongs to usuario first means one member cannot remove
			// another member's enrolment by passing a foreign idAlumno.
			if (alumno != null) {
				alumnoActividad = sb.getAlumnoActividad(idAlumno, idActividad);
				if (alumnoActividad != null) {
					new SocioBO().eliminarAlumnoActividad(alumnoActividad);
					result = true;
				}
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error eliminando alumnoActividad por usuario, alumno, actividad. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return result;
	}

	/**
	 * Mirrors eliminarAlumnoActividad for padres. It returns false, with a commit, when the padre
	 * is not usuario's or has no enrolment in idActividad, and also returns false after a rollback
	 * on any exception.
	 */
	public boolean eliminarPadreActividad(String usuario, Integer idPadre, Integer idActividad) {
		SocioBO sb = new SocioBO();
		Padre padre = null;
		PadreActividad padreActividad = null;
		boolean result = false;
		try {
			session.getTransaction().begin();
			padre = sb.getPadre(usuario, idPadre);
			if (padre != null) {
				padreActividad = sb.getPadreActividad(idPadre, idActividad);
				if (padreActividad != null) {
					new SocioBO().eliminarPadreActividad(padreActividad);
					result = true;
				}
			}
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error eliminando padreActividad por usuario, padre, actividad. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return result;
	}

	public boolean eliminarSocio(String usuario) {
		try {
			session.getTransaction().begin();
			SocioBO sb = new SocioBO();
			Socio socio = sb.getSocio(usuario);
			// Throwing, instead of returning false directly, routes the missing-member case
			// through the rollback in the catch block.
			if (socio == null) {
				throw new Exception("Socio no encontrado");
			}
			sb.eliminarSocio(socio);
			session.getTransaction().commit();
			return true;
		} catch (Exception e) {
			logger.warning("Error eliminando socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return false;
		}
	}

	public List<Alumno> getAlumnos(Socio socio) {
		try {
			session.getTransaction().begin();
			List<Alumno> alumnos = new SocioBO().getAlumnos(socio);
			session.getTransaction().commit();
			return alumnos;
		} catch (Exception e) {
			logger.warning("Error obteniendo lista de alumnos de un socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Returns null on failure. Note that the list is not touched before commit, unlike getSocios.
	 */
	public List<AlumnoActividad> getInscripcionesAlumnos(Socio socio) {
		List<AlumnoActividad> actividadesAlumnos = null;
		try {
			session.getTransaction().begin();
			actividadesAlumnos = new SocioBO().getActividadesAlumnoPorSocio(socio);
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error obteniendo inscripciones de los alumnos. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return actividadesAlumnos;
	}

	public List<PadreActividad> getInscripcionesPadres(Socio socio) {
		List<PadreActividad> actividadesPadres = null;
		try {
			session.getTransaction().begin();
			actividadesPadres = new SocioBO().getActividadesPadrePorSocio(socio);
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error obteniendo inscripciones de los padres. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return actividadesPadres;
	}

	public List<Padre> getPadres(Socio socio) {
		try {
			session.getTransaction().begin();
			List<Padre> padres = new SocioBO().getPadres(socio);
			session.getTransaction().commit();
			return padres;
		} catch (Exception e) {
			logger.warning("Error obteniendo lista de padres de un socio. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Returns null when the lookup fails or when anything in the try block throws. In that case
	 * the transaction is rolled back.
	 */
	public Socio getSocio(String usuario) {
		Socio result = null;
		try {
			SocioBO sb = new SocioBO();
			session.getTransaction().begin();
			result = sb.getSocio(usuario);
			// size() solo para inicializar listas lazy
			result.getPadres().size();
			result.getAlumnos().size();
			// The commit must follow the size() calls. Both collections have to be loaded while
			// the transaction is still open, so callers can read them afterwards.
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error obteniendo socio por usuario. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return result;
	}

	/**
	 * Each Socio in the list has its padres and alumnos loaded before the commit. The cost grows
	 * with the number of members.
	 */
	public List<Socio> getSocios() {
		try {
			session.getTransaction().begin();
			List<Socio> socios = new SocioBO().getSocios();
			// size() solo para inicializar listas lazy
			Iterator<Socio> itSocio = socios.iterator();
			while (itSocio.hasNext()) {
				Socio s = itSocio.next();
				s.getPadres().size();
				s.getAlumnos().size();
			}
			session.getTransaction().commit();
			return socios;
		} catch (Exception e) {
			logger.warning("Error obteniendo lista de socios. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * Returns the number of rows SocioBO reports as changed. -1 means the update failed and was
	 * rolled back, which keeps it distinct from a successful update that affected 0 rows.
	 */
	public int invalidarSocios() {
		try {
			session.getTransaction().begin();
			int filasAfectadas = new SocioBO().invalidarSocios();
			session.getTransaction().commit();
			return filasAfectadas;
		} catch (Exception e) {
			logger.warning("Error invalidando fichas de socios. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return -1;
		}
	}
}
