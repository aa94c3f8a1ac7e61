/*
 * Stores, deletes, lists and counts membership requests, keyed by usuario, through the session
 * inherited from BusinessObject.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudSocio;

import java.util.List;

import org.hibernate.Criteria;
import org.hibernate.criterion.Projections;

public class SolicitudSocioBO extends BusinessObject {

  public void crearSolicitudSocio(SolicitudSocio solicitudSocio) {
    session.persist(solicitudSocio);
  }
  
  public void eliminarSolicitudSocio(SolicitudSocio solicitudSocio) {
    session.delete(solicitudSocio);
  }

  public int getNumSolicitudesPendientes() {
    Criteria criteria = session.createCriteria(SolicitudSocio.class);
    // rowCount turns the query into a single row holding a Long count of every stored request,
    // since no filter is applied. An empty table still gives one row with 0, so get(0) does not
    // fail.
    criteria.setProjection(Projections.rowCount());
    List<Long> registros = criteria.list();

    return registros.get(0).intValue();
  }

  public List<SolicitudSocio> getSolicitudesSocio() {
    return session.createQuery("from SolicitudSocio").list();
  }

  public SolicitudSocio getSolicitudSocioPorUsuario(String usuario) {
    return session.get(SolicitudSocio.class, usuario);
  }
}
