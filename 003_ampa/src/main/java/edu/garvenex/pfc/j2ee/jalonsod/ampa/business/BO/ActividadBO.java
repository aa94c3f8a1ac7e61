/*
 * Reads activities and their periods through the Hibernate session set up by BusinessObject. Both
 * queries treat a period as active when its start or its end falls after the current date.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Actividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PeriodoActividad;

import java.util.List;

import org.hibernate.Query;

public class ActividadBO extends BusinessObject {

  public Actividad getActividad(int idActividad) {
    return session.get(Actividad.class, idActividad);
  }
  
  public List<Actividad> getActividadesActivas() {
    // An activity is returned once, however many of its periods qualify, because the periods are
    // used only in the IN subquery. A period ending today does not count.
    Query query = session.createQuery("from Actividad a where idActividad in (select periodoactividad.idActividad from PeriodoActividad as periodoactividad where inicio > current_date or fin > current_date)");
    return query.list();
  }
  
  public List<PeriodoActividad> getPeriodosActivos(int idActividad) {
    Query query = session.createQuery("from PeriodoActividad a where idActividad = :idActividad and (inicio > current_date or fin > current_date)").setParameter("idActividad", idActividad);
    return query.list();
  }
}
