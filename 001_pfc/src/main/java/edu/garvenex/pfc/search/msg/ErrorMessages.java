package edu.garvenex.pfc.search.msg;

/**
 * Error messages text
 */
public enum ErrorMessages {
	// Search engine URL format is not correct.
	ERROR_URL_FORMAT("Search engine URL format is not correct."),

	// Connection with the search engine is not possible.
	ERROR_SERVER("Connection with the search engine is not possible."),

	// Error reading the search engine answer.
	ERROR_COMMUNICATION("Error reading the search engine answer.");

	private final String value;

	private ErrorMessages(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
