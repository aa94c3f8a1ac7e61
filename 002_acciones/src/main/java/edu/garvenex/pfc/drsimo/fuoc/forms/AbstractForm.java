package edu.garvenex.pfc.drsimo.fuoc.forms;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.apache.struts.action.ActionForm;

/**
 * Formulario base de las acciones del framework.
 * 
 */
public abstract class AbstractForm extends ActionForm {
	private static final long serialVersionUID = 1L;

	/**
	 * Devuelve los atributos del formulario y sus valores, para las trazas.
	 */
	public String getAtributos() {
		StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append(" [");
		for (Field campo : getClass().getDeclaredFields()) {
			if (Modifier.isStatic(campo.getModifiers()))
				continue;
			campo.setAccessible(true);
			try {
				sb.append(campo.getName()).append("=").append(campo.get(this)).append("; ");
			} catch (IllegalAccessException e) {
				sb.append(campo.getName()).append("=?; ");
			}
		}
		return sb.append("]").toString();
	}
}
