package edu.garvenex.pfc.submitting.msg;

/**
 * Contains all error messages displayed in the logs
 */
public enum ErrorMessages {

    ERROR_CONTACT_LIST("Contact list is empty. No user can be selected to send the query."),
    /**
     * The {} gets the user id as an SLF4J argument.
     */
    ERROR_CONTACT("User {} is not in the contact list.");

    private final String value;

    ErrorMessages(String value) {
        this.value = value;
    }

    /**
     * Returns the value of the error message
     * @return Error message
     */
    public String getValue() {
        return value;
    }
}
