package edu.garvenex.pfc.social.exception;

/**
 * Checked error of the social network: input files, database access or stored data.
 */
public class SocialNetworkException extends Exception {

	private static final long serialVersionUID = -8522028714770521014L;

	public SocialNetworkException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
