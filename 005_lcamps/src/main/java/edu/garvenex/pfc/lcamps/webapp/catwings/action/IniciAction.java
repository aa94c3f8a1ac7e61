/*
 * Handles the entry request before the main form is shown. It only logs a debug message and
 * forwards to the "ok" mapping, with no other preparation.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Accio de nomes preparar els elements necessaris abans d'accedir al formulari principal.
 */
public class IniciAction extends GlobalAction {
	
	private static final Logger log = Logger.getLogger(IniciAction.class);

	@Override
	protected ActionForward doExecute(ActionMapping mapping, ActionForm form, 
			                          HttpServletRequest req, HttpServletResponse res) throws Exception {
		
    	try {
    		log.debug("IniciAction() - Inici");
    		
    	return mapping.findForward("ok");
    	} catch (Exception e) {
    		log.error("IniciAction() - Error:"+e.getMessage(), e);
    	}
		// Reached only when the try block throws. The error is logged and the same "ok" forward is
		// returned, so the start page is shown whether or not an error occurred.
		return mapping.findForward("ok");
	}
}
