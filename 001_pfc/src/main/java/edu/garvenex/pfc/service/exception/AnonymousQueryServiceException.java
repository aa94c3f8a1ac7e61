/*
 * Checked exception thrown when the remote query service cannot be started. It carries the message
 * and cause of the underlying RMI or URL error.
 */
package edu.garvenex.pfc.service.exception;

public class AnonymousQueryServiceException extends Exception {

	private static final long serialVersionUID = -8522028714770521014L;

	public AnonymousQueryServiceException() {
    }

    public AnonymousQueryServiceException(Throwable cause) {
        super(cause);
    }

    public AnonymousQueryServiceException(String msg) {
        super(msg);
    }

    public AnonymousQueryServiceException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
