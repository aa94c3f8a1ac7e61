/*
 * Fixed English error texts for the security helpers; callers pass getValue() as the message of
 * the exceptions they throw, as SignatureHelper does for the library failures it catches.
 */
package edu.garvenex.pfc.commons.security.msg;

public enum ErrorMessages {

	ERROR_GETTING_BYTES("Error getting digital signature bytes."),
	ERROR_GENERATING_SIGNATURE("Error generating PKCS#7 digital signature."),
	ERROR_VALIDATING_SIGNATURE("Error validating PKCS#7 digital signature."),
	ERROR_SETTING_SIGNER("Error setting signer info into PKCS#7 digital signature."),
	ERROR_GETTING_SIGNER("Error getting signer info from PKCS#7 digital signature."),
	ERROR_GETTING_DATA("Error getting signed data from PKCS#7 digital signature."),
	/**
	 * SignatureHelper uses this text for certificate encoding and parsing failures in both sign
	 * and verify.
	 */
	ERROR_SIGNATURE_CERT("Error in signature certificate format."),
	ERROR_KEYSTORE_FORMAT("Error in keystore format."),
	ERROR_GETTING_KEY("Error getting private key from keystore."),
	ERROR_KEY_ALGORITHM("Error in key cryptographic algorithm."),
	ERROR_KEYSTORE_FILE("Error getting Keystore. File is not correct."),
	ERROR_KEYSTORE_CERTIFICATE("Error getting Keystore certificate."),
	ERROR_CERTIFICATE_FORMAT("Error in certificate format."),
	ERROR_KEYSTORE_OPEN("Error getting Keystore. File or password are not correct.");

	/**
	 * Set once per constant by the constructor and returned unchanged by getValue.
	 */
	private final String value;

	private ErrorMessages(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
