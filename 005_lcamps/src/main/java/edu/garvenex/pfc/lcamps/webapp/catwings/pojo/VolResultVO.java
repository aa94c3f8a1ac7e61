/*
 * Pairs the outbound and return flight lists that VolService.getInfoLlistatVols and getInfoVols
 * return; both lists have package access and are null until set.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.pojo;

import edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity.VolVO;

import java.util.List;

public class VolResultVO {

	List<VolVO> volsAnada;
	List<VolVO> volsTornada;

	public List<VolVO> getVolsAnada() {
		return volsAnada;
	}
	public void setVolsAnada(List<VolVO> volsAnada) {
		this.volsAnada = volsAnada;
	}
	public List<VolVO> getVolsTornada() {
		return volsTornada;
	}
	public void setVolsTornada(List<VolVO> volsTornada) {
		this.volsTornada = volsTornada;
	}

}
