/*
 * Names used in the social network XML; the parser reads the id, ipAddress and port attributes
 * through them.
 */
package edu.garvenex.pfc.social.xml;

public enum SocialNetworkXMLTags {
	USER_NODE("User"),
	CERTIFICATE_NODE("Certificate"),
	CONTACTLIST_NODE("ContactList"),
	ID("id"),
	IP_ADDRESS("ipAddress"),
	PORT("port");

	private final String value;

	private SocialNetworkXMLTags(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
