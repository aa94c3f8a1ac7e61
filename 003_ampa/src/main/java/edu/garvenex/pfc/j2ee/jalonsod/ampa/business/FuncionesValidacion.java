package edu.garvenex.pfc.j2ee.jalonsod.ampa.business;

import java.util.Date;

/**
 * Esta clase contiene un conjunto de procedimientos de validación genericos
 * que pueden ser invocados desde cualquier parte de la aplicación para validar
 * los datos suministrados por el usuario.
 */

public class FuncionesValidacion {
	
	public static boolean validarEMail(String email) {
	    return email.matches("[a-zA-Z0-9_.]+@[a-zA-Z0-9_.]+\\.[a-zA-Z0-9_.]+");
	}
	
	/**
	 * True only for moments strictly before now; null throws NullPointerException.
	 */
	public static boolean validarFechaPasada(Date fecha)
	{
		Date today = new Date();
		return fecha.before(today);
	}
	
	/**
	 * Zero and negative values give false. Null throws NullPointerException when unboxed.
	 */
	public static boolean validarPositivo(Double valor)
	{
		if (valor > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Zero and negative values give false. Null throws NullPointerException when unboxed.
	 */
	public static boolean validarPositivo(Integer valor)
	{
		if (valor > 0)
			return true;
		else
			return false;
	}
	
	/**
	 * Null throws NullPointerException when unboxed.
	 */
	public static boolean validarVerdadero(Boolean valor)
	{
		return valor;
	}

	public static boolean validarFalso(Boolean valor)
	{
		if (valor == true)
			return false;
		else
			return true;
	}
	
	public static void main(String[] args) {
		String emailsPrueba[] = {"a@b.c", "@b.c", "a@b", "a@x.", "a@.x",
		 "a.b@c.d", "user@example.com"};
		for (int i=0; i < emailsPrueba.length; i++)
		{
		System.out.println("Validando email " + emailsPrueba[i] + ": " +
				validarEMail(emailsPrueba[i]));
		}
	}		
	
}
