/*
 * Backs the administrator pages over members: list, view one member, delete one, and end-of-year
 * invalidation. usuario must be set before runFicha or runBaja. Each operation records operacion
 * and resultado for the view, and no request data is used.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SociosAS;

import java.util.List;

public class SociosAdminModel {
		
	private List<Socio> socios;
	private boolean resultado = false;
	private String operacion = null;
	private String usuario;
	private Socio socio;
	private int numSociosInvalidados;
	
	/**
	 * resultado holds the delete outcome. The list is reloaded regardless, so the return value
	 * reflects only the reload.
	 */
	public String runBaja(){
		operacion = "DELETE";
		resultado = new SociosAS().eliminarSocio(usuario);
		if (loadSocios()){
			return "OK" ;
		}else{
			return "ERROR";
		}
	}
	
	public String runFicha(){
		operacion = "SELECT";
		socio =  new SociosAS().getSocio(usuario);
		resultado = (socio != null);
		if (socio != null){
			return "OK";
		}else{
			return "ERROR";
		}
	}
	
	/**
	 * invalidarSocios returns the affected row count, and a negative count is taken as failure.
	 * For example, 5 gives numSociosInvalidados 5 and resultado true, while -1 gives 0 and false.
	 * "OK" is returned in both cases.
	 */
	public String runFinCurso(){
		operacion = "UPDATE";
		int filasAfectadas = new SociosAS().invalidarSocios();
		if (filasAfectadas >= 0){
			numSociosInvalidados = filasAfectadas;
			resultado = true;			
			return "OK";
		}else{
			numSociosInvalidados = 0;
			resultado = false;
			return "OK";
		}
	}
	
	public String runList(){
		if (loadSocios()){
			return "OK" ;
		}else{
			return "ERROR";
		}
	}
	
	/**
	 * Returns true for any non-null list, including an empty one.
	 */
	public boolean loadSocios(){
		socios = new SociosAS().getSocios();
		if (socios != null){
			return true;
		}else {
			return false;
		}
	}

	public List<Socio> getSocios() {
		return socios;
	}

	public void setSocios(List<Socio> socios) {
		this.socios = socios;
	}

	public boolean isResultado() {
		return resultado;
	}

	public void setResultado(boolean resultado) {
		this.resultado = resultado;
	}

	public String getOperacion() {
		return operacion;
	}

	public void setOperacion(String operacion) {
		this.operacion = operacion;
	}

	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public Socio getSocio() {
		return socio;
	}

	public void setSocio(Socio socio) {
		this.socio = socio;
	}

	public int getNumSociosInvalidados() {
		return numSociosInvalidados;
	}

	public void setNumSociosInvalidados(int numSociosInvalidados) {
		this.numSociosInvalidados = numSociosInvalidados;
	}	
	
}
