/*
 * Prepares the payment page. The passenger form's search criteria and chosen outbound flight
 * number, plus the return flight number for round trips, are converted into a ConsultaVO. The
 * details of those flights are fetched through VolService.getInfoVols and stored as
 * "catwings_consulta_vols" before forwarding to "ok". On any exception the action logs it, stores
 * an empty VolResultVO instead and still forwards to "ok", so the page always renders.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.action;

import edu.garvenex.pfc.lcamps.webapp.catwings.constants.CatWingsConstants;
import edu.garvenex.pfc.lcamps.webapp.catwings.form.InformacioPassatgersForm;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.ConsultaVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.pojo.VolResultVO;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.VolService;
import edu.garvenex.pfc.lcamps.webapp.catwings.spring.CatWingsContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class DadesPagamentAction extends GlobalAction {
	
	private static final Logger log = Logger.getLogger(DadesPagamentAction.class);

	@Override
	protected ActionForward doExecute(ActionMapping mapping, ActionForm form, HttpServletRequest req,
			HttpServletResponse res) throws Exception {
		try{
			
			log.debug("DadesPagamentAction() - Inici");			
			
			InformacioPassatgersForm informacioPassatgersForm=(InformacioPassatgersForm)form;
			
			VolService volService = CatWingsContext.getInstance().getVolService();						
			// Unlike the search action, which calls getInfoLlistatVols, this passes getInfoVols a
			// ConsultaVO carrying the selected flight numbers.
			VolResultVO result= volService.getInfoVols(transformInformacioPassatgersFormToConsultaVO(informacioPassatgersForm));
			
			req.setAttribute("catwings_consulta_vols", result);
			//utilitzo el forward per passar parametres al jsp
			return mapping.findForward("ok");
			
		}catch(Exception e){
			log.error("DadesPagamentAction() - Error:"+e.getMessage(),e);
			//en cas que hi hagi un error recuperant el detall dels vols retornem un resultat buit
			req.setAttribute("catwings_consulta_vols", new VolResultVO());
			//utilitzo el forward per passar parametres al jsp
			return mapping.findForward("ok");
		}
	}
	
	/**
	 * Same base mapping as CrearReservaAction's conversion but without price, passengers, contact
	 * or payment; only flight details are fetched here.
	 */
	private ConsultaVO transformInformacioPassatgersFormToConsultaVO(InformacioPassatgersForm form){
		
		ConsultaVO consultaVO=new ConsultaVO();
		consultaVO.setTipusViatge(form.getTipusViatge());
		consultaVO.setAeroportSortida(form.getOrigen());
		consultaVO.setAeroportArribada(form.getDesti());
		consultaVO.setDataSortida(form.getDataSortida());
		consultaVO.setDataTornada(form.getDataTornada());
		consultaVO.setNumAdults(form.getAdults());
		consultaVO.setNumNens(form.getNens());
		consultaVO.setNumInfants(form.getInfants());
		
		consultaVO.setNumVolAnada(form.getSvolan());

		//2: viatge d'anada i tornada
		if(form.getTipusViatge()==CatWingsConstants.VIATGE_ANADA_TORNADA){
			consultaVO.setNumVolTornada(form.getSvoltor());
		}
		
		return consultaVO;
	}
}
