/*
 * Carries one flight query, and the booking data built on it, as a mutable bean with a getter and
 * setter per field and no logic of its own. VolService.getInfoLlistatVols and getInfoVols take it
 * as search input, and ReservaService.createReserva takes it to create a booking. Setters store
 * the given values and references without copying or checking them, so the caller and this object
 * share the same lists and nested objects.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.pojo;

import java.util.List;

public class ConsultaVO {

	private int tipusViatge;
	private String aeroportSortida;
	private String aeroportArribada;
	/**
	 * Both dates are kept as plain strings, and nothing here parses them; any format rule belongs
	 * to the code that reads them.
	 */
	private String dataSortida;
	private String dataTornada;
	/**
	 * The three counts are separate from the adults, nens and infants lists below, and nothing
	 * here keeps a count equal to its list's size.
	 */
	private int numAdults;
	private int numNens;
	private int numInfants;
	/**
	 * Until a setter runs, int fields stay 0 and object fields stay null, so readers must treat 0
	 * and null as unset.
	 */
	private int numVolAnada;
	private int numVolTornada;
	/**
	 * preuFinal is a whole int, whereas ReservaService.getPreuReservaRetornar returns a double, so
	 * convert explicitly when the two are compared.
	 */
	private int preuFinal;

	private List<AdultVO> adults;
	private List<NenVO> nens;
	private List<InfantVO> infants;
	private ContacteVO contacte;
	private PagamentVO pagament;

	public int getTipusViatge() {
		return tipusViatge;
	}

	public void setTipusViatge(int tipusViatge) {
		this.tipusViatge = tipusViatge;
	}

	public String getAeroportSortida() {
		return aeroportSortida;
	}

	public void setAeroportSortida(String aeroportSortida) {
		this.aeroportSortida = aeroportSortida;
	}

	public String getAeroportArribada() {
		return aeroportArribada;
	}

	public void setAeroportArribada(String aeroportArribada) {
		this.aeroportArribada = aeroportArribada;
	}

	public String getDataSortida() {
		return dataSortida;
	}

	public void setDataSortida(String dataSortida) {
		this.dataSortida = dataSortida;
	}

	public String getDataTornada() {
		return dataTornada;
	}

	public void setDataTornada(String dataTornada) {
		this.dataTornada = dataTornada;
	}

	public int getNumAdults() {
		return numAdults;
	}

	public void setNumAdults(int numAdults) {
		this.numAdults = numAdults;
	}

	public int getNumNens() {
		return numNens;
	}

	public void setNumNens(int numNens) {
		this.numNens = numNens;
	}

	public int getNumInfants() {
		return numInfants;
	}

	public void setNumInfants(int numInfants) {
		this.numInfants = numInfants;
	}

	public void setNumVolAnada(int numVolAnada) {
		this.numVolAnada = numVolAnada;
	}

	public int getNumVolAnada() {
		return numVolAnada;
	}

	public void setNumVolTornada(int numVolTornada) {
		this.numVolTornada = numVolTornada;
	}

	public int getNumVolTornada() {
		return numVolTornada;
	}

	public void setPreuFinal(int preuFinal) {
		this.preuFinal = preuFinal;
	}

	public int getPreuFinal() {
		return preuFinal;
	}

	public List<AdultVO> getAdults() {
		return adults;
	}

	public void setAdults(List<AdultVO> adults) {
		this.adults = adults;
	}

	public List<NenVO> getNens() {
		return nens;
	}

	public void setNens(List<NenVO> nens) {
		this.nens = nens;
	}

	public List<InfantVO> getInfants() {
		return infants;
	}

	public void setInfants(List<InfantVO> infants) {
		this.infants = infants;
	}

	public ContacteVO getContacte() {
		return contacte;
	}

	public void setContacte(ContacteVO contacte) {
		this.contacte = contacte;
	}

	
	public void setPagament(PagamentVO pagament) {
		this.pagament = pagament;
	}

	public PagamentVO getPagament() {
		return pagament;
	}



}
