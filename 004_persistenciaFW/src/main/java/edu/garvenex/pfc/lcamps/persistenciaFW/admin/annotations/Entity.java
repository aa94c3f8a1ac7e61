/*
 * Marks a type at runtime; RegisterDBVO throws a DBException for any object whose class does not
 * carry it.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Entity {
	String driver() default "undefined";
}
