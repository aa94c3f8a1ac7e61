package edu.garvenex.pfc.lcamps.webapp.catwings.service;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.VolVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ConsultaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.VolResultVO;

/**
 * getInfoLlistatVols, getInfoVols and getNumPlacesDisponibles declare no checked exception, so
 * implementations must handle database errors inside them. updateVol and deleteVol take the
 * caller's SessionFW, as the passenger writes do, so flight and passenger changes can share one
 * session.
 */
public interface VolService {

	/**
	 * Recuperar tota la info sobre el llistat dels vol disponibles
	 * @param consulta
	 * @return VolResultVO
	 */
	public VolResultVO getInfoLlistatVols(ConsultaVO consulta);

	/**
	 * Recuperar tota la info sobre els vol disponibles a parir del que cerca l'usuari
	 * @param consulta
	 * @return VolResultVO
	 */
	public VolResultVO getInfoVols(ConsultaVO consulta);

	/**
	 * Recuperar tots el vol que tingui per vol aquest numero de vol.
	 * @param numVol
	 * @return VolVO
	 * @throws DBException
	 */
	public VolVO getVolByNumVol(int numVol) throws DBException;

	/**
	 * Recuperar tots el vol que informid dels nomes de l'aeroport que tingui per vol aquest numero de vol.
	 * @param numVol
	 * @return VolVO
	 * @throws DBException
	 */
	public VolVO getVolUpdateNomAeroportByNumVol(int numVol) throws DBException;

	/**
	 * Obtenir el numero de places disponible
	 * @param numVol
	 * @return int
	 */
	public int getNumPlacesDisponibles(int numVol);

	/**
	 * Actualitza el vol a la bbdd
	 * @param volVO
	 * @throws DBException
	 */
	public void updateVol(SessionFW sessio, VolVO volVO) throws DBException;

	/**
	 * Elimina el vol a la bbdd
	 * @param vo: VolVO
	 * @throws DBException
	 */
	public void deleteVol(SessionFW sessio, VolVO vo) throws DBException;
}
