/*
 * Checked exception for a failure in search generation. The remote query service catches it, logs
 * it and answers the caller with a RemoteException.
 */
package edu.garvenex.pfc.search.exception;

public class SearchGeneratorException extends Exception {

	private static final long serialVersionUID = -8522028714770521014L;

	public SearchGeneratorException() {
    }

    public SearchGeneratorException(Throwable cause) {
        super(cause);
    }

    public SearchGeneratorException(String msg) {
        super(msg);
    }

    public SearchGeneratorException(String msg, Throwable cause) {
        super(msg, cause);
    }

}
