/*
 * Creates, updates, deletes and looks up members, their parents and students, and the activity
 * enrolments of each, all through the inherited session. Parents and students belong to a member
 * through a shared usuario value. The per-member enrolment methods first load those people and
 * then run one enrolment query per person. None of these methods opens or commits a transaction,
 * so writes take effect only when the caller flushes and commits the session.
 */
package edu.garvenex.pfc.j2ee.jalonsod.ampa.business.BO;

import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Alumno;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.AlumnoActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.AlumnoActividadPeriodo;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Padre;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PadreActividad;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.PadreActividadPeriodo;
import edu.garvenex.pfc.j2ee.jalonsod.ampa.beans.Socio;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.hibernate.Query;

public class SocioBO extends BusinessObject {

  public void actualizarSocio(Socio socio) {
    // update attaches the given instance to this session so its current state is written at flush;
    // it does not read the row first.
    session.update(socio);
  }

  public void crearAlumnoActividad(AlumnoActividad alumnoActividad) {
    session.persist(alumnoActividad);
  }

  public void crearAlumnoActividadPeriodo(AlumnoActividadPeriodo aap) {
    session.persist(aap);
  }

  public void crearPadreActividad(PadreActividad padreActividad) {
    session.persist(padreActividad);
  }

  public void crearPadreActividadPeriodo(PadreActividadPeriodo pap) {
    session.persist(pap);    
  }

  public void crearSocio(Socio socio) {
    session.persist(socio);
  }

  public void eliminarAlumnoActividad(AlumnoActividad alumnoActividad) {
    // Deletion is scheduled on the session and happens at flush, like the other writes here.
    session.delete(alumnoActividad);
  }

  public void eliminarPadreActividad(PadreActividad padreActividad) {
    session.delete(padreActividad);
  }

  public void eliminarSocio(Socio socio) {
    session.delete(socio);
  }

  public List<AlumnoActividad> getActividadesAlumno(Alumno alumno) {
    Query query =
        session.createQuery("from AlumnoActividad where idAlumno=:idAlumno").setParameter("idAlumno",
            alumno.getIdAlumno());
    return query.list();
  }

  /**
   * Devuelve el conjunto de actividades en las que estan inscritos todos los
   * alumnos del socio.
   */
  public List<AlumnoActividad> getActividadesAlumnoPorSocio(Socio socio) {
    // This runs one query for the students and then one per student, so a member with three
    // students costs four queries. With no students the result is empty. Results are appended
    // student by student.
    Iterator<Alumno> itAlumnos = getAlumnos(socio).iterator();
    List<AlumnoActividad> actividadesAlumno = new ArrayList<AlumnoActividad>();
    while (itAlumnos.hasNext()) {
      Alumno alumno = itAlumnos.next();
      actividadesAlumno.addAll(getActividadesAlumno(alumno));
    }
    return actividadesAlumno;
  }

  public List<PadreActividad> getActividadesPadre(Padre padre) {
    Query query =
        session.createQuery("from PadreActividad where idPadre=:idPadre").setParameter("idPadre",
            padre.getIdPadre());
    return query.list();
  }

  /**
   * Devuelve el conjunto de actividades en las que estan inscritos todos los
   * padres del socio.
   */
  public List<PadreActividad> getActividadesPadrePorSocio(Socio socio) {
    Iterator<Padre> itPadres = getPadres(socio).iterator();
    List<PadreActividad> actividadesPadre = new ArrayList<PadreActividad>();
    while (itPadres.hasNext()) {
      Padre padre = itPadres.next();
      // Works like the student version, one query per parent, so an activity shared by two parents
      // appears twice.
      actividadesPadre.addAll(getActividadesPadre(padre));
    }
    return actividadesPadre;
  }

  public Alumno getAlumno(String usuario, Integer idAlumno) {
    Alumno alumno = null;
    // Filtering by usuario as well as idAlumno means an id that belongs to another member's
    // student finds nothing.
    Query query =
        session.createQuery("from Alumno where usuario=:usuario and idAlumno=:idAlumno").setParameter("usuario", usuario)
            .setParameter("idAlumno", idAlumno);

    List<Alumno> alumnos = query.list();

    // Null is returned both when no row matches and when more than one does.
    if (alumnos.size() == 1) {
      alumno = alumnos.get(0);
    }

    return alumno;
  }

  public AlumnoActividad getAlumnoActividad(Integer idAlumno, Integer idActividad) {
    AlumnoActividad alumnoActividad = null;
    Query query =
        session.createQuery("from AlumnoActividad where idAlumno=:idAlumno and idActividad=:idActividad").setParameter("idAlumno",
            idAlumno).setParameter("idActividad", idActividad);

    List<AlumnoActividad> alumnosActividades = query.list();

    // As above, null covers both the no-match and the multiple-match cases.
    if (alumnosActividades.size() == 1) {
      alumnoActividad = alumnosActividades.get(0);
    }

    return alumnoActividad;
  }

  public List<Alumno> getAlumnos(Socio socio) {
    Query query = session.createQuery("from Alumno where usuario=:usuario").setParameter("usuario", socio.getUsuario());
    return query.list();
  }

  public Padre getPadre(String usuario, Integer idPadre) {
    Padre padre = null;
    Query query =
        session.createQuery("from Padre where usuario=:usuario and idPadre=:idPadre").setParameter("usuario", usuario)
            .setParameter("idPadre", idPadre);

    List<Padre> padres = query.list();

    // A parent id that belongs to another member, or a repeated match, yields null.
    if (padres.size() == 1) {
      padre = padres.get(0);
    }

    return padre;
  }

  public PadreActividad getPadreActividad(Integer idPadre, Integer idActividad) {
    PadreActividad padreActividad = null;
    Query query =
        session.createQuery("from PadreActividad where idPadre=:idPadre and idActividad=:idActividad").setParameter("idPadre",
            idPadre).setParameter("idActividad", idActividad);

    List<PadreActividad> padresActividades = query.list();

    if (padresActividades.size() == 1) {
      padreActividad = padresActividades.get(0);
    }

    return padreActividad;
  }

  public List<Padre> getPadres(Socio socio) {
    Query query = session.createQuery("from Padre where usuario=:usuario").setParameter("usuario", socio.getUsuario());
    return query.list();
  }

  public Socio getSocio(String usuario) {
    // Lookup by primary key; null when no member has this usuario.
    return session.get(Socio.class, usuario);
  }

  public List<Socio> getSocios() {
    Query query = session.createQuery("from Socio");
    return query.list();
  }

  public int invalidarSocios() {
    // A bulk HQL update goes straight to the database and marks every member invalid. Socio
    // objects already loaded in this session keep their old valido value. The return value is the
    // number of rows changed.
    Query query = session.createQuery("update Socio set valido='N'");
    return query.executeUpdate();
  }
}
