/*
 * Log texts for the query service. Each {} is an SLF4J placeholder filled in order from the logger
 * arguments, so QUERY_RECEIVED expects sender, query and certificate.
 */
package edu.garvenex.pfc.service.msg;

public enum InfoMessages {
	
	SERVICE_CONFIG_START("Anonymous Queries remote service configuration starting..."),
	SERVICE_CONFIG_FINISH("Anonymous Queries remote service ready."),
	SERVICE_ADDRESS("Starting remote service in URL: {} "),
	QUERY_RECEIVED("Sender: {} | Query: {} | Transaction Certificate: {}"),
	QUERY_SENT_SEARCH("Query sent to the search engine."),
	QUERY_SENT_USER("Query sent to User {}");
	
	private final String value;
	
	private InfoMessages(String value){
		this.value = value;
	}
	
	public String getValue(){
		return value;
	}
}
