/*
 * Holds one flight record and maps it to the "vol" table. The mapping annotations sit on the
 * getters, not on the fields. Each Column getter gives a column name, SQL type and nullability,
 * while getId is marked as the identifier with a sequence. Every getter has a matching setter. The
 * test program uses these setters to build rows to insert and search objects that set only some
 * properties.
 */
package test.exemple.beans.catwings;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Sequence;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Table;

import java.io.Serializable;

@Entity
@Table(name="vol")
public class VolVO implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Equals the ten properties declared below, id included, so it must be changed by hand
	 * whenever a property is added or removed.
	 */
	public static int numFields = 10;
	
	/**
	 * Wrapper types let any property stay null, which is how a search object that sets only id
	 * leaves the others unset.
	 */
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
	
	public VolVO(){
		//default constructor
	}
	
	/**
	 * Arguments follow the field order exactly. Several are adjacent Strings, so swapping, for
	 * example, a time and a date still compiles.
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
	
	public void setId(Integer id){
		this.id = id;
	}
	
	/**
	 * Only the identifier uses Id and Sequence. Every other getter uses Column with nullable "NO".
	 */
	@Id(name="ID", type="SMALLINT")
	@Sequence
	public Integer getId(){
		return id;
	}

	public void setNumVol(Integer numVol){
		this.numVol = numVol;
	}
	
	@Column(name="NUM_VOL", type="SMALLINT", nullable="NO")
	public Integer getNumVol(){
		return numVol;
	}
	
	public void setOrigen(String origen){
		this.origen = origen;
	}
	
	@Column(name="ORIGEN", type="VARCHAR", nullable="NO")
	public String getOrigen(){
		return origen;
	}
	
	public void setDesti(String desti){
		this.desti = desti;
	}
	
	@Column(name="DESTI", type="VARCHAR", nullable="NO")
	public String getDesti(){
		return desti;
	}
	
	public void setHoraSortida(String horaSortida){
		this.horaSortida = horaSortida;
	}
	
	@Column(name="HORA_SORTIDA", type="VARCHAR", nullable="NO")
	public String getHoraSortida(){
		return horaSortida;
	}
	
	public void setDataSortida(String dataSortida){
		this.dataSortida = dataSortida;
	}
	
	/**
	 * Dates and times are kept as VARCHAR text, such as "18:00", and no format is checked here.
	 */
	@Column(name="DATA_SORTIDA", type="VARCHAR", nullable="NO")
	public String getDataSortida(){
		return dataSortida;
	}
	
	public void setHoraArribada(String horaArribada){
		this.horaArribada = horaArribada;
	}
	
	@Column(name="HORA_ARRIBADA", type="VARCHAR", nullable="NO")
	public String getHoraArribada(){
		return horaArribada;
	}
	
	public void setDataArribada(String dataArribada){
		this.dataArribada = dataArribada;
	}
	
	@Column(name="DATA_ARRIBADA", type="VARCHAR", nullable="NO")
	public String getDataArribada(){
		return dataArribada;
	}

	public void setNumPlaces(Integer numPlaces){
		this.numPlaces = numPlaces;
	}
	
	@Column(name="NUM_PLACES", type="SMALLINT", nullable="NO")
	public Integer getNumPlaces(){
		return numPlaces;
	}
	
	public void setPreuVol(Integer preuVol){
		this.preuVol = preuVol;
	}
	
	/**
	 * The price is a whole number mapped to SMALLINT, as in the test's value 50.
	 */
	@Column(name="PREU_VOL", type="SMALLINT", nullable="NO")
	public Integer getPreuVol(){
		return preuVol;
	}
	
	/**
	 * Prints every field in declaration order. Unset fields show as null, so a new VolVO() prints
	 * id=null and null for the other nine fields.
	 */
	@Override
	public String toString() {
		return "VolVO [id=" + id + ", numVol=" + numVol + ", origen=" + origen + ", desti=" + desti + ", horaSortida="
				+ horaSortida + ", dataSortida=" + dataSortida + ", horaArribada=" + horaArribada + ", dataArribada="
				+ dataArribada + ", numPlaces=" + numPlaces + ", preuVol=" + preuVol + "]";
	}
}
