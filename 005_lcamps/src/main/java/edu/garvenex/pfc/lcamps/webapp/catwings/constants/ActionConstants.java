package edu.garvenex.pfc.lcamps.webapp.catwings.constants;

/**
 * Conté les constants utilitzades pels diferents controladors de la aplicació web.
 * 
 *
 */
public class ActionConstants {

	/**
	 * Mapping intern que indica que no s'ha produit cap error i l'Action s'ha executat correctament.
	 */
	public static final String MAPPING_OK = "ok";
	
	/**
	 * Mapping intern que indica que s'ha produit un error qualsevol durant l'execució de l'Action.
	 */
	public static final String MAPPING_ERROR = "error";
	
	
	
	public static final String HTTP_REQUEST_ATTRIBUTE_RESULT_CONSULTA_VOLS = "catwings_consulta_vols";
	
	public static final String HTTP_REQUEST_ATTRIBUTE_RESULT_INFO_RESERVA = "catwings_info_reserva";
}
