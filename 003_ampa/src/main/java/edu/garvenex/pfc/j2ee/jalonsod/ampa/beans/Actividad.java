/*
 * JPA entity for the Actividad table. Its scalar columns map through the getter/setter pairs, and
 * its periods load as a one-to-many collection whose foreign key is owned by the idActividad
 * property of PeriodoActividad. Because @Id sits on a getter, the provider uses property access,
 * so each persisted value passes through these accessors rather than the fields.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.beans;

import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name="Actividad")
public class Actividad {

	// Propiedades
	private int idActividad;
	private String nombre;
	private String descripcionLarga;
	/**
	 * Flag text: ConstantesNegocio defines "S" and "N" for whether the activity needs validation.
	 */
	private String requiereValidar;
	/**
	 * Boxed types let these columns hold null, unlike the int key.
	 */
	private Double cuotaEstandar;
	private Integer plazasDisponibles;
	private String paraAlumnos;
	private String paraPadres;
	// Relaciones
	private List<PeriodoActividad> periodos;
	
	// Constructores
	public Actividad() {
		
	}
	
	/**
	 * Leaves idActividad at 0 and periodos null; the identity column assigns the key on insert.
	 */
	public Actividad(String nombre, String descripcionLarga,
			String requiereValidar, Double cuotaEstandar,
			Integer plazasDisponibles, String paraAlumnos, String paraPadres) {
		this.nombre = nombre;
		this.descripcionLarga = descripcionLarga;
		this.requiereValidar = requiereValidar;
		this.cuotaEstandar = cuotaEstandar;
		this.plazasDisponibles = plazasDisponibles;
		this.paraAlumnos = paraAlumnos;
		this.paraPadres = paraPadres;
	}
	
	// Getters & Setters
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	public int getIdActividad() {
		return idActividad;
	}

	public void setIdActividad(int idActividad) {
		this.idActividad = idActividad;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getDescripcionLarga() {
		return descripcionLarga;
	}

	public void setDescripcionLarga(String descripcionLarga) {
		this.descripcionLarga = descripcionLarga;
	}

	public String getRequiereValidar() {
		return requiereValidar;
	}

	public void setRequiereValidar(String requiereValidar) {
		this.requiereValidar = requiereValidar;
	}

	public Double getCuotaEstandar() {
		return cuotaEstandar;
	}

	public void setCuotaEstandar(Double cuotaEstandar) {
		this.cuotaEstandar = cuotaEstandar;
	}

	public Integer getPlazasDisponibles() {
		return plazasDisponibles;
	}

	public void setPlazasDisponibles(Integer plazasDisponibles) {
		this.plazasDisponibles = plazasDisponibles;
	}

	public String getParaAlumnos() {
		return paraAlumnos;
	}

	public void setParaAlumnos(String paraAlumnos) {
		this.paraAlumnos = paraAlumnos;
	}

	public String getParaPadres() {
		return paraPadres;
	}

	public void setParaPadres(String paraPadres) {
		this.paraPadres = paraPadres;
	}
	
	/**
	 * Cascade ALL carries persist, merge, remove and refresh from the activity to its periods, so
	 * removing an activity through the provider removes its PeriodoActividad rows as well.
	 */
	@OneToMany(mappedBy="idActividad", cascade=CascadeType.ALL)
	public List<PeriodoActividad> getPeriodos() {
		return periodos;
	}

	public void setPeriodos(List<PeriodoActividad> periodos) {
		this.periodos = periodos;
	}

}
