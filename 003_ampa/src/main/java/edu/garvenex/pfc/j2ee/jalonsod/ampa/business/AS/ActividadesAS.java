/*
 * Read-only queries on activities. Each method begins a transaction on the session inherited from
 * BusinessObject, hands the query to a new ActividadBO, and commits. On any exception it logs a
 * warning, prints the stack trace, rolls back and returns null, so callers must treat null as a
 * failure and not as an empty result.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Actividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PeriodoActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.ActividadBO;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO.BusinessObject;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.MTPUtils;

import java.util.List;
import java.util.logging.Logger;

public class ActividadesAS extends BusinessObject {

	private static final Logger	logger	= Logger.getLogger(MTPUtils.getPackageName());

	/**
	 * result stays null when the lookup or the commit throws, and the rollback runs only on that
	 * path.
	 */
	public Actividad getActividad(int idActividad) {
		Actividad result = null;
		try {
			ActividadBO ab = new ActividadBO();
			session.getTransaction().begin();
			result = ab.getActividad(idActividad);
			session.getTransaction().commit();
		} catch (Exception e) {
			logger.warning("Error obteniendo actividad por id. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
		}
		return result;
	}

	public List<Actividad> getActividadesActivas() {
		try {
			session.getTransaction().begin();
			List<Actividad> actividadesActivas = new ActividadBO().getActividadesActivas();
			session.getTransaction().commit();
			return actividadesActivas;
		} catch (Exception e) {
			logger.warning("Error obteniendo lista de actividades activas. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return null;
		}
	}

	/**
	 * idActividad is passed through unchanged. Which periods count as active for that activity is
	 * decided inside ActividadBO.
	 */
	public List<PeriodoActividad> getPeriodosActivos(int idActividad) {
		try {
			session.getTransaction().begin();
			List<PeriodoActividad> periodosActivos = new ActividadBO().getPeriodosActivos(idActividad);
			session.getTransaction().commit();
			return periodosActivos;
		} catch (Exception e) {
			logger.warning("Error obteniendo lista de periodos activos de una actividad. Se hace rollback.");
			e.printStackTrace();
			session.getTransaction().rollback();
			return null;
		}
	}
}
