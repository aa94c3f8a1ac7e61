package edu.garvenex.pfc.transaction;

import edu.garvenex.pfc.commons.security.CertificateHelper;
import edu.garvenex.pfc.commons.security.SignatureHelper;
import edu.garvenex.pfc.commons.security.exception.CertificateHelperException;
import edu.garvenex.pfc.commons.security.exception.SignatureHelperException;
import edu.garvenex.pfc.transaction.data.TransactionCertificate;
import edu.garvenex.pfc.transaction.data.TransactionCertificateSerializer;
import edu.garvenex.pfc.transaction.msg.ErrorMessages;
import edu.garvenex.pfc.transaction.msg.InfoMessages;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper for generating and verifying transaction certificates
 *
 */
public class TransactionCertificateHelper {

	/**
	 * Acts as the source when generating and as the required destination when verifying.
	 */
	private User user;
	private UserList userList;

	private static final Logger LOGGER = LoggerFactory
			.getLogger(TransactionCertificateHelper.class);

	/**
	 * Milliseconds a transaction certificate stays valid after it is generated.
	 */
	private static final long TIMESTAMP_VALIDITY = 5 * 60 * 1000L;

	/**
	 * Create a new instance
	 * 
	 * @param user
	 *            User object reference
	 * @param userList
	 *            List of known users
	 */
	public TransactionCertificateHelper(User user, UserList userList) {
		this.user = user;
		this.userList = userList;
	}

	/**
	 * Generate a transaction certificate
	 * 
	 * @param q
	 *            Query to generate the certificate for
	 * @param userDst
	 *            Name of the destination user
	 * @param keyStore
	 *            Keystore with the user private key
	 * @param alias
	 *            User certificate alias
	 * @param password
	 *            Password for the certificate
	 * @return Encoded transaction certificate
	 */
	public String generateTransactionCertificate(String q, String userDst,
			KeyStore keyStore, String alias, char[] password) {
		LOGGER.info(InfoMessages.START_TRANS_CERT_GEN.getValue());

		// Both parameters are checked before returning, so each missing one gets logged.
		if (!checkGenerateParameters(q, userDst)) {
			return null;
		}

		TransactionCertificateSerializer serializer = new TransactionCertificateSerializer();
		SignatureHelper sigHelper = new SignatureHelper();
		CertificateHelper certHelper = new CertificateHelper();

		try {
			Certificate cert = certHelper.getCertificate(keyStore, alias);
			PrivateKey privKey = certHelper.getPrivateKey(keyStore, alias,
					password);

			// Serialize transaction certificate
			byte[] serialTransCert = generateTransactionCertificate(q, userDst,
					serializer);
			LOGGER.info(InfoMessages.TRANS_CERT.getValue()
					+ new String(serialTransCert));

			// Create the signature
			byte[] signature = sigHelper.sign(serialTransCert, cert, privKey);

			// Encode
			String transCert = new String(serializer.encode(signature));
			LOGGER.info(InfoMessages.OK_SIGNATURE.getValue() + transCert);
			return transCert;

		} catch (CertificateHelperException e) {
			LOGGER.error(ErrorMessages.ERROR_KEYSTORE.getValue(), e);
		} catch (SignatureHelperException e) {
			LOGGER.error(ErrorMessages.ERROR_SIGNATURE.getValue(), e);
		}
		// Null on any keystore or signing failure, the same as for invalid parameters, so callers
		// must check for it.
		return null;
	}

	/**
	 * Verify a transaction certificate
	 * 
	 * @param q
	 *            Query for the transaction certificate
	 * @param transCert
	 *            Transaction certificate
	 * @param userSrc
	 *            Name of the source user
	 * @return {@code true} if the verification is successful, {@code false} if
	 *         it fails
	 */
	public boolean verifyTransactionCertificate(String q, String transCert,
			String userSrc) {
		LOGGER.info(InfoMessages.START_TRANS_CERT_VAL.getValue());

		if (!checkVerifyParameters(q, transCert, userSrc)) {
			return false;
		}

		TransactionCertificateSerializer serializer = new TransactionCertificateSerializer();
		SignatureHelper sigHelper = new SignatureHelper();
		byte[] signature = serializer.decode(transCert.getBytes());

		// checkVerifyParameters has already ensured this user exists and has a certificate.
		User userSrcObj = userList.get(userSrc);
		Certificate cert = userSrcObj.getCert();

		byte[] tcSerialBytes;
		try {
			// The signature embeds the signed content, so a successful verify returns the
			// serialized certificate bytes; a failed check leaves them null.
			tcSerialBytes = sigHelper.verify(signature, cert);
		} catch (SignatureHelperException e) {
			LOGGER.error(ErrorMessages.ERROR_SIG_VALIDATION.getValue(), e);
			tcSerialBytes = null;
		}

		if (tcSerialBytes != null) {

			TransactionCertificate tc = serializer
					.deserialize(tcSerialBytes);
			
			// Signature validity alone is not enough: the certificate's fields must also match
			// this exchange.
			if(validateTransactionCertificate(q, userSrc, tc)){
				LOGGER.info(InfoMessages.OK_VALIDATION.getValue());
				return true;
			}
		}
		LOGGER.error(ErrorMessages.ERROR_DATA.getValue());
		return false;
	}

	/**
	 * Generates a TransactionCertificate from the input arguments, it
	 * serializes and returns the certificate
	 * 
	 * @param q
	 *            Query for which the certificate was generated
	 * @param userDst
	 *            Name of the destination user
	 * @param serializer
	 *            Serializer for the certificate
	 * @return Serialized transaction certificate
	 */
	private byte[] generateTransactionCertificate(String q, String userDst, TransactionCertificateSerializer serializer) {
		TransactionCertificate tc = new TransactionCertificate();

		// Add values to TransactionCertificate
		tc.setQ(q);
		// The source is always this helper's own user, never a caller-supplied name.
		tc.setUserSrc(user.getUserId());
		tc.setUserDst(userDst);
		// Stored as decimal milliseconds, e.g. 1234567890123 becomes "1234567890123"; validation
		// parses it back with Long.parseLong.
		long timeStamp = Calendar.getInstance().getTimeInMillis();
		tc.setTimestamp(String.valueOf(timeStamp));

		return serializer.serialize(tc);
	}

	/**
	 * Validate a transaction certificate
	 * 
	 * @param q
	 *            Query for the transaction certificate
	 * @param userSrc
	 *            Name of the source user
	 * @param tc
	 *            Transaction certificate
	 * @return {@code true} if validation is successful, {@code false} if
	 *         validation is unsuccessful
	 */
	private boolean validateTransactionCertificate(String q, String userSrc,
			TransactionCertificate tc) {
		// Declaring return variable as true, it will be set to false if any
		// check fails
		boolean validity = true;
		// Read once so every check compares against the same instant.
		long timeStamp = Calendar.getInstance().getTimeInMillis();
		
		// Verify q
		if (!tc.getQ().equals(q)) {
			LOGGER.error(ErrorMessages.ERROR_Q.getValue());
			// Checks continue after a failure so that every mismatch gets logged, not just the
			// first.
			validity = false;
		}

		// Verify user destination
		if (!tc.getUserDst().equals(user.getUserId())) {
			LOGGER.error(ErrorMessages.ERROR_USER_DST.getValue());
			validity = false;
		}

		// Verify user src
		if (!tc.getUserSrc().equals(userSrc)) {
			LOGGER.error(ErrorMessages.ERROR_USER_SRC.getValue());
			validity = false;
		}

		// Verify timestamp is earlier than now and not older than TIMESTAMP_VALIDITY
		long tcTimeStamp = Long.parseLong(tc.getTimestamp());
		if (tcTimeStamp >= timeStamp || tcTimeStamp < timeStamp - TIMESTAMP_VALIDITY) {
			LOGGER.error(ErrorMessages.ERROR_TIMESTAMP.getValue());
			validity = false;
		}

		return validity;
	}

	/**
	 * Check input parameters for generating the transaction certificate
	 * 
	 * @param q
	 *            Query for the certificate
	 * @param userDst
	 *            Name of the destination user
	 * @return {@code true} if the parameters are OK {@code false} otherwise
	 */
	private boolean checkGenerateParameters(String q, String userDst) {
		// Every check runs and logs its own error instead of stopping at the first failure.
		boolean parametersOK = true;

		// Verify q
		if (q == null) {
			LOGGER.error(ErrorMessages.ERROR_QUERY_GEN.getValue());
			parametersOK = false;
		}
		// Verify user destination
		if (userDst == null) {
			LOGGER.error(ErrorMessages.ERROR_USERDEST.getValue());
			parametersOK = false;
		}

		return parametersOK;
	}

	/**
	 * Check input parameters for verifying the transaction certificate
	 * 
	 * @param q
	 *            Query for the certificate
	 * @param transCert
	 *            Transaction certificate
	 * @param userSrc
	 *            Name of the source user
	 * @return {@code true} if the parameters are OK {@code false} otherwise
	 */
	private boolean checkVerifyParameters(String q, String transCert,
			String userSrc) {
		boolean parametersOK = true;

		if (q == null) {
			LOGGER.error(ErrorMessages.ERROR_TRANSACTION.getValue());
			parametersOK = false;
		}

		if (transCert == null) {
			LOGGER.error(ErrorMessages.ERROR_TRANSACTION.getValue());
			parametersOK = false;
		}

		if (userSrc == null) {
			LOGGER.error(ErrorMessages.ERROR_USER.getValue());
			parametersOK = false;
		}

		User userSrcObj = userList.get(userSrc);

		if (userSrcObj == null) {
			LOGGER.error(ErrorMessages.ERROR_USER.getValue());
			parametersOK = false;
		}

		// A known user without a certificate cannot have a signature verified, so it counts as an
		// error too.
		if (userSrcObj != null && userSrcObj.getCert() == null) {
			LOGGER.error(ErrorMessages.ERROR_CERTIFICATE.getValue());
			parametersOK = false;
		}

		return parametersOK;
	}

}
