package edu.garvenex.pfc.social.db;

/**
 * Keys of the database properties file (db.properties).
 */
public enum DatabaseProperties {
	DRIVER("jdbc.driver"),
	URL("jdbc.url"),
	USERNAME("jdbc.username"),
	PASSWORD("jdbc.password");

	private final String value;

	private DatabaseProperties(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
