package edu.garvenex.pfc.lcamps.webapp.catwings.pojo;

/**
 * Dades d'un passatger infant: les d'un nen i l'adult amb qui viatja (viatgeAmb).
 */
public class InfantVO extends NenVO {

	private String viatgeAmb;

	public String getViatgeAmb() {
		return viatgeAmb;
	}

	public void setViatgeAmb(String viatgeAmb) {
		this.viatgeAmb = viatgeAmb;
	}

}
