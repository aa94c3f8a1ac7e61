/*
 * Persists administrators in their own table and fixes the user type given to Usuario to "A"
 * (ConstantesNegocio.USUARIO_ADMINISTRADOR).
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import javax.persistence.Entity;
import javax.persistence.Table;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;

@Entity
@Table(name="Administrador")
public class Administrador extends Usuario {
	
	// Constructor
	public Administrador() {
		super(ConstantesNegocio.USUARIO_ADMINISTRADOR);
	}

}
