/*
 * Builds a six-character booking code from the first letters of a first name, a surname and a
 * province, interleaved with digits of a random number. Each initial passes through a chain of
 * equality checks that can swap it for a plain vowel of the same case, and it is then upper-cased.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.utils;

import java.security.SecureRandom;
import java.util.Random;

public class CatwingsUtils {
	
	/**
	 * Needs non-empty nom, cog and prov: substring(0,1) throws StringIndexOutOfBoundsException on
	 * an empty string, and a null argument throws NullPointerException.
	 */
	public static String calculCodiReserva(String nom, String cog, String prov){
		
		// Each call draws a new int of at least four digits from a SecureRandom, so the digits do
		// not depend on the names.
		Random rand = new SecureRandom();
		// The offset of 1000 guarantees at least four digits, so substring(2, 4) below stays in
		// range; the largest value is Integer.MAX_VALUE - 1, so the sum cannot overflow.
		int num = 1000 + rand.nextInt(Integer.MAX_VALUE - 1000);
		String inicialNom = "";
		String inicialCognom = "";
		String inicialProvincia = "";
		
		
		inicialNom = nom.substring(0,1);
		inicialCognom = cog.substring(0,1);
		
		// Each check compares the whole initial with a fixed string and, on a match, replaces it
		// with a plain vowel; later checks see the replaced value.
		if(inicialNom.equals("\u00c3\ufffd") || inicialNom.equals("\u00c3\u20ac"))
			inicialNom = "A";
		if(inicialNom.equals("\u00c3\u2030") || inicialNom.equals("\u00c3\u02c6"))
			inicialNom = "E";
		if(inicialNom.equals("\u00c3\ufffd"))
			inicialNom = "I";
		if(inicialNom.equals("\u00c3\u201c") || inicialNom.equals("\u00c3\u2019"))
			inicialNom = "O";
		if(inicialNom.equals("\u00c3\u0161"))
			inicialNom = "U";
		if(inicialNom.equals("\u00c3\u00a1") || inicialNom.equals("\u00c3\u00a0"))
			inicialNom = "a";
		if(inicialNom.equals("\u00c3\u00a9") || inicialNom.equals("\u00c3\u00a8"))
			inicialNom = "e";
		if(inicialNom.equals("\u00c3\u00ad"))
			inicialNom = "i";
		if(inicialNom.equals("\u00c3\u00b3") || inicialNom.equals("\u00c3\u00b2"))
			inicialNom = "o";	
		if(inicialNom.equals("\u00c3\u00ba"))
			inicialNom = "u";
		if(inicialCognom.equals("\u00c3\ufffd") || inicialCognom.equals("\u00c3\u20ac"))
			inicialCognom = "A";
		if(inicialCognom.equals("\u00c3\u2030") || inicialCognom.equals("\u00c3\u02c6"))
			inicialCognom = "E";
		if(inicialCognom.equals("\u00c3\ufffd"))
			inicialCognom = "I";
		if(inicialCognom.equals("\u00c3\u201c") || inicialCognom.equals("\u00c3\u2019"))
			inicialCognom = "O";
		if(inicialCognom.equals("\u00c3\u0161"))
			inicialCognom = "U";
		if(inicialCognom.equals("\u00c3\u00a1") || inicialCognom.equals("\u00c3\u00a0"))
			inicialCognom = "a";
		if(inicialCognom.equals("\u00c3\u00a9") || inicialCognom.equals("\u00c3\u00a8"))
			inicialCognom = "e";
		if(inicialCognom.equals("\u00c3\u00ad"))
			inicialCognom = "i";
		if(inicialCognom.equals("\u00c3\u00b3") || inicialCognom.equals("\u00c3\u00b2"))
			inicialCognom = "o";	
		if(inicialCognom.equals("\u00c3\u00ba"))
			inicialCognom = "u";
		
		inicialProvincia = prov.substring(0,1);
		if(inicialProvincia.equals("\u00c3\ufffd") || inicialProvincia.equals("\u00c3\u20ac"))
			inicialProvincia = "A";
		if(inicialProvincia.equals("\u00c3\u2030") || inicialProvincia.equals("\u00c3\u02c6"))
			inicialProvincia = "E";
		if(inicialProvincia.equals("\u00c3\ufffd"))
			inicialProvincia = "I";
		if(inicialProvincia.equals("\u00c3\u201c") || inicialProvincia.equals("\u00c3\u2019"))
			inicialProvincia = "O";
		if(inicialProvincia.equals("\u00c3\u0161"))
			inicialProvincia = "U";
		if(inicialProvincia.equals("\u00c3\u00a1") || inicialProvincia.equals("\u00c3\u00a0"))
			inicialProvincia = "a";
		if(inicialProvincia.equals("\u00c3\u00a9") || inicialProvincia.equals("\u00c3\u00a8"))
			inicialProvincia = "e";
		if(inicialProvincia.equals("\u00c3\u00ad"))
			inicialProvincia = "i";
		if(inicialProvincia.equals("\u00c3\u00b3") || inicialProvincia.equals("\u00c3\u00b2"))
			inicialProvincia = "o";	
		if(inicialProvincia.equals("\u00c3\u00ba"))
			inicialProvincia = "u";
		
		// The layout is name initial, second digit, surname initial, third and fourth digits,
		// province initial; for example Joan, Puig, Girona with num 4827193 gives J8P27G.
		return inicialNom.toUpperCase()+String.valueOf(num).substring(1, 2)+inicialCognom.toUpperCase()+String.valueOf(num).substring(2, 4)+inicialProvincia.toUpperCase();
		
	}
}
