/*
 * XPath expressions the parser evaluates. SOCIAL_USER is absolute and finds every User under
 * SocialNetwork; the other three are relative to the node they are evaluated against.
 */
package edu.garvenex.pfc.social.xml;

/**
 * SocialNetwork xPath expressions
 */
public enum SocialNetworkXPathExpr {
	/*
	 * //SocialNetwork/User
	 */
	SOCIAL_USER("//SocialNetwork/User"),
	
	/*
	 * ./Certificate
	 */
	CERTIFICATE("./Certificate"),
	
	/*
	 * ./ContactList
	 */
	CONTACT_LIST("./ContactList"),
	
	/*
	 * ./Contact
	 */
	CONTACT("./Contact");

	private final String value;

	private SocialNetworkXPathExpr(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
