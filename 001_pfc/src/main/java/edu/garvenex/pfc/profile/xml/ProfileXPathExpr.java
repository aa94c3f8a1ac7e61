package edu.garvenex.pfc.profile.xml;

/**
 * Defines the different XPath expressions used on the XML file
 */
public enum ProfileXPathExpr {
	PROFILE_USER("./User"),
	/**
	 * Expressions starting with "./" are evaluated against the node passed in (a user node, or the
	 * ContactList node for PROFILE_USER) and only match its direct children.
	 */
	CERTIFICATE("./Certificate"),
	CONTACT_LIST ("./ContactList");
	
	private final String value;

	/**
	 * Constructor of the Enumeration
	 */
	private ProfileXPathExpr(String value) {
		this.value = value;
	}
	
	/**
	 * Returns the value of the Enum constant.
	 * @return value of the Enum constant.
	 */
	public String getValue() {
		return value;
	}
}
