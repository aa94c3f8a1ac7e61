package edu.garvenex.pfc.lcamps.webapp.catwings.service.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.dao.ReservaDAO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.PassatgerVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.ReservaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.VolVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.constants.CatWingsConstants;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.AdultVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ConsultaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ContacteVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.InfantVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.NenVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ReservaInfoVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.PassatgerService;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.ReservaService;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.VolService;
import edu.garvenex.pfc.lcamps.webapp.catwings.utils.CatwingsUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Implementació del servei ReservaService
 */
public class ReservaServiceImpl implements ReservaService{
	
	/**
	 * Logger
	 */
	private static final Logger log = Logger.getLogger(ReservaServiceImpl.class);
	
	/**
	 * Accés a dades de les reserves
	 */
	private ReservaDAO reservaDAO;
	
	/**
	 * Servei de passatgers
	 */
	private PassatgerService passatgerService;
	
	/**
	 * Servei de vol
	 */
	private VolService volService;
	

	public void setReservaDAO(ReservaDAO reservaDAO) {
		this.reservaDAO = reservaDAO;
	}

	public ReservaDAO getReservaDAO() {
		return this.reservaDAO;
	}

	public void setVolService(VolService volService) {
		this.volService = volService;
	}

	public VolService getVolService() {
		return this.volService;
	}

	public void setPassatgerService(PassatgerService passatgerService) {
		this.passatgerService = passatgerService;
	}

	public PassatgerService getPassatgerService() {
		return this.passatgerService;
	}

	/**
	 * Mètode que crea una reserva segons les dades rebudes per paràmetre. 
	 * Synchronized with deleteReserva, so two bookings of one flight never both read the same
	 * seat count and write from it.
	 */
	@Override
	public synchronized String createReserva(ConsultaVO consultaVO) throws Exception {
		log.debug("createReserva() - Inici");
		//Obtenim codi de reserva
		String numReserva = CatwingsUtils.calculCodiReserva(consultaVO.getContacte().getNom(), consultaVO.getContacte().getCognoms(), consultaVO.getContacte().getProvincia());
		//Número de places de la reserva
		int numPlaces = consultaVO.getNumAdults() + consultaVO.getNumNens();
		//Comprovar que encara hi ha places
		int placesVolAnada = volService.getNumPlacesDisponibles(consultaVO.getNumVolAnada());
		// Both availability checks run before the transaction opens, so a rejected booking leaves
		// no session to close.
		if(placesVolAnada < numPlaces){
			throw new Exception("No hi han places disponibles");
		}
		//Comprovar que encara hi ha places (tipus de viatge 2: anada i tornada)
		if(consultaVO.getTipusViatge() == CatWingsConstants.VIATGE_ANADA_TORNADA){
			int placesVolTornada = volService.getNumPlacesDisponibles(consultaVO.getNumVolTornada());
			if(placesVolTornada < numPlaces){
				throw new Exception("No hi han places disponibles");
			}
		}
		SessionFW sessio = null;
		try{
			sessio = reservaDAO.openTransaccio(false);
			//Actualitzem el vol d'anada
			VolVO volAnada = volService.getVolByNumVol(consultaVO.getNumVolAnada());
			// Seats are subtracted inside the same session as the passenger and booking inserts,
			// so a later failure rolls the counts back too.
			volAnada.setNumPlaces(volAnada.getNumPlaces().intValue()-numPlaces);
			volService.updateVol(sessio, volAnada);
			//Actualitzem el vol de tornada
			if(consultaVO.getTipusViatge() == CatWingsConstants.VIATGE_ANADA_TORNADA){
				VolVO volTornada = volService.getVolByNumVol(consultaVO.getNumVolTornada());
				volTornada.setNumPlaces(volTornada.getNumPlaces().intValue()-numPlaces);
				volService.updateVol(sessio, volTornada);
			}
			//Creem el passatger contacte
			PassatgerVO contacte = createPassatgerContacte(consultaVO.getContacte(), numReserva);
			passatgerService.crearPassatger(sessio, contacte);
			//Creem els passatgers adults
			PassatgerVO passatgerAux = null;
			for(AdultVO aux:consultaVO.getAdults()){
				passatgerAux = createPassatgerVOFromAdult(aux, numReserva);
				passatgerService.crearPassatger(sessio, passatgerAux);
			}
			//Creem els passatgers nens
			for(NenVO aux:consultaVO.getNens()){
				passatgerAux = createPassatgerVOFromNen(aux, numReserva);
				passatgerService.crearPassatger(sessio, passatgerAux);
			}
			//Creem els passatgers infants
			for(InfantVO aux:consultaVO.getInfants()){
				passatgerAux = createPassatgerVOFromInfant(aux, numReserva);
				passatgerService.crearPassatger(sessio, passatgerAux);
			}
			//Creem la reserva
			ReservaVO reserva = createReservaVO(numReserva, consultaVO);
			reservaDAO.insertReserva(sessio, reserva);
			sessio.getTransactionFW().commit();
		}catch(Exception e){
			log.debug("createReserva() - Error:"+e.getMessage());
			// The session is null if openTransaccio itself failed, and then there is nothing to
			// roll back.
			if(sessio!=null){
				sessio.getTransactionFW().rollback();
			}
			// The original exception is rethrown after rollback, so the caller sees the real
			// cause.
			throw e;
		}finally{
			reservaDAO.closeTransaccio(sessio);
		}
		log.debug("createReserva() - Fi [numReserva="+numReserva+"]");
		return numReserva;
	}
	
	/**
	 * Mètode que recupera la informació d'una reserva a partir del seu codi de reserva i de l'email del contacte
	 */
	@Override
	public ReservaVO getReserva(String codiReserva, String email) throws Exception {
		log.debug("getReserva() - Inici [codiReserva="+codiReserva+"]");
		//Comprovar que l'email del contacte està associat al número de reserva 
		PassatgerVO contacte = passatgerService.getContacteByEmailCodi(codiReserva, email);
		//Obtenim la reserva
		ReservaVO reserva = reservaDAO.selectReserva(codiReserva);
		// Both lookups run before this check, and the same message covers an unknown code and an
		// email that doesn't match it.
		if(contacte == null || reserva == null){
			throw new Exception("Les dades introduides son incorrectes");
		}
		log.debug("getReserva() - Fi");
		return reserva;
	}
	
	/**
	 * Mètode que serveix per obtenir la informació a mostrar de la reserva
	 */
	@Override
	public ReservaInfoVO getInfoReserva(ReservaVO reserva) throws Exception{
		log.debug("getInfoReserva() - Inici");
		//Obtenim la informació dels vols
		ReservaInfoVO out = new ReservaInfoVO();
		out.setCodiReserva(reserva.getCodiReserva());
		out.setVolAnada(volService.getVolUpdateNomAeroportByNumVol(reserva.getVolAnada()));
		// A null return flight marks a one-way booking.
		if(null!=reserva.getVolTornada()){
			out.setVolTornada(volService.getVolUpdateNomAeroportByNumVol(reserva.getVolTornada()));
		}
		//Obtenim la informació dels passatgers
		out.setContacte(createContacteVO(passatgerService.getContacteByCodi(reserva.getCodiReserva())));
		out.setNomsPassatgers(createListNoms(passatgerService.getAllPassatgers(reserva.getCodiReserva())));
		
		log.debug("getInfoReserva() - Fi");
		return out;
	}
	
	/**
	 * Mètode que retorna l'import a retornar per una reserva. 
	 */
	@Override
	public double getPreuReservaRetornar(String codiReserva) throws Exception {
		log.debug("getPreuReservaRetornar() - Inici [codiReserva="+codiReserva+"]");
		//Obtenim la reserva
		ReservaVO reserva = reservaDAO.selectReserva(codiReserva);
		int preu = 0;
		//Obtenim tots els passatgers que paguen
		List<PassatgerVO> passatgers = passatgerService.getAllPassatgersPaguen(codiReserva);
		//Obtenim el vol
		VolVO volAnada = volService.getVolByNumVol(reserva.getVolAnada());
		// Only paying passengers are charged. Prices are cut to whole units by intValue before
		// multiplying.
		preu = volAnada.getPreuVol().intValue()*passatgers.size();
		//Miro si hi ha tornada
		if(null!=reserva.getVolTornada()){
			VolVO volTornada = volService.getVolByNumVol(reserva.getVolTornada());
			preu = preu + volTornada.getPreuVol().intValue()*passatgers.size();
		}
		//Retorno el 70 % del preu de la reserva
		double preuRetornar = preu - preu * 0.3;

		log.debug("getPreuReservaRetornar() - Fi [preu="+preuRetornar+"]");
		return preuRetornar;
	}
	
	/**
	 * Mètode que cancela una reserva
	 */
	@Override
	public synchronized void deleteReserva(String codiReserva) throws Exception{
		log.debug("deleteReserva() - Inici [codiReserva="+codiReserva+"]");
		//Obtenim la reserva
		ReservaVO reserva = reservaDAO.selectReserva(codiReserva);
		//Obtenim el vol anada. No puede ser nulo
		VolVO volAnada = volService.getVolByNumVol(reserva.getVolAnada());
		VolVO volTornada = null;
		//Si l'atribut tornada no és nul cerco el vol de tornada
		if(null!= reserva.getVolTornada()){
			volTornada = volService.getVolByNumVol(reserva.getVolTornada());
		}
		//Obtenim els passatgers que paguen, ja que han de retornar places
		List<PassatgerVO> passatgersPaguen = passatgerService.getAllPassatgersPaguen(codiReserva);
		//Obtenim tots els passatgers, ja que caldrà esborrar-los
		List<PassatgerVO> totsPassatgers = passatgerService.getAllPassatgers(codiReserva);
		//Obtenim el contacte
		PassatgerVO contacte = passatgerService.getContacteByCodi(codiReserva);
		
		SessionFW sessio = null;
		try{
			sessio = reservaDAO.openTransaccio(false);
			//retornem places a l'avió d'anada
			volAnada.setNumPlaces(volAnada.getNumPlaces().intValue() + passatgersPaguen.size());
			volService.updateVol(sessio, volAnada);
			//retornem places a l'avió de tornada
			if(volTornada!=null){
				volTornada.setNumPlaces(volTornada.getNumPlaces().intValue() + passatgersPaguen.size());
				volService.updateVol(sessio, volTornada);
			}
			//A continuació esborrem la reserva
			reservaDAO.deleteReserva(sessio, reserva);
			//Eliminem el contacte
			passatgerService.deletePassatger(sessio, contacte);
			//Eliminem totes els passatgers de la reserva
			for(PassatgerVO aux : totsPassatgers){
				passatgerService.deletePassatger(sessio, aux);
			}
			
			sessio.getTransactionFW().commit();
		}finally{
			reservaDAO.closeTransaccio(sessio);
		}
		log.debug("deleteReserva() - Fi");
	}
	
	
	//Mètodes privats
	
	/**
	 * Mètode que crea una llista de noms a partir d'una llista de passatgers
	 */
	private List<String> createListNoms(List<PassatgerVO> passatgers){
		List<String> out = new ArrayList<String>();
		for(PassatgerVO aux:passatgers){
			out.add(aux.getNom()+" "+aux.getCognoms());
		}
		return out;
	}
	
	
	private ContacteVO createContacteVO(PassatgerVO contacte){
		ContacteVO out = new ContacteVO();
		out.setTitol(contacte.getTitol());
		out.setNom(contacte.getNom());
		out.setCognoms(contacte.getCognoms());
		out.setAdreca(contacte.getAdreca());
		out.setPoblacio(contacte.getPoblacio());
		out.setProvincia(contacte.getProvincia());
		out.setCodiPostal(contacte.getCpostal());
		out.setPais(contacte.getPais());
		out.setTelf(contacte.getTelf1() == null ? "" : String.valueOf(contacte.getTelf1()));
		out.setTelf2(contacte.getTelf2() == null ? "" : String.valueOf(contacte.getTelf2()));
		out.setEmail(contacte.getEmail());
		return out;
	}

	
	
	
	
	
	/**
	 * places also counts infants, unlike the seat count taken from the flights.
	 */
	private ReservaVO createReservaVO(String numReserva, ConsultaVO consultaVO ){
		ReservaVO out = new ReservaVO();
		out.setCodiReserva(numReserva);
		out.setVolAnada(consultaVO.getNumVolAnada());
		if(consultaVO.getTipusViatge()==CatWingsConstants.VIATGE_ANADA_TORNADA){
			out.setVolTornada(consultaVO.getNumVolTornada());
		}
		// The booking points at its passengers through the booking code they were all created
		// with.
		out.setPassatger(numReserva);
		out.setPlaces(consultaVO.getNumAdults()+consultaVO.getNumNens()+consultaVO.getNumInfants());
		// The booking is stored as already paid.
		out.setPagada(true);
		return out;
	}
	
	/**
	 * Mètode que construeix un objecte PassatgerVO a partir d'un objecte InfantVO i el número de reserva
	 */
	private PassatgerVO createPassatgerVOFromInfant(InfantVO aux, String numReserva){
		PassatgerVO out = new PassatgerVO();
		out.setCodiPassatger(numReserva);
		out.setNom(aux.getNom());
		out.setCognoms(aux.getCognoms());
		out.setDataNaixement(aux.getDataNaixement());
		// Only infants record who they travel with.
		out.setAmbqui(aux.getViatgeAmb());
		out.setTipus("I");
		return out;
	}
	
	/**
	 * Mètode que construeix un objecte PassatgerVO a partir d'un objecte NenVO i el número de reserva
	 */
	private PassatgerVO createPassatgerVOFromNen(NenVO aux, String numReserva){
		PassatgerVO out = new PassatgerVO();
		out.setCodiPassatger(numReserva);
		out.setNom(aux.getNom());
		out.setCognoms(aux.getCognoms());
		out.setDataNaixement(aux.getDataNaixement());
		out.setTipus("N");
		return out;
	}
	
	
	/**
	 * Mètode que construeix un objecte PassatgerVO a partir d'un objecte AdultVO i el número de reserva
	 */
	private PassatgerVO createPassatgerVOFromAdult(AdultVO aux, String numReserva){
		PassatgerVO out = new PassatgerVO();
		out.setCodiPassatger(numReserva);
		out.setTitol(aux.getTitol());
		out.setNom(aux.getNom());
		out.setCognoms(aux.getCognoms());
		out.setDataNaixement(aux.getDataNaixement());
		out.setTipus("A");
		return out;
	}
	
	private PassatgerVO createPassatgerContacte(ContacteVO contacte, String numReserva){
		PassatgerVO out = new PassatgerVO();
		out.setCodiPassatger(numReserva);
		out.setTitol(contacte.getTitol());
		out.setNom(contacte.getNom());
		out.setCognoms(contacte.getCognoms());
		out.setAdreca(contacte.getAdreca());
		out.setPoblacio(contacte.getPoblacio());
		out.setProvincia(contacte.getProvincia());
		out.setCpostal(contacte.getCodiPostal());
		out.setPais(contacte.getPais());
		// A null or empty phone leaves the field unset. Any other text must parse as an int, or
		// Integer.valueOf throws NumberFormatException and createReserva rolls back.
		if(contacte.getTelf()!=null && !"".equals(contacte.getTelf())){
			out.setTelf1(Integer.valueOf(contacte.getTelf()));
		}
		if(contacte.getTelf2()!=null && !"".equals(contacte.getTelf2())){
			out.setTelf2(Integer.valueOf(contacte.getTelf2()));
		}
		out.setEmail(contacte.getEmail());
		out.setTipus("C");
		return out;
	}

	

}
