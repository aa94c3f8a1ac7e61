package edu.garvenex.pfc.j2ee.jalonsod.ampa.integration;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Builds the SessionFactory once from hibernate.cfg.xml. getCurrentSession gives the session bound
 * to the calling thread, so an AS and the BOs it creates share one transaction; it closes itself
 * at commit or rollback.
 */
public class HibernatePersistenceHelper {

	private static final SessionFactory sessionFactory = new Configuration().configure().buildSessionFactory();

	public static Session getCurrentSession() {
		return sessionFactory.getCurrentSession();
	}

	public static Session openSession() {
		return sessionFactory.openSession();
	}
}
