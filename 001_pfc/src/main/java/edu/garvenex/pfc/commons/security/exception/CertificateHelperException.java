/*
 * Checked exception for certificate helper failures; its four constructors pass an optional
 * message and cause straight to Exception.
 */
package edu.garvenex.pfc.commons.security.exception;

public class CertificateHelperException extends Exception {

	private static final long serialVersionUID = -2855837118678123566L;

	public CertificateHelperException() {
		super();
	}

	public CertificateHelperException(Throwable cause) {
		super(cause);
	}

	public CertificateHelperException(String msg) {
		super(msg);
	}

	public CertificateHelperException(String msg, Throwable cause) {
		super(msg, cause);
	}

}
