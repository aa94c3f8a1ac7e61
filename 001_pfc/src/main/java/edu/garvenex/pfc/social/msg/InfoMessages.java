package edu.garvenex.pfc.social.msg;

/**
 * Info messages text
 */
public enum InfoMessages {
	// DEMO Social Network configuration starting...
	SOCIAL_START("DEMO Social Network configuration starting..."),
	
	// Loading users data into DEMO Social Network...
	SOCIAL_LOADING("Loading users data into DEMO Social Network..."),

	// DEMO Social Network configuration finished.
	SOCIAL_FINISH("DEMO Social Network configuration finished.");

	private final String value;

	private InfoMessages(String value) {
		this.value = value;
	}

	/**
	 * Returns the progress text for the start, loading and finish steps of the configuration.
	 */
	public String getValue() {
		return value;
	}
}
