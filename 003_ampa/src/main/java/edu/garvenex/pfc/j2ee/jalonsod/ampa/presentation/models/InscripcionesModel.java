/*
 * Backs a member's activity enrolment pages: the list of the member's parent and pupil enrolments,
 * removing one of them, and the two-step sign-up form. Each run method first reads the logged-in
 * member from the request data through UtilesModelos. It then calls SociosAS or ActividadesAS and
 * records the outcome in resultado and operacion for the view. It returns "OK", "ERROR" or
 * "CANCEL". runAltaConfirm loops up to numPadres and numAlumnos, which only loadFormAlta fills, so
 * it expects runAltaForm to have run on the same instance first.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Actividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Alumno;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.AlumnoActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Padre;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PadreActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PeriodoActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.ActividadesAS;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SociosAS;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.MTPUtils;
import edu.garvenex.pfc.j2ee.jalonsod.mtp.request.RequestData;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public class InscripcionesModel {

	private static final Logger logger = Logger.getLogger(MTPUtils.getPackageName());

	/**
	 * Target identifiers, set through the setters before a run method reads them; for a removal,
	 * exactly one of idPadre and idAlumno is expected (see validateBaja).
	 */
	private Integer idActividad;
	private Integer idPadre;
	private Integer idAlumno;

	/**
	 * Filled by loadInscripciones and left null when the service returns null.
	 */
	private List<PadreActividad> inscripcionesPadres;
	private List<AlumnoActividad> inscripcionesAlumnos;
	private List<Actividad> actividadesActivas;

	/**
	 * Outcome of the last operation for the view; operacion is "LIST", "DELETE" or "INSERT", or
	 * null after a cancelled sign-up.
	 */
	private boolean resultado = false;
	private String operacion = null;

	private List<Padre> padres;
	/**
	 * Size of padres, or 0 when padres is null; it bounds the idPadreN parameters read by
	 * runAltaConfirm.
	 */
	private Integer numPadres;

	private List<Alumno> alumnos;
	private Integer numAlumnos;

	private Actividad actividad;
	private List<PeriodoActividad> periodos;

	/**
	 * Reassigned at the start of every public run method, so the service calls below always use
	 * the member from the current request.
	 */
	Socio socio = null;

	public String runList(RequestData requestData) {
		socio = UtilesModelos.getSocio(requestData);
		operacion = "LIST";
		if (loadInscripciones()) {
			return "OK";
		} else {
			return "ERROR";
		}

	}

	/**
	 * True only when exactly one id is set. For example, idPadre 3 with idAlumno null passes, but
	 * both set or both null fail. runBaja relies on this because it branches on idPadre alone.
	 */
	public boolean validateBaja() {
		if ((idPadre != null && idAlumno != null) || (idPadre == null && idAlumno == null)) {
			return false;

		}
		return true;
	}

	public String runBaja(RequestData requestData) {
		socio = UtilesModelos.getSocio(requestData);
		operacion = "DELETE";
		boolean result = false;
		// Si resulta null idPadre es porque el socio ha seleccionado baja de
		// alumno.
		if (idPadre != null) {
			result = new SociosAS().eliminarPadreActividad(socio.getUsuario(), idPadre, idActividad);
		} else {
			// Si resulta null idAlumno es porque el socio ha seleccionado baja
			// de padre.
			result = new SociosAS().eliminarAlumnoActividad(socio.getUsuario(), idAlumno, idActividad);
		}

		// resultado carries the removal outcome, since the return value below reflects only the
		// reload.
		if (result) {
			resultado = true;
		} else {
			resultado = false;
		}

		// The list is reloaded even after a failed removal, so the page always shows current
		// enrolments.
		if (loadInscripciones()) {
			return "OK";
		} else {
			return "ERROR";
		}
	}

	// Las siguientes funciones implementan el caso de uso para el alta de una
	// actividad por parte de un socio (en nombre propio y/o de sus hijos)
	public String runAltaForm(RequestData requestData) {
		socio = UtilesModelos.getSocio(requestData);
		if (loadFormAlta()) {
			return "OK";
		} else {
			return "ERROR";
		}

	}

	/**
	 * A "Submit" value of "Cancel" reloads the list without enrolling. Otherwise the ticked ids
	 * are read from idPadre1..idPadreN and idAlumno1..idAlumnoN, and a missing parameter counts as
	 * unticked. Example: with numPadres 2 and only idPadre2="7" sent, idPadres becomes [7].
	 */
	public String runAltaConfirm(RequestData requestData) {
		socio = UtilesModelos.getSocio(requestData);
		String tipoSubmit = requestData.getRequestParameter("Submit");
		if (tipoSubmit.equals("Cancel")) {
			loadInscripciones();
			operacion = null;
			return "CANCEL";
		}
		operacion = "INSERT";
		resultado = true;
		ArrayList<Integer> idPadres = new ArrayList<Integer>();
		ArrayList<Integer> idAlumnos = new ArrayList<Integer>();

		for (int i = 1; i <= numPadres; i++) {
			String sidPadre = requestData.getRequestParameter("idPadre" + i);
			if (sidPadre != null) {
				try {
					Integer idPadre = Integer.parseInt(sidPadre);
					idPadres.add(idPadre);
				} catch (NumberFormatException e) {
					// A non-numeric id marks failure and ends this loop. The pupil loop still
					// runs, but crearInscripciones is skipped because resultado is false.
					resultado = false;
					logger.warning("Error conviritiendo idPadre " + sidPadre + " a Integer.");
					e.printStackTrace();
					break;
				}
			}
		}

		for (int i = 1; i <= numAlumnos; i++) {
			String sidAlumno = requestData.getRequestParameter("idAlumno" + i);
			if (sidAlumno != null) {
				try {
					Integer idAlumno = Integer.parseInt(sidAlumno);
					idAlumnos.add(idAlumno);
				} catch (NumberFormatException e) {
					resultado = false;
					logger.warning("Error conviritiendo idAlumnno " + sidAlumno + " a Integer.");
					e.printStackTrace();
					break;
				}
			}
		}

		if (resultado) {
			resultado = new SociosAS().crearInscripciones(socio.getUsuario(), idActividad, idPadres, idAlumnos);
		}

		// "OK" is returned whatever the outcome; the view reads resultado to tell success from
		// failure.
		loadInscripciones();
		return "OK";
	}

	/**
	 * Loads the member's parents and pupils, plus the activity and its active periods for
	 * idActividad. Success depends only on the two lists being non-null, so actividad and periodos
	 * may still be null.
	 */
	private boolean loadFormAlta() {

		padres = new SociosAS().getPadres(socio);
		numPadres = padres != null ? padres.size() : 0;

		alumnos = new SociosAS().getAlumnos(socio);
		numAlumnos = alumnos != null ? alumnos.size() : 0;

		actividad = new ActividadesAS().getActividad(idActividad);

		periodos = new ActividadesAS().getPeriodosActivos(idActividad);

		if (padres != null && alumnos != null)
			return true;
		else
			return false;
	}

	/**
	 * Also called after each operation to refresh the page data. Returns true only if both
	 * enrolment lists are non-null; the active-activity list is not checked.
	 */
	public boolean loadInscripciones() {
		setInscripcionesPadres(new SociosAS().getInscripcionesPadres(socio));
		setInscripcionesAlumnos(new SociosAS().getInscripcionesAlumnos(socio));
		setActividadesActivas(new ActividadesAS().getActividadesActivas());
		if (getInscripcionesAlumnos() != null && getInscripcionesPadres() != null)
			return true;
		else
			return false;
	}

	public List<PadreActividad> getInscripcionesPadres() {
		return inscripcionesPadres;
	}

	public void setInscripcionesPadres(List<PadreActividad> inscripcionesPadres) {
		this.inscripcionesPadres = inscripcionesPadres;
	}

	public List<AlumnoActividad> getInscripcionesAlumnos() {
		return inscripcionesAlumnos;
	}

	public void setInscripcionesAlumnos(List<AlumnoActividad> inscripcionesAlumnos) {
		this.inscripcionesAlumnos = inscripcionesAlumnos;
	}

	public Integer getIdActividad() {
		return idActividad;
	}

	public void setIdActividad(Integer idActividad) {
		this.idActividad = idActividad;
	}

	public Integer getIdPadre() {
		return idPadre;
	}

	public void setIdPadre(Integer idPadre) {
		this.idPadre = idPadre;
	}

	public Integer getIdAlumno() {
		return idAlumno;
	}

	public void setIdAlumno(Integer idAlumno) {
		this.idAlumno = idAlumno;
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

	public List<Actividad> getActividadesActivas() {
		return actividadesActivas;
	}

	public void setActividadesActivas(List<Actividad> actividadesActivas) {
		this.actividadesActivas = actividadesActivas;
	}

	public List<Padre> getPadres() {
		return padres;
	}

	public void setPadres(List<Padre> padres) {
		this.padres = padres;
	}

	public List<Alumno> getAlumnos() {
		return alumnos;
	}

	public void setAlumnos(List<Alumno> alumnos) {
		this.alumnos = alumnos;
	}

	public Actividad getActividad() {
		return actividad;
	}

	public void setActividad(Actividad actividad) {
		this.actividad = actividad;
	}

	public Integer getNumPadres() {
		return numPadres;
	}

	public void setNumPadres(Integer numPadres) {
		this.numPadres = numPadres;
	}

	public Integer getNumAlumnos() {
		return numAlumnos;
	}

	public void setNumAlumnos(Integer numAlumnos) {
		this.numAlumnos = numAlumnos;
	}

	public List<PeriodoActividad> getPeriodos() {
		return periodos;
	}

	public void setPeriodos(List<PeriodoActividad> periodos) {
		this.periodos = periodos;
	}

}
