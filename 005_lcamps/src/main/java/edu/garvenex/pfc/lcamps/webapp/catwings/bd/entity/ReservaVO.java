/*
 * Represents one row of the reserva table as a serializable bean of seven package-private fields.
 * The seven-argument constructor or the setters fill it, and annotated getters declare each
 * column. Every column is declared non-nullable except VOL_TORNADA, so volTornada is the one value
 * a row may omit. passatger is held as a VARCHAR string rather than an integer, and pagada as a
 * Boolean mapped to BIT.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;

import java.io.Serializable;

@Entity
@Table(name="reserva")
public class ReservaVO implements Serializable  {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Equals the seven fields and constructor parameters and must be updated by hand along with
	 * them.
	 */
	public static int numFields = 7;
	
	Integer id;
	
	String codiReserva;
	
	Integer volAnada;
	
	Integer volTornada;
	
	String passatger;
	
	Integer places;
	
	Boolean pagada;
	
	public ReservaVO() {

	}

	public ReservaVO(Integer id, String codi_reserva, Integer vol_anada, Integer vol_tornada, String passatger,
			Integer places, Boolean pagada) {
		super();
		this.id = id;
		this.codiReserva = codi_reserva;
		this.volAnada = vol_anada;
		this.volTornada = vol_tornada;
		this.passatger = passatger;
		this.places = places;
		this.pagada = pagada;
	}

	public void setId(Integer id) {
		this.id = id;
	}
	
	@Id(
			name		= "ID",
			type		= "SMALLINT")
	@Sequence		
	public Integer getId() {
		return id;
	}

	public void setCodiReserva(String codi_reserva) {
		this.codiReserva = codi_reserva;
	}

	@Column(
			name		= "CODI_RESERVA",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getCodiReserva() {
		return codiReserva;
	}

	public void setVolAnada(Integer vol_anada) {
		this.volAnada = vol_anada;
	}

	@Column(
			name		= "VOL_ANADA",
			type		= "INT",
			nullable	= "NO")
	public Integer getVolAnada() {
		return volAnada;
	}

	public void setVolTornada(Integer vol_tornada) {
		this.volTornada = vol_tornada;
	}

	@Column(
			name		= "VOL_TORNADA",
			type		= "INT",
			nullable	= "SI")
	public Integer getVolTornada() {
		return volTornada;
	}

	public void setPassatger(String passatger) {
		this.passatger = passatger;
	}

	@Column(
			name		= "PASSATGER",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getPassatger() {
		return passatger;
	}

	public void setPlaces(Integer places) {
		this.places = places;
	}

	/**
	 * Declared SMALLINT while the field is Integer; nothing here narrows or range-checks the
	 * value.
	 */
	@Column(
			name		= "PLACES",
			type		= "SMALLINT",
			nullable	= "NO")
	public Integer getPlaces() {
		return places;
	}

	public void setPagada(Boolean pagada) {
		this.pagada = pagada;
	}

	/**
	 * As a boxed Boolean it can be true, false or null in memory even though the column is
	 * declared non-nullable; the no-arg constructor starts it at null.
	 */
	@Column(
			name		= "PAGADA",
			type		= "BIT",
			nullable	= "NO")
	public Boolean getPagada() {
		return pagada;
	}

	@Override
	public String toString() {
		return "ReservaVO [id=" + id + ", codiReserva=" + codiReserva + ", volAnada=" + volAnada + ", volTornada="
				+ volTornada + ", passatger=" + passatger + ", places=" + places + ", pagada=" + pagada + "]";
	}
	
	
	
	
}
