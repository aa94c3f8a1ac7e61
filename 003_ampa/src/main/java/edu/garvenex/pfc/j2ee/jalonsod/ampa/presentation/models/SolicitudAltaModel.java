/*
 * Holds the fields of a membership sign-up form as bean properties: the account (user, password,
 * address), up to two parents and up to six pupils. It then checks the fields and submits them.
 * validateConfirm decides whether the optional second parent and pupils two to six were filled in
 * and sets the matching hay* flags. runConfirm reads those flags to build the parent and pupil
 * lists and wraps them with user, password and address in a SolicitudSocio stamped with the
 * current date, which it hands to SolicitudAltaAS. validateConfirm must therefore run before
 * runConfirm on the same instance, unless the flags were set through their setters. Outcomes are
 * UtilesModelos result strings, and a caught exception is kept for later reading.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.presentation.models;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudAlumno;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudPadre;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.SolicitudSocio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS.SolicitudAltaAS;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SolicitudAltaModel {
	
	// Datos usuario
	private String usuario;
	/**
	 * Passed unchanged into the SolicitudSocio built by runConfirm.
	 */
	private String password;
	private String direccion;
	
	// Datos padres
	private String nombrePadre1;
	/**
	 * validateConfirm never checks the first parent's fields; runConfirm adds parent 1 whatever
	 * they hold, null included.
	 */
	private String apellidosPadre1;
	private String documentoPadre1;
	private String emailPadre1;
	private String telefonosPadre1;
	
	/**
	 * The second parent is optional: it counts as absent only when all five of these fields are
	 * null.
	 */
	private String nombrePadre2;
	private String apellidosPadre2;
	private String documentoPadre2;
	private String emailPadre2;
	private String telefonosPadre2;
	
	// Datos alumnos
	private String nombreAlumno1;
	private String apellidosAlumno1;
	private String cursoAlumno1;
	private Date fechaNacimientoAlumno1;
	
	/**
	 * Pupils two to six follow an all-or-nothing rule: all four fields null means absent, and any
	 * single field set makes all four required.
	 */
	private String nombreAlumno2;
	private String apellidosAlumno2;
	private String cursoAlumno2;
	private Date fechaNacimientoAlumno2;
	
	private String nombreAlumno3;
	private String apellidosAlumno3;
	private String cursoAlumno3;
	private Date fechaNacimientoAlumno3;
	
	private String nombreAlumno4;
	private String apellidosAlumno4;
	private String cursoAlumno4;
	private Date fechaNacimientoAlumno4;
	
	private String nombreAlumno5;
	private String apellidosAlumno5;
	private String cursoAlumno5;
	private Date fechaNacimientoAlumno5;
	
	private String nombreAlumno6;
	private String apellidosAlumno6;
	private String cursoAlumno6;
	private Date fechaNacimientoAlumno6;
	
	/**
	 * validateConfirm writes these flags and runConfirm reads them to decide which optional blocks
	 * go into the request.
	 */
	private boolean hayPadre2, hayAlumno2, hayAlumno3, hayAlumno4 , hayAlumno5 , hayAlumno6 ;
	
	// Exceptions
	private Exception excepcion = null;
	
	/**
	 * With every flag false, a fresh instance submits only parent 1 and pupil 1 until
	 * validateConfirm or a flag setter changes them.
	 */
	public SolicitudAltaModel() {
		
		this.hayPadre2 = false;
		
		this.hayAlumno2 = false;
		this.hayAlumno3 = false;
		this.hayAlumno4 = false;
		this.hayAlumno5 = false;
		this.hayAlumno6 = false;
	}

	
	/**
	 * Only shows the empty form; nothing is loaded or checked, and the result is always OK.
	 */
	public String runForm() {
		return UtilesModelos.RESULT_OK;
	}
	
	/**
	 * Checks the optional blocks in order and returns false at the first one that is only partly
	 * filled; flags for later blocks keep their previous values then. Example: pupil 3 with name,
	 * surname and course but a null date sets hayAlumno3 true, returns false, and pupils 4 to 6
	 * are not looked at. The checks compare with null only, so a field holding an empty string
	 * counts as filled.
	 */
	public  boolean validateConfirm() {
		
		// Email and phones count toward presence here, so a lone email marks the second parent as
		// present.
		if (this.nombrePadre2 == null && this.apellidosPadre2 == null && this.documentoPadre2 == null && this.emailPadre2 == null
			&& this.telefonosPadre2 == null)
			this.hayPadre2 = false;
		else {
			this.hayPadre2 = true;
			// Once present, the second parent needs name, surname and document, while email and
			// phones may stay null.
			if (this.nombrePadre2 == null || this.apellidosPadre2 == null || this.documentoPadre2 == null) {
				return false;
			}
		}
		
		// Unlike the second parent, a pupil block needs all four fields, the birth date included,
		// once any of them is set.
		if (this.nombreAlumno2 == null && this.apellidosAlumno2 == null && this.cursoAlumno2 == null && this.fechaNacimientoAlumno2 == null) {
			this.hayAlumno2 = false;
		}
		else {
			this.hayAlumno2 = true;
			if (this.nombreAlumno2 == null || this.apellidosAlumno2 == null || this.cursoAlumno2 == null || this.fechaNacimientoAlumno2 == null) {
				return false;
			}
		}
		
		if (this.nombreAlumno3 == null && this.apellidosAlumno3 == null && this.cursoAlumno3 == null && this.fechaNacimientoAlumno3 == null) {
			this.hayAlumno3 = false;
		}
		else {
			this.hayAlumno3 = true;
			if (this.nombreAlumno3 == null || this.apellidosAlumno3 == null || this.cursoAlumno3 == null || this.fechaNacimientoAlumno3 == null) {
				return false;
			}
		}
		
		if (this.nombreAlumno4 == null && this.apellidosAlumno4 == null && this.cursoAlumno4 == null && this.fechaNacimientoAlumno4 == null) {
			this.hayAlumno4 = false;
		}
		else {
			this.hayAlumno4 = true;
			if (this.nombreAlumno4 == null || this.apellidosAlumno4 == null || this.cursoAlumno4 == null || this.fechaNacimientoAlumno4 == null) {
				return false;
			}
		}
		
		if (this.nombreAlumno5 == null && this.apellidosAlumno5 == null && this.cursoAlumno5 == null && this.fechaNacimientoAlumno5 == null) {
			this.hayAlumno5 = false;
		}
		else {
			this.hayAlumno5 = true;
			if (this.nombreAlumno5 == null || this.apellidosAlumno5 == null || this.cursoAlumno5 == null || this.fechaNacimientoAlumno5 == null) {
				return false;
			}
		}
		
		// Last optional block; reaching the final return means every block that was started is
		// complete.
		if (this.nombreAlumno6 == null && this.apellidosAlumno6 == null && this.cursoAlumno6 == null && this.fechaNacimientoAlumno6 == null) {
			this.hayAlumno6 = false;
		}
		else {
			this.hayAlumno6 = true;
			if (this.nombreAlumno6 == null || this.apellidosAlumno6 == null || this.cursoAlumno6 == null || this.fechaNacimientoAlumno6 == null) {
				return false;
			}
		}

		// The flags now match exactly the blocks that runConfirm will add.
		return true;
	}
	
	/**
	 * Turns the form into one SolicitudSocio and asks SolicitudAltaAS to store it, returning OK on
	 * success and ERROR on a refusal or an exception.
	 */
	public String runConfirm() {
		
		// Parents and pupils are gathered in separate lists, which SolicitudSocio receives
		// together with the account data.
		List<SolicitudPadre> lsp = new ArrayList<SolicitudPadre>();
		List<SolicitudAlumno> lsa = new ArrayList<SolicitudAlumno>();
		
		// Every parent and pupil entry carries usuario, which ties it to the account being
		// requested.
		lsp.add(new SolicitudPadre(this.usuario, this.nombrePadre1, this.apellidosPadre1, this.documentoPadre1, this.emailPadre1, this.telefonosPadre1));
		
		if (this.hayPadre2)
			lsp.add(new SolicitudPadre(this.usuario, this.nombrePadre2, this.apellidosPadre2, this.documentoPadre2, this.emailPadre2, this.telefonosPadre2));
		
		// The first pupil is added unconditionally, so the pupil list has at least one entry.
		lsa.add(new SolicitudAlumno(this.usuario, this.nombreAlumno1, this.apellidosAlumno1, this.cursoAlumno1, this.fechaNacimientoAlumno1));
		
		// Entries keep slot order and skip empty slots. Example: pupils 1, 2 and 4 filled gives a
		// list of three, in the order 1, 2, 4.
		if (this.hayAlumno2)
			lsa.add(new SolicitudAlumno(this.usuario, this.nombreAlumno2, this.apellidosAlumno2, this.cursoAlumno2, this.fechaNacimientoAlumno2));
		
		if (this.hayAlumno3)
			lsa.add(new SolicitudAlumno(this.usuario, this.nombreAlumno3, this.apellidosAlumno3, this.cursoAlumno3, this.fechaNacimientoAlumno3));
		
		if (this.hayAlumno4)
			lsa.add(new SolicitudAlumno(this.usuario, this.nombreAlumno4, this.apellidosAlumno4, this.cursoAlumno4, this.fechaNacimientoAlumno4));
		
		if (this.hayAlumno5)
			lsa.add(new SolicitudAlumno(this.usuario, this.nombreAlumno5, this.apellidosAlumno5, this.cursoAlumno5, this.fechaNacimientoAlumno5));
		
		if (this.hayAlumno6)
			lsa.add(new SolicitudAlumno(this.usuario, this.nombreAlumno6, this.apellidosAlumno6, this.cursoAlumno6, this.fechaNacimientoAlumno6));
		
		// Covers creating the service, building the request and the store call, so any exception
		// they throw becomes an ERROR result.
		try {
			SolicitudAltaAS solicitudAltaAS = new SolicitudAltaAS();
			SolicitudSocio solicitudSocio = new SolicitudSocio(usuario, password, direccion, lsp, lsa);
			// The request date is taken at submission time, not from the form.
			solicitudSocio.setFechaSolicitud(new Date());
			
			// A false return from crearSolicitudSocio gives ERROR without recording an exception,
			// so getExcepcion tells a refusal apart from a failure.
			if (!solicitudAltaAS.crearSolicitudSocio(solicitudSocio))
				return (UtilesModelos.RESULT_ERROR);
			else
				return (UtilesModelos.RESULT_OK);
		}
		catch (Exception e) {
			// Kept so the view can read it through getExcepcion; the stack trace also goes to
			// standard error.
			this.excepcion = e;
			e.printStackTrace();
			return (UtilesModelos.RESULT_ERROR);
		}
		
	}
	
	// Getters & setters
	public String getUsuario() {
		return usuario;
	}

	public void setUsuario(String usuario) {
		this.usuario = usuario;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getDireccion() {
		return direccion;
	}

	public void setDireccion(String direccion) {
		this.direccion = direccion;
	}

	public String getNombrePadre1() {
		return nombrePadre1;
	}

	public void setNombrePadre1(String nombrePadre1) {
		this.nombrePadre1 = nombrePadre1;
	}

	public String getApellidosPadre1() {
		return apellidosPadre1;
	}

	public void setApellidosPadre1(String apellidosPadre1) {
		this.apellidosPadre1 = apellidosPadre1;
	}

	public String getDocumentoPadre1() {
		return documentoPadre1;
	}

	public void setDocumentoPadre1(String documentoPadre1) {
		this.documentoPadre1 = documentoPadre1;
	}

	public String getEmailPadre1() {
		return emailPadre1;
	}

	public void setEmailPadre1(String emailPadre1) {
		this.emailPadre1 = emailPadre1;
	}

	public String getTelefonosPadre1() {
		return telefonosPadre1;
	}

	public void setTelefonosPadre1(String telefonosPadre1) {
		this.telefonosPadre1 = telefonosPadre1;
	}

	public String getNombrePadre2() {
		return nombrePadre2;
	}

	public void setNombrePadre2(String nombrePadre2) {
		this.nombrePadre2 = nombrePadre2;
	}

	public String getApellidosPadre2() {
		return apellidosPadre2;
	}

	public void setApellidosPadre2(String apellidosPadre2) {
		this.apellidosPadre2 = apellidosPadre2;
	}

	public String getDocumentoPadre2() {
		return documentoPadre2;
	}

	public void setDocumentoPadre2(String documentoPadre2) {
		this.documentoPadre2 = documentoPadre2;
	}

	public String getEmailPadre2() {
		return emailPadre2;
	}

	public void setEmailPadre2(String emailPadre2) {
		this.emailPadre2 = emailPadre2;
	}

	public String getTelefonosPadre2() {
		return telefonosPadre2;
	}

	public void setTelefonosPadre2(String telefonosPadre2) {
		this.telefonosPadre2 = telefonosPadre2;
	}

	public String getNombreAlumno1() {
		return nombreAlumno1;
	}

	public void setNombreAlumno1(String nombreAlumno1) {
		this.nombreAlumno1 = nombreAlumno1;
	}

	public String getApellidosAlumno1() {
		return apellidosAlumno1;
	}

	public void setApellidosAlumno1(String apellidosAlumno1) {
		this.apellidosAlumno1 = apellidosAlumno1;
	}

	public String getCursoAlumno1() {
		return cursoAlumno1;
	}

	public void setCursoAlumno1(String cursoAlumno1) {
		this.cursoAlumno1 = cursoAlumno1;
	}

	public Date getFechaNacimientoAlumno1() {
		return fechaNacimientoAlumno1;
	}

	public void setFechaNacimientoAlumno1(Date fechaNacimientoAlumno1) {
		this.fechaNacimientoAlumno1 = fechaNacimientoAlumno1;
	}

	public String getNombreAlumno2() {
		return nombreAlumno2;
	}

	public void setNombreAlumno2(String nombreAlumno2) {
		this.nombreAlumno2 = nombreAlumno2;
	}

	public String getApellidosAlumno2() {
		return apellidosAlumno2;
	}

	public void setApellidosAlumno2(String apellidosAlumno2) {
		this.apellidosAlumno2 = apellidosAlumno2;
	}

	public String getCursoAlumno2() {
		return cursoAlumno2;
	}

	public void setCursoAlumno2(String cursoAlumno2) {
		this.cursoAlumno2 = cursoAlumno2;
	}

	public Date getFechaNacimientoAlumno2() {
		return fechaNacimientoAlumno2;
	}

	public void setFechaNacimientoAlumno2(Date fechaNacimientoAlumno2) {
		this.fechaNacimientoAlumno2 = fechaNacimientoAlumno2;
	}

	public String getNombreAlumno3() {
		return nombreAlumno3;
	}

	public void setNombreAlumno3(String nombreAlumno3) {
		this.nombreAlumno3 = nombreAlumno3;
	}

	public String getApellidosAlumno3() {
		return apellidosAlumno3;
	}

	public void setApellidosAlumno3(String apellidosAlumno3) {
		this.apellidosAlumno3 = apellidosAlumno3;
	}

	public String getCursoAlumno3() {
		return cursoAlumno3;
	}

	public void setCursoAlumno3(String cursoAlumno3) {
		this.cursoAlumno3 = cursoAlumno3;
	}

	public Date getFechaNacimientoAlumno3() {
		return fechaNacimientoAlumno3;
	}

	public void setFechaNacimientoAlumno3(Date fechaNacimientoAlumno3) {
		this.fechaNacimientoAlumno3 = fechaNacimientoAlumno3;
	}

	public String getNombreAlumno4() {
		return nombreAlumno4;
	}

	public void setNombreAlumno4(String nombreAlumno4) {
		this.nombreAlumno4 = nombreAlumno4;
	}

	public String getApellidosAlumno4() {
		return apellidosAlumno4;
	}

	public void setApellidosAlumno4(String apellidosAlumno4) {
		this.apellidosAlumno4 = apellidosAlumno4;
	}

	public String getCursoAlumno4() {
		return cursoAlumno4;
	}

	public void setCursoAlumno4(String cursoAlumno4) {
		this.cursoAlumno4 = cursoAlumno4;
	}

	public Date getFechaNacimientoAlumno4() {
		return fechaNacimientoAlumno4;
	}

	public void setFechaNacimientoAlumno4(Date fechaNacimientoAlumno4) {
		this.fechaNacimientoAlumno4 = fechaNacimientoAlumno4;
	}

	public String getNombreAlumno5() {
		return nombreAlumno5;
	}

	public void setNombreAlumno5(String nombreAlumno5) {
		this.nombreAlumno5 = nombreAlumno5;
	}

	public String getApellidosAlumno5() {
		return apellidosAlumno5;
	}

	public void setApellidosAlumno5(String apellidosAlumno5) {
		this.apellidosAlumno5 = apellidosAlumno5;
	}

	public String getCursoAlumno5() {
		return cursoAlumno5;
	}

	public void setCursoAlumno5(String cursoAlumno5) {
		this.cursoAlumno5 = cursoAlumno5;
	}

	public Date getFechaNacimientoAlumno5() {
		return fechaNacimientoAlumno5;
	}

	public void setFechaNacimientoAlumno5(Date fechaNacimientoAlumno5) {
		this.fechaNacimientoAlumno5 = fechaNacimientoAlumno5;
	}

	public String getNombreAlumno6() {
		return nombreAlumno6;
	}

	public void setNombreAlumno6(String nombreAlumno6) {
		this.nombreAlumno6 = nombreAlumno6;
	}

	public String getApellidosAlumno6() {
		return apellidosAlumno6;
	}

	public void setApellidosAlumno6(String apellidosAlumno6) {
		this.apellidosAlumno6 = apellidosAlumno6;
	}

	public String getCursoAlumno6() {
		return cursoAlumno6;
	}

	public void setCursoAlumno6(String cursoAlumno6) {
		this.cursoAlumno6 = cursoAlumno6;
	}

	public Date getFechaNacimientoAlumno6() {
		return fechaNacimientoAlumno6;
	}

	public void setFechaNacimientoAlumno6(Date fechaNacimientoAlumno6) {
		this.fechaNacimientoAlumno6 = fechaNacimientoAlumno6;
	}

	/**
	 * The view can read these flags after validateConfirm to know which optional blocks were
	 * recognised.
	 */
	public boolean isHayPadre2() {
		return hayPadre2;
	}

	/**
	 * Overrides the value validateConfirm would compute; runConfirm uses whatever value is current
	 * when it runs.
	 */
	public void setHayPadre2(boolean hayPadre2) {
		this.hayPadre2 = hayPadre2;
	}

	public boolean isHayAlumno2() {
		return hayAlumno2;
	}

	public void setHayAlumno2(boolean hayAlumno2) {
		this.hayAlumno2 = hayAlumno2;
	}

	public boolean isHayAlumno3() {
		return hayAlumno3;
	}

	public void setHayAlumno3(boolean hayAlumno3) {
		this.hayAlumno3 = hayAlumno3;
	}

	public boolean isHayAlumno4() {
		return hayAlumno4;
	}

	public void setHayAlumno4(boolean hayAlumno4) {
		this.hayAlumno4 = hayAlumno4;
	}

	public boolean isHayAlumno5() {
		return hayAlumno5;
	}

	public void setHayAlumno5(boolean hayAlumno5) {
		this.hayAlumno5 = hayAlumno5;
	}

	public boolean isHayAlumno6() {
		return hayAlumno6;
	}

	public void setHayAlumno6(boolean hayAlumno6) {
		this.hayAlumno6 = hayAlumno6;
	}

	/**
	 * Holds the exception caught by runConfirm, and is null until one has been caught or set.
	 */
	public Exception getExcepcion() {
		return excepcion;
	}

	public void setExcepcion(Exception excepcion) {
		this.excepcion = excepcion;
	}
	
	
}
