/*
 * Gathers the data that ReservaService.getInfoReserva returns about a booking: its code, outbound
 * and return flights, contact and passenger names. The fields have package access, so classes in
 * this package can read or write them without the accessors.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.pojo;

import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.VolVO;

import java.util.List;

public class ReservaInfoVO {

	String codiReserva;
	VolVO volAnada;
	/**
	 * volTornada stays null until setVolTornada is called.
	 */
	VolVO volTornada;
	ContacteVO contacte;
	List<String> nomsPassatgers;

	public String getCodiReserva() {
		return codiReserva;
	}
	public void setCodiReserva(String codiReserva) {
		this.codiReserva = codiReserva;
	}
	public VolVO getVolAnada() {
		return volAnada;
	}
	public void setVolAnada(VolVO volAnada) {
		this.volAnada = volAnada;
	}
	public VolVO getVolTornada() {
		return volTornada;
	}
	public void setVolTornada(VolVO volTornada) {
		this.volTornada = volTornada;
	}
	public ContacteVO getContacte() {
		return contacte;
	}
	public void setContacte(ContacteVO contacte) {
		this.contacte = contacte;
	}
	public List<String> getNomsPassatgers() {
		return nomsPassatgers;
	}
	public void setNomsPassatgers(List<String> nomsPassatgers) {
		this.nomsPassatgers = nomsPassatgers;
	}




}
