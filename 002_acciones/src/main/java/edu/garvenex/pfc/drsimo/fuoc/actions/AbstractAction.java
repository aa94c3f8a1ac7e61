package edu.garvenex.pfc.drsimo.fuoc.actions;

import edu.garvenex.pfc.drsimo.fuoc.core.CreadorContextos;
import edu.garvenex.pfc.drsimo.fuoc.exceptions.FUOCExcepcion;
import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Acción base del framework: prepara el contexto, valida y ejecuta la acción concreta.
 * Si la acción lanza una FUOCExcepcion, su mensaje queda en la sesión ('errores') y se
 * vuelve a la página de entrada ('input'); si no, se sigue al forward 'exito'.
 * 
 */
public abstract class AbstractAction extends Action {
	/** Fichero de mensajes que se deja en la sesión como 'lang'. */
	public static final String FICHERO_MENSAJES = "/mensajes.properties";

	public abstract void validar(CreadorContextos contexto, AbstractForm absForm) throws FUOCExcepcion;

	public abstract void ejecutar(CreadorContextos contexto, AbstractForm absForm) throws FUOCExcepcion;

	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		HttpSession sesion = request.getSession();
		if (sesion.getAttribute("lang") == null)
			sesion.setAttribute("lang", cargarMensajes());
		String verbose = getServlet().getServletContext().getInitParameter("isVerbose");
		request.setAttribute("isVerbose", Boolean.valueOf(verbose));

		CreadorContextos contexto = new CreadorContextos(request);
		try {
			validar(contexto, (AbstractForm) form);
			ejecutar(contexto, (AbstractForm) form);
		} catch (FUOCExcepcion e) {
			sesion.setAttribute("errores", e.getMessage());
			return mapping.getInputForward();
		}
		return mapping.findForward("exito");
	}

	private Properties cargarMensajes() throws IOException {
		Properties mensajes = new Properties();
		try (InputStream in = AbstractAction.class.getResourceAsStream(FICHERO_MENSAJES)) {
			mensajes.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		return mensajes;
	}
}
