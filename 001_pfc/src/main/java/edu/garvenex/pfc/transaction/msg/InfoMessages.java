/*
 * Holds the fixed progress texts for generation and validation. Two of them end in ": " so that
 * the caller can append the certificate or signature after them.
 */
package edu.garvenex.pfc.transaction.msg;

/**
 * All possible Info Messages during Transaction Certificate generation or validation.
 * 
 *
 */
public enum InfoMessages {
	
	START_TRANS_CERT_GEN ("Starting Transaction Certificate generation process..."),
	TRANS_CERT ("Transaction Certificate generated: "),
	OK_SIGNATURE ("Transaction Certificate digital signature generated: "),
	START_TRANS_CERT_VAL ("Starting Transaction Certificate validation process..."),
	OK_VALIDATION ("Transaction Certificate validated.");
	
	private final String value;
	
	private InfoMessages(String value) {
		this.value = value;
	}
	
	public String getValue() {
		return this.value;
	}

}
