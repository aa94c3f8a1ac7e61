/*
 * Runs the bean generator once. It prints a start message, then either a success message or the
 * exception's message, and always prints a closing message.
 */
package test;

import edu.garvenex.pfc.lcamps.persistenciaFW.generator.GenerateBeansFW;

public class TestGenerateBeans {
	
	public static void main(String[] args){
		System.out.println("Iniciant la generaci\u00c3\u00b3 de beans de la base de dades ... ");
		try {
			GenerateBeansFW.getInstance().generateDBBeans();
			System.out.println("Beans generats correctament!");
		} catch (Exception e) {
			System.err.println("Error : " + e.getMessage());
		}finally{
			System.out.println("Proc\u00c3\u00a9s de generaci\u00c3\u00b3 de beans finalitzat!");
		}
	}

}
