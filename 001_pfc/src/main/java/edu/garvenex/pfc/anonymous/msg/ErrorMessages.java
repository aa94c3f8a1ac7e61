/*
 * Fixed log texts, each reached through getValue(). Entries containing {} are SLF4J templates
 * whose placeholders are filled in order by the logger arguments. For example,
 * ERROR_SOCIAL_PARAMETERS is logged with the network name and 4.
 */
package edu.garvenex.pfc.anonymous.msg;

/**
 * Error messages.
 */
public enum ErrorMessages {

    USER_NOT_FOUND("User not found in the social network."),
    ERROR_INPUT("Input files have incorrect data or format."),
    ERROR_HOST("Error getting the local IP address."),
    ERROR_SOCIAL("Connection with the social network is not possible."),
    SOCIAL_NOT_AVAILABLE("Social network {} is not available in this implementation."),
    ERROR_SOCIAL_PARAMETERS("Social network {} requires {} command line parameters."),
    ERROR_PROFILE("Error getting the user profile."),
    ERROR_SERVICE("Error stating Anonymous Queries remote service."),
    ERROR_QUERY_RESULT("Error getting query result."),
    /**
     * The bracketed database option matches the 3- or 4-argument check in
     * AnonymousQueriesServiceStart.
     */
    USAGE_SERVICE("Usage: StartAnonymousQueriesService "
            + "/n <social network type> /s <security properties file absolute path> /p <connection port> [/d <database properties file absolute path>]"),
    USAGE_CLIENT("Usage: StartAnonymousQueriesClient "
            + "/d <database properties file absolute path> /s <security properties file absolute path> /p <connection port> /q <query to send>");

    private final String value;
    
    ErrorMessages(final String value) {
        this.value = value;
    }

    /**
     * Returns the enum value.
     * 
     * @return the enum value
     */
    public String getValue() {

        return value;
    }

}
