package edu.garvenex.pfc.lcamps.webapp.catwings.form;

/**
 * Formulari de seleccio de vols: les dades del buscador i els numeros de vol triats
 * d'anada (svolan) i de tornada (svoltor).
 */
public class SeleccioVolForm extends BuscadorForm {

	private static final long serialVersionUID = 1L;

	private int svolan;
	private int svoltor;

	public int getSvolan() {
		return svolan;
	}

	public void setSvolan(int svolan) {
		this.svolan = svolan;
	}

	public int getSvoltor() {
		return svoltor;
	}

	public void setSvoltor(int svoltor) {
		this.svoltor = svoltor;
	}

}
