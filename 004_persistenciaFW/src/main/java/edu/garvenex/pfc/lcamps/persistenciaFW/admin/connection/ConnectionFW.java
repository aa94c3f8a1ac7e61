package edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection;

/**
 * Interface que conté les funcionalitats que ConnectionFWImpl donarà funcionalitat.
 */
public interface ConnectionFW {
	
	/**
	 * Obtenir l'identificació del tipus de driver de conexió segons BBDD
	 * @return String - identificació del tipus de driver de conexió segons BBDD
	 */
	String getTipusDriver();
	/**
	 * Obtenir l'URL de connexió cap a la BBDD
	 * @return String - URL de connexió cap a la BBDD
	 */
	String getUrl();
	/**
	 * Obtenir l'usuari amb el qual connectar cap a la BBDD
	 * @return String - usuari amb el qual connectar cap a la BBDD
	 */
	String getUsuari();
	/**
	 * Obtenir la password amb el qual connectar cap a la BBDD
	 * @return String - password amb el qual connectar cap a la BBDD
	 */
	String getPassword();
}
