package edu.garvenex.pfc.anonymous.msg;

/**
 * Info messages.
 */
public enum InfoMessages {

    PROCESS_START("Anonymous Queries System starting..."),
    /**
     * The {} placeholder is filled by SLF4J with the user id passed alongside.
     */
    USER_FOUND("User {} found in the Social Network.");

    private final String value;
    
    InfoMessages(final String value) {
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
