package edu.garvenex.pfc.social.exception;

/**
 * Checked error of the database operations; it can carry the SQL error as its cause.
 */
public class DatabaseException extends Exception {

	private static final long serialVersionUID = -8522028714770521014L;

	public DatabaseException(String msg) {
		super(msg);
	}

	public DatabaseException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
