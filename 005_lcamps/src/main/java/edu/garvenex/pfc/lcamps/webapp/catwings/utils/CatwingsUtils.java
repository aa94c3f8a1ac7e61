package edu.garvenex.pfc.lcamps.webapp.catwings.utils;

import java.security.SecureRandom;
import java.util.Random;

public class CatwingsUtils {
	
	/**
	 * Builds a reservation code from the first letter of nom, cog and prov, upper-cased,
	 * interleaved with digits of a random int. All three must be non-null and non-empty, or
	 * substring(0,1) throws.
	 */
	public static String calculCodiReserva(String nom, String cog, String prov){
		
		String codiR = "";
		// Each call draws a new int of at least four digits from a SecureRandom, so the digits do
		// not depend on the names.
		Random rand = new SecureRandom();
		int num = 1000 + rand.nextInt(Integer.MAX_VALUE - 1000);
		String val1 = "";
		String val2 = "";
		String val3 = "";
		
		
		// Only the first character is used; the checks below compare it with fixed strings and
		// keep it if none matches.
		val1 = nom.substring(0,1);
		val2 = cog.substring(0,1);
		
		if(val1.equals("\u00c3\ufffd") || val1.equals("\u00c3\u20ac"))
			val1 = "A";
		if(val1.equals("\u00c3\u2030") || val1.equals("\u00c3\u02c6"))
			val1 = "E";
		if(val1.equals("\u00c3\ufffd"))
			val1 = "I";
		if(val1.equals("\u00c3\u201c") || val1.equals("\u00c3\u2019"))
			val1 = "O";
		if(val1.equals("\u00c3\u0161"))
			val1 = "U";
		if(val1.equals("\u00c3\u00a1") || val1.equals("\u00c3\u00a0"))
			val1 = "a";
		if(val1.equals("\u00c3\u00a9") || val1.equals("\u00c3\u00a8"))
			val1 = "e";
		if(val1.equals("\u00c3\u00ad"))
			val1 = "i";
		if(val1.equals("\u00c3\u00b3") || val1.equals("\u00c3\u00b2"))
			val1 = "o";	
		if(val1.equals("\u00c3\u00ba"))
			val1 = "u";
		if(val2.equals("\u00c3\ufffd") || val2.equals("\u00c3\u20ac"))
			val2 = "A";
		if(val2.equals("\u00c3\u2030") || val2.equals("\u00c3\u02c6"))
			val2 = "E";
		if(val2.equals("\u00c3\ufffd"))
			val2 = "I";
		if(val2.equals("\u00c3\u201c") || val2.equals("\u00c3\u2019"))
			val2 = "O";
		if(val2.equals("\u00c3\u0161"))
			val2 = "U";
		if(val2.equals("\u00c3\u00a1") || val2.equals("\u00c3\u00a0"))
			val2 = "a";
		if(val2.equals("\u00c3\u00a9") || val2.equals("\u00c3\u00a8"))
			val2 = "e";
		if(val2.equals("\u00c3\u00ad"))
			val2 = "i";
		if(val2.equals("\u00c3\u00b3") || val2.equals("\u00c3\u00b2"))
			val2 = "o";	
		if(val2.equals("\u00c3\u00ba"))
			val2 = "u";
		
		val3 = prov.substring(0,1);
		if(val3.equals("\u00c3\ufffd") || val3.equals("\u00c3\u20ac"))
			val3 = "A";
		if(val3.equals("\u00c3\u2030") || val3.equals("\u00c3\u02c6"))
			val3 = "E";
		if(val3.equals("\u00c3\ufffd"))
			val3 = "I";
		if(val3.equals("\u00c3\u201c") || val3.equals("\u00c3\u2019"))
			val3 = "O";
		if(val3.equals("\u00c3\u0161"))
			val3 = "U";
		if(val3.equals("\u00c3\u00a1") || val3.equals("\u00c3\u00a0"))
			val3 = "a";
		if(val3.equals("\u00c3\u00a9") || val3.equals("\u00c3\u00a8"))
			val3 = "e";
		if(val3.equals("\u00c3\u00ad"))
			val3 = "i";
		if(val3.equals("\u00c3\u00b3") || val3.equals("\u00c3\u00b2"))
			val3 = "o";	
		if(val3.equals("\u00c3\u00ba"))
			val3 = "u";
		
		// Layout is letter, one digit, letter, two digits, letter. Example: num = 123456, nom
		// "Maria", cog "Puig", prov "Girona" gives "M" + "2" + "P" + "34" + "G" = "M2P34G".
		codiR = val1.toUpperCase()+String.valueOf(num).substring(1, 2)+val2.toUpperCase()+String.valueOf(num).substring(2, 4)+val3.toUpperCase();
		
		return codiR;
		
	}
}
