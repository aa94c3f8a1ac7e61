/*
 * Carries one row of the vol table as a serializable bean with ten package-private fields. The
 * ten-argument constructor or the setters populate it, and getters annotated with column name, SQL
 * type and nullable flag read it. All nine non-identifier columns are declared "NO", so each value
 * is expected when a row is written, although no check here enforces it. Sortida and arribada are
 * each split into separate data and hora strings, each its own VARCHAR column.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.entity;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;

import java.io.Serializable;

@Entity
@Table(name="vol")
public class VolVO implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Matches the ten instance fields and constructor parameters; keep it equal when columns
	 * change.
	 */
	public static int numFields = 10;
	
	Integer id;
	
	Integer numVol;
	
	String origen;
	
	String desti;
	
	String horaSortida;
	
	String dataSortida;
	
	String horaArribada;
	
	String dataArribada;
	
	Integer numPlaces;
	
	Integer preuVol;
	
	public VolVO() {

	}

	/**
	 * Takes the four time strings in the order horaSortida, dataSortida, horaArribada,
	 * dataArribada, so the hour comes before the date for each. Swapping them still compiles
	 * because all four are String.
	 */
	public VolVO(Integer id, Integer numVol, String origen, String desti, String horaSortida, String dataSortida,
			String horaArribada, String dataArribada, Integer numPlaces, Integer preuVol) {
		super();
		this.id = id;
		this.numVol = numVol;
		this.origen = origen;
		this.desti = desti;
		this.horaSortida = horaSortida;
		this.dataSortida = dataSortida;
		this.horaArribada = horaArribada;
		this.dataArribada = dataArribada;
		this.numPlaces = numPlaces;
		this.preuVol = preuVol;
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

	public void setNumVol(Integer numVol) {
		this.numVol = numVol;
	}

	/**
	 * numVol is its own SMALLINT column, distinct from the ID key; nothing here ties the two
	 * together.
	 */
	@Column(
			name		= "NUM_VOL",
			type		= "SMALLINT",
			nullable	= "NO")
	public Integer getNumVol() {
		return numVol;
	}

	public void setOrigen(String origen) {
		this.origen = origen;
	}

	/**
	 * origen and desti are held as plain VARCHAR strings with no reference annotation.
	 */
	@Column(
			name		= "ORIGEN",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getOrigen() {
		return origen;
	}

	public void setDesti(String desti) {
		this.desti = desti;
	}

	@Column(
			name		= "DESTI",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getDesti() {
		return desti;
	}

	public void setHoraSortida(String horaSortida) {
		this.horaSortida = horaSortida;
	}

	@Column(
			name		= "HORA_SORTIDA",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getHoraSortida() {
		return horaSortida;
	}

	public void setDataSortida(String dataSortida) {
		this.dataSortida = dataSortida;
	}

	@Column(
			name		= "DATA_SORTIDA",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getDataSortida() {
		return dataSortida;
	}

	public void setHoraArribada(String horaArribada) {
		this.horaArribada = horaArribada;
	}

	@Column(
			name		= "HORA_ARRIBADA",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getHoraArribada() {
		return horaArribada;
	}

	public void setDataArribada(String dataArribada) {
		this.dataArribada = dataArribada;
	}

	@Column(
			name		= "DATA_ARRIBADA",
			type		= "VARCHAR",
			nullable	= "NO")
	public String getDataArribada() {
		return dataArribada;
	}

	public void setNumPlaces(Integer numPlaces) {
		this.numPlaces = numPlaces;
	}

	@Column(
			name		= "NUM_PLACES",
			type		= "SMALLINT",
			nullable	= "NO")
	public Integer getNumPlaces() {
		return numPlaces;
	}

	public void setPreuVol(Integer preuVol) {
		this.preuVol = preuVol;
	}

	/**
	 * preuVol is a whole number declared SMALLINT, so this field cannot hold a fractional amount.
	 */
	@Column(
			name		= "PREU_VOL",
			type		= "SMALLINT",
			nullable	= "NO")
	public Integer getPreuVol() {
		return preuVol;
	}

	@Override
	public String toString() {
		return "VolVO [id=" + id + ", numVol=" + numVol + ", origen=" + origen + ", desti=" + desti + ", horaSortida="
				+ horaSortida + ", dataSortida=" + dataSortida + ", horaArribada=" + horaArribada + ", dataArribada="
				+ dataArribada + ", numPlaces=" + numPlaces + ", preuVol=" + preuVol + "]";
	}
	
}
