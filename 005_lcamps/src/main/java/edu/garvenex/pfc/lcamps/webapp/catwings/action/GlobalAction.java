/*
 * Base class for these actions: Struts calls execute, which hands its four arguments unchanged to
 * the subclass's doExecute and returns its forward. Since execute adds nothing else, any exception
 * a doExecute lets escape goes straight to Struts.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.action;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public abstract class GlobalAction extends Action {
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res)
		      throws Exception {
		
		return doExecute(mapping, form, req, res);		
	}
	
	protected abstract ActionForward doExecute(ActionMapping mapping, ActionForm form, HttpServletRequest req, HttpServletResponse res)
	      throws Exception;
}
