package edu.garvenex.pfc.lcamps.webapp.catwings.service;

import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.ReservaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ConsultaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ReservaInfoVO;

/**
 * getReserva takes codi first, then email. Every method declares plain Exception, so callers must
 * catch broadly. getPreuReservaRetornar returns a double, while ConsultaVO.preuFinal is an int.
 */
public interface ReservaService {
	
	/**
	 * Crear una nova reserva
	 * @param consulta
	 * @return
	 * @throws Exception
	 */
	public String createReserva(ConsultaVO consulta) throws Exception;
	
	/**
	 * Recuperar una reserva feta pel codi i pel contacte el correu electronic
	 * @param email
	 * @param codi
	 * @return ReservaVO
	 * @throws exception
	 */
	public ReservaVO getReserva(String codi, String email) throws Exception;

	/**
	 * Info de la reserva per retornar-la a l'usuari
	 * @param reserva
	 * @return ReservaInfoVO
	 * @throws exception
	 */
	public ReservaInfoVO getInfoReserva(ReservaVO reserva) throws Exception;
	
	/**
	 * Obte el preu a retornar de la reserva
	 * @param codi
	 * @return double
	 * @throws Exception
	 */
	public double getPreuReservaRetornar(String codi) throws Exception;
	
	/**
	 * Elimina la reserva que coincideixi el codi d'aquesta reserva
	 * @param codi
	 * @throws Exception
	 */
	public void deleteReserva(String codi) throws Exception;
}
