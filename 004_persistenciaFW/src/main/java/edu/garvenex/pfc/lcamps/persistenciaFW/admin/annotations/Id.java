/*
 * Marks a method, readable by reflection at runtime, with a required name plus type and nullable
 * strings that default when omitted.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotacions per documentar taules.
 *
 */
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Id { 
	String name();
	String type() default "undefined";
	String nullable() default "NO";
}
