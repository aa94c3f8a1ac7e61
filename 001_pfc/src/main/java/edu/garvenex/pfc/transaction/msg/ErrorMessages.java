/*
 * Holds the fixed failure texts for generating and validating Transaction Certificates. Each
 * constant keeps its message in a final field set by the constructor, and callers read it with
 * getValue. The constants fall into two groups: generation failures and validation failures.
 */
package edu.garvenex.pfc.transaction.msg;

/**
 * All possible Error Messages during Transaction Certificate generation or validation.
 * 
 *
 */
public enum ErrorMessages {
	
	/* Generating Transaction Certificate errors */
	ERROR_QUERY_GEN ("Query is empty. Transaction Certificate generation is not possible."),
	ERROR_USERDEST ("Destination user is empty. Transaction Certificate generation is not possible."),
	ERROR_KEYSTORE ("User keystore is not correct. Transaction Certificate generation is not possible."),
	ERROR_SIGNATURE ("Transaction Certificate digital signature can not be generated."),
	
	/* Validating Transaction Certificate errors */
	ERROR_USER ("Invalid Transaction Certificate. User does not exist."),
	ERROR_TRANSACTION ("Invalid Transaction Certificate. Transaction Certificate does not exist."),
	ERROR_QUERY_VAL ("Invalid Transaction Certificate. Query is empty."),
	ERROR_CERTIFICATE ("Invalid Transaction Certificate. User certificate does not exist."),
	ERROR_SIG_VALIDATION ("Invalid Transaction Certificate. Digital signature can not be validated"),
	ERROR_DATA ("Invalid Transaction Certificate. Transaction Certificate data is not correct."),
	/**
	 * These four validation texts report a value passed in by the caller that differs from the
	 * value in the certificate, or a timestamp that fails its check, rather than missing data.
	 */
	ERROR_Q ("Invalid Transaction Certificate. Query sent is different to query in Transaction Certificate."),
	ERROR_USER_DST ("Invalid Transaction Certificate. Destination user is different to destination user in Transaction Certificate."),
	ERROR_USER_SRC ("Invalid Transaction Certificate. Source user is different to source user in Transaction Certificate."),
	ERROR_TIMESTAMP ("Invalid Transaction Certificate. Timestamp in Transaction Certificate is not correct.");
			
	/**
	 * Set once per constant in the constructor, so every constant keeps the same text for the life
	 * of the program.
	 */
	private final String value;
	
	/**
	 * Enum constructors run only for the constants declared above, and each constant passes its
	 * own text here.
	 */
	private ErrorMessages(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}
}
