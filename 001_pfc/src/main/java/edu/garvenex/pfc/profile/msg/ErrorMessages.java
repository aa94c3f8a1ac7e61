package edu.garvenex.pfc.profile.msg;

/**
 * Error messages text
 */
public enum ErrorMessages {
	// User keystore can not be loaded.
	ERROR_KEYSTORE("User keystore can not be loaded from the security properties."),

	// Error reading or writing the profile XML file.
	ERROR_XML_PROFILE("Error reading or writing the profile XML file."),

	// Error searching an element in the XML document.
	ERROR_SEARCH_ELEMENT("Error searching an element in the XML document."),

	// Error in XML parser configuration.
	ERROR_XML_CONFIG("Error in XML parser configuration.");

	private final String value;

	private ErrorMessages(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
