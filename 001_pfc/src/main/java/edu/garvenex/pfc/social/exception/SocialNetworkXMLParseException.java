/*
 * Checked exception for failures while reading the social network XML, with constructors taking an
 * optional message and an optional wrapped cause.
 */
package edu.garvenex.pfc.social.exception;

public class SocialNetworkXMLParseException extends Exception {

	private static final long serialVersionUID = -8522028714770521014L;

	public SocialNetworkXMLParseException() {
		super();
	}

	public SocialNetworkXMLParseException(Throwable cause) {
		super(cause);
	}

	public SocialNetworkXMLParseException(String msg) {
		super(msg);
	}

	public SocialNetworkXMLParseException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
