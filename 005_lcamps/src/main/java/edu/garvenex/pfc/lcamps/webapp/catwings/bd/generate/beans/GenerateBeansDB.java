/*
 * Command-line entry point that runs the database bean generation of GenerateBeansFW once,
 * reporting start, success and end on standard output.
 */
package edu.garvenex.pfc.lcamps.webapp.catwings.bd.generate.beans;

import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GenerateBeansFW;

public class GenerateBeansDB {

	public static void main(String[] args) {

		System.out.println("Iniciant la generaciÃ³ de beans de la base de dades ... ");
		try {
			
			/*
			 * Generem els beans de la base de dades:
			 */
			GenerateBeansFW.getInstance().generateDBBeans();
			System.out.println("Beans generats correctament!");
		} catch (Exception ex) {
			
			// A failure prints only the exception message to standard error, and the finally block
			// still prints the end message.
			System.err.println("Error : " + ex.getMessage());
		} finally {
			
			System.out.println("ProcÃ©s de generaciÃ³ de beans finalitzat!");
		}

	}

}
