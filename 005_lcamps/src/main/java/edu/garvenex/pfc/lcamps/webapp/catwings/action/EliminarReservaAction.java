/*
 * Deletes the booking whose confirmation number is in ReservaForm through ReservaService, then
 * forwards to "ok" without placing anything on the request. Any exception is logged and turned
 * into the "errors.eliminant.reserva" message on the "error" forward.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.action;

import edu.garvenex.pfc.lcamps.webapp.catwings.form.ReservaForm;
import edu.garvenex.pfc.lcamps.webapp.catwings.service.ReservaService;
import edu.garvenex.pfc.lcamps.webapp.catwings.spring.CatWingsContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;

public class EliminarReservaAction extends GlobalAction {
	
	private static final Logger log = Logger.getLogger(EliminarReservaAction.class);

	@Override
	protected ActionForward doExecute(ActionMapping mapping, ActionForm form, HttpServletRequest req,
			HttpServletResponse res) throws Exception {
		
		ActionErrors errors=new ActionErrors();
		
		try{
			log.debug("EliminarReservaAction() - Inici");
			
			ReservaForm reservaForm=(ReservaForm)form;
			
			ReservaService reservaService=CatWingsContext.getInstance().getReservaService();
			// Only the confirmation number is passed; the lookup in ConsultarReservaAction also
			// takes the email.
			reservaService.deleteReserva(reservaForm.getNconfirmacio());

			//utilitzo el forward per passar parametres al jsp
			return mapping.findForward("ok");
			
		}catch(Exception e){
			log.error("EliminarReservaAction() - Error:"+e.getMessage(),e);			
			errors.add("CatWingsError",  new ActionMessage("errors.eliminant.reserva"));			
			return mapping.findForward("error");
		}finally{
			// The list is non-empty only when the catch ran, so a successful delete saves no
			// messages.
			if(!errors.isEmpty()){
				saveErrors(req, errors);
			}
		}
	}
}
