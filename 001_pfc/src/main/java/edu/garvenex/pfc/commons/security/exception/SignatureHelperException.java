/*
 * Checked exception thrown by SignatureHelper, which builds it from an ErrorMessages text with the
 * underlying library exception as cause.
 */
package edu.garvenex.pfc.commons.security.exception;

public class SignatureHelperException extends Exception {

	private static final long serialVersionUID = 1656385416186177988L;

	public SignatureHelperException() {
		super();
	}

	public SignatureHelperException(Throwable cause) {
		super(cause);
	}

	public SignatureHelperException(String msg) {
		super(msg);
	}

	public SignatureHelperException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
