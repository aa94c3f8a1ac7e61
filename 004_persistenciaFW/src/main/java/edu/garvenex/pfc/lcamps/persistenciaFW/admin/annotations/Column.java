/*
 * Marks a getter at runtime so RegisterDBVO records its column name, its type and the method's
 * name in a ColumnDBVO.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
	
	String name();
	
	String nullable() default "SI";

	String type();
}
