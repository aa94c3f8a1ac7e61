/*
 * Maps each row of a JDBC result set onto a new instance of an annotated bean class using
 * reflection. The class must carry Entity or Mapper. For every row a bean is created through its
 * no-argument constructor. Each column label is then compared, ignoring case, with the name in a
 * Column or Id annotation on the class's public methods, and a match is copied in through
 * BeanUtils under the property name derived from that method. Columns whose value is null, or that
 * match no annotation, leave the property at its default. The result set is read to its end but
 * not closed here.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.utils;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Column;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Entity;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Id;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations.Mapper;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.log4j.Logger;

/**
 * @ClassName: ResultSetUtils
 */
public class ResultSetUtils<E> {

  // LOG
  /** log. */
  private static final Logger log = Logger.getLogger(ResultSetUtils.class);

  /**
   * transformar el resultset en objecte
   * 
   * @param rs
   *          resultset
   * @param classe
   *          classe independent del resultset
   * @return llista d'elements
   * @throws DBException
   *           si error genera una exepcio
   */
  public List<E> transformResultSetToObjList(ResultSet rs, Class classe) throws DBException {
    List<E> out = new ArrayList<E>();

    try {

      // A null result set returns null, while a result set with no rows returns an empty list.
      if (rs == null) {
        return null;
      }
      // Either annotation is enough. A class with neither is refused before any row is read.
      if (!classe.isAnnotationPresent(Entity.class) && !classe.isAnnotationPresent(Mapper.class)) {
        throw new DBException(ErrorConstants.ERROR_ANNOTATION_CLASS_MAPPING_CODI,
            ErrorConstants.ERROR_ANNOTATION_CLASS_MAPPING_MSG);
      }

      // The metadata and the public method array are fetched once and reused for every row.
      ResultSetMetaData rsmd = rs.getMetaData();
      Method[] methods = classe.getMethods();

      while (rs.next()) {
        // This needs an accessible no-argument constructor. Otherwise the InstantiationException
        // or IllegalAccessException is converted to a DBException below.
        E bean = (E) classe.newInstance();

        for (int i = 0; i < rsmd.getColumnCount(); i++) {
          // JDBC columns are numbered from 1, so loop index 0 reads column 1. The label, meaning
          // the alias when the query gives one, is what gets matched.
          String columnName = rsmd.getColumnLabel(i + 1);
          Object columnValue = rs.getObject(i + 1);
          // The MySQL driver gives a DATETIME as LocalDateTime, which BeanUtils can't convert.
          if (columnValue instanceof LocalDateTime) {
            columnValue = Timestamp.valueOf((LocalDateTime) columnValue);
          }

          for (Method methodAux : methods) {
            if (methodAux.isAnnotationPresent(Column.class)
                || methodAux.isAnnotationPresent(Id.class)) {
              Column columnAux = null;
              Id id = null;
              // Drops the first three characters of the method name and lowercases the next one,
              // so a method named getCodiClient gives the property codiClient.
              String attribute = methodAux.getName().substring(3, 4).toLowerCase()
                  + methodAux.getName().substring(4);

              columnAux = methodAux.getAnnotation(Column.class);
              // A Column match on this method is tried first. The break means each column value
              // fills at most one property.
              if (columnAux != null && columnAux.name().equalsIgnoreCase(columnName)
                  && columnValue != null) {
                BeanUtils.setProperty(bean, attribute, columnValue);
                log.debug(" Afegeix el valor " + columnValue + " a l'atribut: " + attribute);
                break;
              }

              // The Id annotation is checked only when this method's Column annotation did not
              // match.
              id = methodAux.getAnnotation(Id.class);
              if (id != null && id.name().equalsIgnoreCase(columnName) && columnValue != null) {
                BeanUtils.setProperty(bean, attribute, columnValue);
                log.debug(" Afegeix el valor " + columnValue + " a l'atribut: " + attribute);
                break;
              }

            }
          }
          // for methods

        }

        // The bean is added even when no column matched any of its properties.
        out.add(bean);
      }

    } catch (SQLException e) {
      // Each kind of failure is rethrown as a DBException with its own code, plus the original
      // message and cause.
      throw new DBException(ErrorConstants.ERROR_SQL_MAPPING_CODI,
          ErrorConstants.ERROR_MAPPING_MSG + e.getMessage(), e);

    } catch (InstantiationException e) {
      throw new DBException(ErrorConstants.ERROR_INSTANTIATION_MAPPING_CODI,
          ErrorConstants.ERROR_MAPPING_MSG + e.getMessage(), e);
    } catch (IllegalAccessException e) {
      throw new DBException(ErrorConstants.ERROR_ACCES_MAPPING_CODI,
          ErrorConstants.ERROR_MAPPING_MSG + e.getMessage(), e);
    } catch (InvocationTargetException e) {
      throw new DBException(ErrorConstants.ERROR_INVOCATION_MAPPING_CODI,
          ErrorConstants.ERROR_MAPPING_MSG + e.getMessage(), e);
    }
    // Beans are returned in the order of the rows in the result set.
    return out;

  }
}
