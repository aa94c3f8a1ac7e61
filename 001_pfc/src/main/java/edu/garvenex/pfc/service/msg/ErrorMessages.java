/*
 * Fixed error texts that the query service, client and remote object log. getValue returns the
 * text, which the service also uses as an exception message.
 */
package edu.garvenex.pfc.service.msg;

public enum ErrorMessages {
	
	ERROR_URL_FORMAT("Service URL format is not correct."),
	ERROR_CONNECTION("Service connection is not possible."),
	ERROR_SEARCH("Connection with search engine is not possible."),
	ERROR_PROFILE("Error saving user profile information in file."),
	ERROR_USER("Query sent from an unknown user.");
	
	private final String value;
	
	private ErrorMessages(String value){
		this.value = value;
	}
	
	public String getValue(){
		return value;
	}
}
