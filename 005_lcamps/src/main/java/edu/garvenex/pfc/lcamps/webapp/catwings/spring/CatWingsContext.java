package edu.garvenex.pfc.lcamps.webapp.catwings.spring;

import edu.garvenex.pfc.lcamps.webapp.catwings.service.AeroportService;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.PassatgerService;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.ReservaService;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.VolService;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Configuració del context de Spring per CATWINGS. Bàsicament és un wrapper pel
 * context de Spring (amb totes les definicions de beans necessàries).
 * 
 */
public class CatWingsContext {

  /**
   * These must match the bean ids in uoc-catwings-context.xml; an unknown id makes getBean throw
   * when the getter is called.
   */
  private static final String AEROPORT_SERVICE  = "aeroportService";
  private static final String VOL_SERVICE       = "volService";
  private static final String RESERVA_SERVICE   = "reservaService";
  private static final String PASSATGER_SERVICE = "passatgerService";

  
  /** Fitxer amb la definició dels beans de Spring */
  private static final String CATWINGS_CONTEXT_LOCATION = "classpath:uoc-catwings-context.xml";
    
  /** Instància singleton */
  private static CatWingsContext instance;

  /** Context Spring */
  private ApplicationContext springContext;
  

  /**
   * Singleton
   * 
   * @return context Catwings
   */
  public static synchronized CatWingsContext getInstance() {

    // Synchronized, so concurrent first calls still create one Spring context only.
    if (instance == null){
       CatWingsContext context = new CatWingsContext();
       context.init();
       instance = context;
    }
    return instance;
  }
  

  /**
   * Retorna el servei d'aeroport definit al context Spring
   * 
   * @return servei d'aeroport
   */
  public AeroportService getAeroportService() {
    // The getters need springContext, which is set only through getInstance; a bean of another
    // type gives ClassCastException here.
    return (AeroportService) springContext.getBean(AEROPORT_SERVICE);
  }

  /**
   * Retorna el servei de vol definit al context Spring
   * @return servei de vol
   */
  public VolService getVolService() {
    return (VolService) springContext.getBean(VOL_SERVICE);
  }
  
  
  public ReservaService getReservaService() {
	  return (ReservaService) springContext.getBean(RESERVA_SERVICE);
  }
  
  public PassatgerService getPassatgerService() {
	  return (PassatgerService) springContext.getBean(PASSATGER_SERVICE);
  }
  
  /**
   * Inicialitza el context Spring
   */
  private void init(){

    // Reads every bean definition in the file and creates the singleton beans at this point.
    springContext = new ClassPathXmlApplicationContext(CATWINGS_CONTEXT_LOCATION);
  }
}
