/*
 * Shared codes: trip kinds as ints, and the one-letter passenger types that the PASSATGER queries
 * hard-code in their TIPUS filters.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.constants;

public class CatWingsConstants {

	public static final int VIATGE_ANADA = 1;
	public static final int VIATGE_ANADA_TORNADA = 2;
	
	public static final String PASSATGER_TIPUS_ADULT = "A";
	public static final String PASSATGER_TIPUS_NEN = "N";
	public static final String PASSATGER_TIPUS_INFANT = "I";
	public static final String PASSATGER_TIPUS_CONTACTE = "C";
}
