package edu.garvenex.pfc.lcamps.webapp.catwings.service;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.PassatgerVO;

import java.util.List;

/**
 * Writes (crearPassatger, deletePassatger) take a SessionFW from the caller, so several changes
 * can run in one session the caller controls; reads take none. getContacteByEmailCodi must also
 * match the email, while getContacteByCodi goes by booking code alone. Typed lookups split a
 * booking's passengers into adults, nens and infants. All failures surface as DBException.
 */
public interface PassatgerService {

	/**
	 * Donar d'alta un passatger a la bbdd
	 * @param sessio
	 * @param passatger
	 * @throws DBException
	 * @return int
	 */
	public int crearPassatger(SessionFW sessio, PassatgerVO passatger) throws DBException;
	
	/**
	 * Retornar el passatger que es el contacte de la reserva que te el codi i l'email proporcionat
	 * @param codi
	 * @param email
	 * @return PassatgerVO
	 * @throws DBException
	 */
	public PassatgerVO getContacteByEmailCodi(String codi, String email) throws DBException;
	
	/**
	 * Retotnar el contingut del passatger contacte de la reserva
	 * @param codi
	 * @return PassatgerVO
	 * @throws DBException
	 */
	
	public PassatgerVO getContacteByCodi(String codi) throws DBException;
	
	/**
	 * Retorna la llista amb tots els passatgers que te la reserva
	 * @param codi
	 * @return List<PassatgerVO>
	 * @throws DBException
	 */
	public List<PassatgerVO> getAllPassatgers(String codi) throws DBException;

	/**
	 * Retorna la llista dels passatgers de la reserva que paguen
	 * @param codi
	 * @return List<PassatgerVO>
	 * @throws DBException
	 */
	public List<PassatgerVO> getAllPassatgersPaguen(String codi) throws DBException;
	
	/**
	 * Elimina el passatger de la bbdd
	 * @param sessio
	 * @param passatger
	 * @throws DBException
	 */
	public void deletePassatger(SessionFW sessio, PassatgerVO passatger) throws DBException;

	/**
	 * Recupera els Adults
	 * @param codi : codi de la reserva
	 * @return List<PassatgerVO> : objecte amb informaci√≥ del passatgers tipus Adult
	 * @throws DBException
	 */
	public List<PassatgerVO> getAdultsByCodi(String codi) throws DBException;

	/**
	 * Recupera els Nens
	 * @param codi: codi de la reserva
	 * @return List<PassatgerVO> : objecte amb informaci√≥ del passatgers tipus Nen
	 * @throws DBException
	 */
	public List<PassatgerVO> getNensByCodi(String codi) throws DBException;

	/**
	 * Recupera els Infants
	 * @param codi : codi de la reserva
	 * @return List<PassatgerVO> : objectes amb informaci√≥ del passatgers tipus Infant
	 * @throws DBException
	 */
	public List<PassatgerVO> getInfantsByCodi(String codi) throws DBException;
}
