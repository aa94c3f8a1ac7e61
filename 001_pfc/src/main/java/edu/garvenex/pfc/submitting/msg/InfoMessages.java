package edu.garvenex.pfc.submitting.msg;

/**
 * Contains all information messages displayed in the logs
 */
public enum InfoMessages {

    START_PROFILE_EXPOSURE("Starting Profile Exposure Estimation process..."),
    USER_SEND("User selected to send the query: "),
    START_SELFISHNESS_EVAL("Starting Selfishness Evaluation process..."),
    /**
     * Messages with {} get the user id as an SLF4J argument. USER_SEND has none and is
     * concatenated instead.
     */
    QUERY_ACCEPTED("Query from user {} accepted."),
    QUERY_REJECTED("Query from user {} rejected.");

    private final String value;

    InfoMessages(String value) {
        this.value = value;
    }

    /**
     * Returns the value of the information message
     * @return Information message
     */
    public String getValue() {
        return value;
    }
}
