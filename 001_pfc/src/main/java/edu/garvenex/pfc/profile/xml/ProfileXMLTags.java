package edu.garvenex.pfc.profile.xml;

/**
 * Defines the different tags used in the profile XML file
 */
public enum ProfileXMLTags {

	// Nodes
	USER_NODE("User"),
	CERTIFICATE_NODE("Certificate"),
	CONTACTLIST_NODE("ContactList"),

	// Attributes
	ID("id"),
	/**
	 * Attribute names must stay in step with existing profile files. Renaming one makes earlier
	 * files unreadable.
	 */
	T("t"),
	TAU("tau"),
	P("p");

	private final String value;

	/**
	 * Constructor of the Enumeration
	 */
	private ProfileXMLTags(String value) {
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
