package edu.garvenex.pfc.lcamps.persistenciaFW.utils;

/**
 * Classe utility amb mètodes de tractament de strings.
 */
public class StringUtilsFW {

	/**
	 * Indica si el string és null o buit.
	 * @param st
	 * @return
	 */
	public static boolean isNullOrEmpty(String st) {
		return st == null || st.isEmpty();
	}

	/**
	 * Passa un nom de base de dades a lowerCamelCase: "NUM_VOL" dona "numVol".
	 * @param st
	 * @return
	 */
	public static String lowerCamelCase(String st) {
		StringBuilder sb = new StringBuilder();
		for (String part : st.toLowerCase().split("_")) {
			if (part.isEmpty()) continue;
			sb.append(sb.length() == 0 ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
		}
		return sb.toString();
	}

	/**
	 * Passa un nom de base de dades a UpperCamelCase: "vol" dona "Vol", "NUM_VOL" dona "NumVol".
	 * @param st
	 * @return
	 */
	public static String upperCamelCase(String st) {
		String out = lowerCamelCase(st);
		return out.isEmpty() ? out : Character.toUpperCase(out.charAt(0)) + out.substring(1);
	}
}
