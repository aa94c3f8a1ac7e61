package edu.garvenex.pfc.social.msg;

/**
 * Error messages text
 */
public enum ErrorMessages {
	// User profile can not be retrieved from Social Network.
	ERROR_PROFILE("User profile can not be retrieved from Social Network."),
	
	// Input files have incorrect data or format.
	ERROR_INPUT_FILES("Input files have incorrect data or format."),
	
	// Stored data is not correct.
	ERROR_STORED_DATA("Stored data is not correct."),
	
	// Can not connect to database.
	ERROR_DATABASE_CONNECT("Can not connect to database."),

	// Can not close connection with database.
	ERROR_DATABASE_DISCONNECT("Can not close connection with database."),

	// Can not insert data in database.
	ERROR_DATABASE_INSERT("Can not insert data in database."),

	// Can not get data from database.
	ERROR_DATABASE_SELECT("Can not get data from database."),

	// Error searching an element in the XML document.
	ERROR_SEARCH_ELEMENT("Error searching an element in the XML document."),
	
	// Error in XML document format.
	ERROR_XML_DOCUMENT("Error in XML document format."),
	
	// Error in XML parser configuration.
	ERROR_XML_CONFIG("Error in XML parser configuration."),
	
	// Error in database properties file format.
	ERROR_DB_PROPERTIES("Error in database properties file format."),
	
	// Error opening connection with database.
	ERROR_DB_CONNECTION("Error opening connection with database."),

	// Error closing connection with database.
	ERROR_DB_CLOSE("Error closing connection with database."),
	
	// Error cancelling insertion into database.
	ERROR_DB_ROLLBACK("Error cancelling insertion into database."),

	// Error in data to insert.
	ERROR_DB_DATA("Error in data to insert."),
	
	// Error inserting data into database.
	ERROR_DB_INSERT("Error inserting data into database."),

	// Error inserting Users into database.
	ERROR_DB_INSERT_USERS("Error inserting Users into database."),

	// Error inserting Contacts into database.
	ERROR_DB_INSERT_CONTACTS("Error inserting Contacts into database."),

	// Error getting data from database.
	ERROR_DB_SELECT("Error getting data from database."),

	// Error getting Users from database.
	ERROR_DB_SELECT_USERS("Error getting Users from database."),

	// Error getting Contacts from database.
	ERROR_DB_SELECT_CONTACTS("Error getting Contacts from database."),

	// Usage.
	USAGE("Usage: StartSocialNetwork"
		+ " /f <social network file absolute path>"
		+ " /d <db.properties absolute path>");

	/**
	 * Each constant holds fixed text. The XML parser passes this text as the exception message and
	 * keeps the original failure as the cause.
	 */
	private final String value;

	private ErrorMessages(String value) {
		this.value = value;
	}

	/**
	 * Returns the message text. USAGE lists the /f switch for the social network file and the /d
	 * switch for db.properties, both as absolute paths.
	 */
	public String getValue() {
		return value;
	}
}
