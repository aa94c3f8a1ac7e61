/*
 * Goes on a getter that also carries Column or Id; RegisterDBVO copies its key into that column's
 * sequence.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.admin.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Sequence {

	String key() default "default";
	
}
