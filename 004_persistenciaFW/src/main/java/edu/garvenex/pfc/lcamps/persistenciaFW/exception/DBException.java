/*
 * Checked exception carrying a numeric error code and a description; the full constructor gives
 * the description and cause to Exception and also stores them in its own fields.
 */
package edu.garvenex.pfc.lcamps.persistenciaFW.exception;

/**
 * Excepcions Generals de la aplicació.
 * 
 */
public class DBException extends Exception
{
	private static final long serialVersionUID = -8135553624134898780L;
	
	private int codi;
	private String descripcio;
	private Throwable cause;

	public DBException() {
		super();
	}

	public DBException(int codi, String descripcio)	{
		this(codi, descripcio, null);
	}

	public DBException(int codi, String descripcio, Throwable cause) {
		super(descripcio, cause);
		setCodi(codi);
		setDescripcio(descripcio);
		setCause(cause);
	}
	
	// GETTERS I SETTERS
	
	public int getCodi()
	{
		return codi;
	}
	
	public void setCodi(int codi)
	{
		this.codi = codi;
	}
	
	public String getDescripcio()
	{
		return descripcio;
	}
	
	public void setDescripcio(String descripcio)
	{
		this.descripcio = descripcio;
	}
	
	/**
	 * Returns this class's own field, so setCause changes what callers get.
	 */
	@Override
	public Throwable getCause()
	{
		return cause;
	}
	
	public void setCause(Throwable cause)
	{
		this.cause = cause;
	}
	
}
