/*
 * Runs when the web application starts: it configures log4j from an XML file found through the
 * context class loader, then builds the shared Spring context through CatWingsContext so later
 * callers reuse it. At shutdown it only writes a log line.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.servlet.listener;

import edu.garvenex.pfc.lcamps.webapp.catwings.spring.CatWingsContext;

import java.net.URL;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;
import org.apache.log4j.xml.DOMConfigurator;

/**
 * Listner principal de l'aplicació.
 * - Definició de log4j
 * - Configuració de l'aplicació i inicialització del context Spring
 *
 */
public class ListenerStartup implements ServletContextListener {

    /**
     * Null until initLogger runs, so every logging call depends on contextInitialized having
     * configured it first.
     */
    private static Logger log;

    /** Fitxer de configuració de log4j */
    private static final String LOG4J_CONFIG_FILE = "uoc-catwings-log4j.xml";

    /*
     * (non-Javadoc)
     * @see javax.servlet.ServletContextListener#contextInitialized(javax.servlet.ServletContextEvent)
     */
    public void contextInitialized(ServletContextEvent event) {

        try{
            initLogger();
            
            log.info("Iniciant CATWINGS ");
            
            //Inicialitzar context Spring
            log.info("Iniciant context spring ");
            // The returned instance is discarded; the call only makes the synchronized singleton
            // load the Spring XML now instead of on first use.
            CatWingsContext.getInstance();
            
            log.info("CATWINGS iniciat");
        } catch (Exception e){
            // Failures are logged and swallowed, so the container sees a normal return even when
            // startup failed.
            log.error("Error inicialitzant CATWINGS ", e);
            e.printStackTrace();
        }
    }


    /*
     * (non-Javadoc)
     * @see javax.servlet.ServletContextListener#contextDestroyed(javax.servlet.ServletContextEvent)
     */
    public void contextDestroyed(ServletContextEvent event) {
        log.info("CATWINGS destruit");
    }
    
    
    /**
     * Inicialització del log4j
     */
    private void initLogger()  {
        URL logConfURL = Thread.currentThread().getContextClassLoader().getResource(LOG4J_CONFIG_FILE);
        DOMConfigurator.configure(logConfURL);
        log = Logger.getLogger(ListenerStartup.class);
    }
}
