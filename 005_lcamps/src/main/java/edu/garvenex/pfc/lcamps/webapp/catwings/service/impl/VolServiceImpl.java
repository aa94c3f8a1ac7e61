package edu.garvenex.pfc.lcamps.webapp.catwings.service.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.VolDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.AeroportVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.VolVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.constants.CatWingsConstants;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ConsultaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.VolResultVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.AeroportService;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.VolService;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementació del servei VolService
 */
public class VolServiceImpl implements VolService{

	
	/**
	 * Logger
	 */
	private static final Logger log = Logger.getLogger(VolServiceImpl.class);
	
	/**
	 * Servei d'aeroport
	 */
	private AeroportService aeroportService;
	/**
	 * Accés a dades de vols
	 */
	private VolDAO volDAO;
	
	
	public void setAeroportService(AeroportService aeroportService) {
		this.aeroportService = aeroportService;
	}

	public AeroportService getAeroportService() {
		return aeroportService;
	}

	
	
	public VolDAO getVolDAO() {
		return volDAO;
	}

	public void setVolDAO(VolDAO volDAO) {
		this.volDAO = volDAO;
	}

	/**
	 * Mètode que obté un llistat de vols d'anada i tornada segons les dates, aeroport origen i destí rebuts per paràmetre.
	 * Aquest mètode retorna un VolResultVO, que conté la llista de vols d'anada, i si s'escau de tornada, en les seves
	 * propietats amb els mateixos noms.
	 * Si el paràmetre tipus viatge és d'anada i tornada, es retornaran ambdos llistats de vols.
	 * En cas d'error amb la DB, la llista corresponent serà buida.
	 */
	@Override
	public VolResultVO getInfoLlistatVols(ConsultaVO consultaVO){
		log.debug("getInfoLlistatVols - Init");
		VolResultVO out = new VolResultVO();
		//Número de passatgers
		int numPlaces = consultaVO.getNumAdults() + consultaVO.getNumNens();
		//SELECT per obtenir vols anada
		//Cerco els noms descriptius a partir dels codis de l'aeroport origen i destí
		String nomAeroportSortida = getNomAeroport(consultaVO.getAeroportSortida());
		String nomAeroportArribada = getNomAeroport(consultaVO.getAeroportArribada());
		try{
			List<VolVO> volsAnada = volDAO.selectVolPerData(consultaVO.getAeroportSortida(), 
					consultaVO.getAeroportArribada(), 
					consultaVO.getDataSortida(),
					numPlaces);
			//Actualitzem noms origen i destí
			updateOrigenDesti(volsAnada, nomAeroportSortida, nomAeroportArribada);
			out.setVolsAnada(volsAnada);
		}catch(DBException e){
			log.debug("getInfoLlistatVols - Error:"+e.getMessage());
			//No hi ha vols d'anada
			out.setVolsAnada(new ArrayList<VolVO>());
		}
		
		//SELECT per obtenir vols tornada (atenció a la invesió d'aeroports origen destí!!!!!)
		//Tipus de viatge 2: anada i tornada
		if(consultaVO.getTipusViatge() == CatWingsConstants.VIATGE_ANADA_TORNADA){			
			try{
				// The return leg swaps the airports: it leaves from the arrival airport and lands
				// at the departure one. The display names are swapped to match.
				List<VolVO> volsTornada = volDAO.selectVolPerData(consultaVO.getAeroportArribada(), 
						consultaVO.getAeroportSortida(), 
						consultaVO.getDataTornada(),
						numPlaces);
				//Actualitzem noms origen i destí
				updateOrigenDesti(volsTornada, nomAeroportArribada, nomAeroportSortida);
				out.setVolsTornada(volsTornada);
			}catch(DBException e){
				log.debug("getInfoLlistatVols - Error:"+e.getMessage());
				//No hi ha vols de tornada, retornem llista buida
				out.setVolsTornada(new ArrayList<VolVO>());
			}
		}
		log.debug("getInfoLlistatVols - Fi");
		return out;
	}
	
	

	
	

	/**
	 * Mètode que retorna la informació dels números de vol d'anada i tornada de la consulta.
	 * Retorna un objecte de tipus VolResultVO que permetrà fomentar les pàgines amb les dades retornades.
	 * En cas d'error amb la DB, la llista corresponent serà buida.
	 */
	@Override
	public VolResultVO getInfoVols(ConsultaVO consultaVO){
		log.debug("getInfoVols - Init");
		VolResultVO out = new VolResultVO();
		//Cerco els noms descriptius a partir dels codis de l'aeroport origen i destí
		String nomAeroportSortida = getNomAeroport(consultaVO.getAeroportSortida());
		String nomAeroportArribada = getNomAeroport(consultaVO.getAeroportArribada());
		//Obtenim la informació del vol d'anada (en format llista)
		try{
			List<VolVO> volsAnada = new ArrayList<VolVO>();
			volsAnada.add(getVolByNumVol(consultaVO.getNumVolAnada()));
			//Actualitzem noms origen i destí
			updateOrigenDesti(volsAnada, nomAeroportSortida, nomAeroportArribada);
			out.setVolsAnada(volsAnada);
		}catch(DBException e){
			log.debug("getInfoVols - Error:"+e.getMessage());
			out.setVolsAnada(new ArrayList<VolVO>());
		}
		//Si hi ha vol de tornada obtenim la informació del vol
		if(consultaVO.getTipusViatge() == CatWingsConstants.VIATGE_ANADA_TORNADA){
			try{
				List<VolVO> volsTornada = new ArrayList<VolVO>();
				volsTornada.add(getVolByNumVol(consultaVO.getNumVolTornada()));
				//Actualitzem noms origen i destí
				updateOrigenDesti(volsTornada, nomAeroportArribada, nomAeroportSortida);
				out.setVolsTornada(volsTornada);
			}catch(DBException e){
				log.debug("getInfoVols - Error:"+e.getMessage());
				out.setVolsTornada(new ArrayList<VolVO>());
			}
		}
		log.debug("getInfoVols - Fi");
		return out;
	}
	
	/**
	 * Mètode que obté un vol per codi de vol
	 */
	@Override
	public VolVO getVolByNumVol(int numVol) throws DBException{
		log.debug("getVolByNumVol - Init");
		return volDAO.selectVol(numVol);
	}

	/**
	 * Mètode que retorna el número de places disponibles del vol 
	 */
	@Override
	public int getNumPlacesDisponibles(int numVol) {
		log.debug("getNumPlacesDisponibles - Init");
		try{
			return volDAO.selectNumPlacesVol(numVol);
		}catch(DBException e){
			log.debug("getNumPlacesDisponibles - Error:"+e.getMessage());
		}
		return 0;
	}

	/**
	 * Mètode que actualitza un vol a db
	 */
	@Override
	public void updateVol(SessionFW sessio, VolVO vol) throws DBException {
		log.debug("updateVol - Init");
		volDAO.updateVol(sessio, vol);
	}

	/**
	 * Mètode que esborra un vol
	 */
	@Override
	public void deleteVol(SessionFW sessio, VolVO vol) throws DBException{
		log.debug("deleteVol - Init");
		volDAO.deleteVol(sessio, vol);
	}

	/**
	 * Mètode que retorna un vol i actualitzant el nom del aeroport
	 */
	@Override
	public VolVO getVolUpdateNomAeroportByNumVol(int numVol) throws DBException {
		log.debug("getVolUpdateNomAeroportByNumVol - Init");
		//Obtenim el vol
		VolVO volVO = volDAO.selectVol(numVol);
		//Cerco els noms descriptius a partir dels codis de l'aeroport origen i destí
		String nomAeroportSortida = getNomAeroport(volVO.getOrigen());
		String nomAeroportArribada = getNomAeroport(volVO.getDesti());
		// The returned object carries display names in origen and desti, not airport codes.
		volVO.setOrigen(nomAeroportSortida);
		volVO.setDesti(nomAeroportArribada);
		log.debug("getVolUpdateNomAeroportByNumVol - Fi");
		return volVO;
	}
	
	//Mètodes privats
	/**
	 * Mètode privat per obtenir el nom de l'aeroport, a partir del codi
	 * @param codiIata
	 */
	private String getNomAeroport(String codiIata){
		// The code is the fallback when the airport is unknown (null) or the lookup throws.
		String nomAeroport = codiIata;
		try{
			AeroportVO aeroport = aeroportService.getAeroport(codiIata);
			if(aeroport!=null){
				//Formatem ciutat (codi)
				nomAeroport = aeroport.getCiutat()+" ("+aeroport.getCodiIata()+")";
			}
		}catch(DBException e){
			log.debug("getNomAeroport - Error:"+e.getMessage());
			//No caldria fer res, només mostrarà el codi de l'aeroport i no el nom.
		}
		return nomAeroport;
	}
	
	/**
	 * Mètode privat per actualitzar els codis d'aeroport origen i destí per els seus noms (ciutat)
	 * @param vols
	 * @param nomOrigen
	 * @param nomDesti
	 */
	private void updateOrigenDesti(List<VolVO> vols, String nomOrigen, String nomDesti){
		// Every flight in the list gets the same names, so the list must hold a single route in a
		// single direction.
		for(VolVO aux:vols){
			aux.setOrigen(nomOrigen);
			aux.setDesti(nomDesti);
		}
	}
	
}
