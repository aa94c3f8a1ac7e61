package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.integration.HibernatePersistenceHelper;

import org.hibernate.Session;

/**
 * Clase abstracta que deben implementar el resto de clases Java con objetos de
 * negocio. Su objetivo fundamental es facilitar la apertura de la session de
 * base de datos.
 * 
 */
public abstract class BusinessObject {
  protected Session session;

  public BusinessObject() {
    session = HibernatePersistenceHelper.getCurrentSession();

    if (!session.isOpen()) {
      session = HibernatePersistenceHelper.openSession();
    }
  }
}
