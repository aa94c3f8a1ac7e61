package edu.garvenex.pfc.profile.exception;

/**
 * Checked error while building, reading or writing the agent profile.
 */
public class ProfileException extends Exception {

	private static final long serialVersionUID = -8522028714770521014L;

	public ProfileException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
