package edu.garvenex.pfc.drsimo.ccuoc.forms;

import edu.garvenex.pfc.drsimo.fuoc.forms.AbstractForm;

/**
 * Id del Usuario sobre el que se actúa.
 * 
 */
public class IdUsuarioForm extends AbstractForm {
	private static final long serialVersionUID = 1L;
	private Integer idUsuario;

	public Integer getIdUsuario() {
		return idUsuario;
	}

	public void setIdUsuario(Integer idUsuario) {
		this.idUsuario = idUsuario;
	}
}
