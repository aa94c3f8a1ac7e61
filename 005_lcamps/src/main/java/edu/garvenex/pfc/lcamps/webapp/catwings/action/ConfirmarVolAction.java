/*
 * Only logs and forwards to "ok"; it reads no form data and sets no attributes, and the catch also
 * forwards to "ok", so every path shows the same view.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class ConfirmarVolAction extends GlobalAction {
	
	private static final Logger log = Logger.getLogger(ConfirmarVolAction.class);

	@Override
	protected ActionForward doExecute(ActionMapping mapping, ActionForm form, HttpServletRequest req,
			HttpServletResponse res) throws Exception {
		try{			
			log.debug("ConfirmarVolAction() - Inici");			
			
			//utilitzo el forward per passar parametres al jsp
			return mapping.findForward("ok");
			
		}catch(Exception e){
			log.error("ConfirmarVolAction() - Error:"+e.getMessage(),e);
			return mapping.findForward("ok");
		}
	}
}
