package edu.garvenex.pfc.lcamps.webapp.catwings.form;

import org.apache.struts.action.ActionForm;

/**
 * Formulari de consulta i cancel·lacio de reserves: codi de reserva (nconfirmacio), email del
 * contacte (nmail) i import a retornar (dinersretornar).
 */
public class ReservaForm extends ActionForm {

	private static final long serialVersionUID = 1L;

	private String nconfirmacio;
	private String nmail;
	private double dinersretornar;

	public String getNconfirmacio() {
		return nconfirmacio;
	}

	public void setNconfirmacio(String nconfirmacio) {
		this.nconfirmacio = nconfirmacio;
	}

	public String getNmail() {
		return nmail;
	}

	public void setNmail(String nmail) {
		this.nmail = nmail;
	}

	public double getDinersretornar() {
		return dinersretornar;
	}

	public void setDinersretornar(double dinersretornar) {
		this.dinersretornar = dinersretornar;
	}

}
