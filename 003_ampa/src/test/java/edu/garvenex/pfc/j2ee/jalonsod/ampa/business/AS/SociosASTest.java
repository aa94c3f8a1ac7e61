/*
 * Drives SociosAS and ActividadesAS against the stored data, using members made by
 * Socios.socioAceptado. The first test enrols, drops, re-enrols and then deletes a member. The
 * second runs the end-of-course invalidation over every member. Each assertion depends on the
 * calls before it in the same method, and on which activities are active in the store.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.AS;

import static org.junit.Assert.*;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Actividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Usuario;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.business.ConstantesNegocio;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class SociosASTest {

	/**
	 * Activity ids the test expects to find: AJEDREZ among the active activities, and TEATRO with
	 * two active periods.
	 */
	private static final int AJEDREZ = 1, TEATRO = 2;

	@Test
	public void inscribirseDarseDeBajaYVolverAInscribirse() {
		String usuario = Socios.socioAceptado("inscribe");
		Socio socio = new SociosAS().getSocio(usuario);
		// Both ids are read back from the accepted member rather than chosen here. They belong to
		// the first parent and the first pupil of the Socios request.
		Integer idPadre = socio.getPadres().get(0).getIdPadre();
		Integer idAlumno = socio.getAlumnos().get(0).getIdAlumno();
		List<Actividad> activas = new ActividadesAS().getActividadesActivas();
		assertTrue(activas.stream().anyMatch(a -> a.getIdActividad() == AJEDREZ));
		assertEquals(2, new ActividadesAS().getPeriodosActivos(TEATRO).size());

		assertTrue(new SociosAS().crearInscripciones(usuario, AJEDREZ, Arrays.asList(idPadre), Arrays.asList(idAlumno)));
		// An empty parent list is accepted, so only the pupil joins TEATRO. That is why the counts
		// below are 1 for parents and 2 for pupils.
		assertTrue(new SociosAS().crearInscripciones(usuario, TEATRO, Collections.<Integer>emptyList(), Arrays.asList(idAlumno)));
		assertEquals(1, new SociosAS().getInscripcionesPadres(socio).size());
		assertEquals(2, new SociosAS().getInscripcionesAlumnos(socio).size());
		// Teatro requiere validar: la inscripcion queda sin confirmar
		for (var aa : new SociosAS().getInscripcionesAlumnos(socio))
			assertEquals(aa.getIdActividad() == TEATRO ? "N" : "S", aa.getConfirmado());

		// Solo el socio del padre puede darlo de baja
		assertFalse(new SociosAS().eliminarPadreActividad("admin", idPadre, AJEDREZ));
		assertTrue(new SociosAS().eliminarPadreActividad(usuario, idPadre, AJEDREZ));
		assertTrue(new SociosAS().eliminarAlumnoActividad(usuario, idAlumno, AJEDREZ));
		// Dropping the same enrolment a second time returns false. After it, only the TEATRO pupil
		// enrolment is left.
		assertFalse(new SociosAS().eliminarAlumnoActividad(usuario, idAlumno, AJEDREZ));
		assertEquals(0, new SociosAS().getInscripcionesPadres(socio).size());
		assertEquals(1, new SociosAS().getInscripcionesAlumnos(socio).size());

		assertTrue(new SociosAS().crearInscripciones(usuario, AJEDREZ, Arrays.asList(idPadre), Arrays.asList(idAlumno)));
		assertEquals(1, new SociosAS().getInscripcionesPadres(socio).size());
		// Un socio inscrito en actividades tambien puede darse de baja
		assertTrue(new SociosAS().eliminarSocio(usuario));
		assertNull(new SociosAS().getSocio(usuario));
		assertEquals(ConstantesNegocio.LOGIN_BADUSER, new SeguridadAS().login(new Usuario(usuario, "pw", null)));
		assertFalse(new SociosAS().eliminarSocio(usuario));
	}

	@Test
	public void finDeCursoInvalidaLosSocios() {
		String usuario = Socios.socioAceptado("fincurso");
		assertEquals("S", new SociosAS().getSocio(usuario).getValido());
		// The total is taken before invalidating, and it includes members left by other tests. The
		// next line expects invalidarSocios to return this same number.
		int socios = new SociosAS().getSocios().size();
		assertEquals(socios, new SociosAS().invalidarSocios());
		assertEquals("N", new SociosAS().getSocio(usuario).getValido());
		assertTrue(new SociosAS().getSocios().stream().allMatch(s -> "N".equals(s.getValido())));
		assertTrue(new SociosAS().eliminarSocio(usuario));
	}
}
