/*
 * Reads the flight-selection form and copies its fields into a ConsultaVO. It passes that to the
 * VolService taken from the CatWingsContext singleton and stores the returned VolResultVO under
 * the request attribute "catwings_consulta_vols" for the view. Both the success and the failure
 * path forward to "ok", so the view can rely on that attribute being set either way.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.action;

import edu.garvenex.pfc.lcamps.webapp.catwings.constants.CatWingsConstants;
import edu.garvenex.pfc.lcamps.webapp.catwings.form.SeleccioVolForm;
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

/**
 * Accio encarregada de llegir la informacio del formulari relacionada amb la compra de vols i mostrar les opcions.
 */
public class SeleccionarVolsAction extends GlobalAction {
	
	private static final Logger log = Logger.getLogger(SeleccionarVolsAction.class);

	@Override
	protected ActionForward doExecute(ActionMapping mapping, ActionForm form, 
			                          HttpServletRequest req, HttpServletResponse res) throws Exception {
		
    	try {
    		log.debug("SeleccionarVolsAction() - Inici");
    		SeleccioVolForm seleccioVolForm = (SeleccioVolForm) form;
    		
    		VolService volService = CatWingsContext.getInstance().getVolService();
    		// The conversion runs inside the try, so a failure while reading the form is handled
    		// by the same catch as a failure in the service.
    		VolResultVO result = volService.getInfoVols(transformSeleccionaVolFormToConsultaVO(seleccioVolForm));        		
    		
    		req.setAttribute("catwings_consulta_vols", result);
    		return mapping.findForward("ok");
    	} catch (Exception e) {
    		log.error("SeleccionarVolsAction() - Error:"+e.getMessage(), e);
    		// An empty VolResultVO takes the place of the result so the view still finds the
    		// attribute and shows no flights instead of failing.
    		req.setAttribute("catwings_consulta_vols", new VolResultVO());
    		return mapping.findForward("ok");
    	}
		
	}
	
	/**
	 * Prepara l'objecte valor a partir del formulari.
	 */
	private ConsultaVO transformSeleccionaVolFormToConsultaVO(SeleccioVolForm form) {
		ConsultaVO consultaVO = new ConsultaVO();
		
		consultaVO.setTipusViatge(form.getTipusViatge());
		consultaVO.setAeroportSortida(form.getOrigen());
		consultaVO.setAeroportArribada(form.getDesti());
		consultaVO.setDataSortida(form.getDataSortida());
		consultaVO.setDataTornada(form.getDataTornada());
		consultaVO.setNumAdults(form.getAdults());
		consultaVO.setNumNens(form.getNens());
		consultaVO.setNumInfants(form.getInfants());
		consultaVO.setNumVolAnada(form.getSvolan());
		// The return flight number is copied only for round trips. For other trip types
		// numVolTornada keeps whatever ConsultaVO starts with, even if the form carries a svoltor
		// value.
		if (form.getTipusViatge() == CatWingsConstants.VIATGE_ANADA_TORNADA) { //tornada
			consultaVO.setNumVolTornada(form.getSvoltor());
		}
		return consultaVO;
	}
}
