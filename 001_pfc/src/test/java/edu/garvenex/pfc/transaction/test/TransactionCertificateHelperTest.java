/*
 * Tests TransactionCertificateHelper end to end against real key files. setUpBeforeClass reads
 * security.properties to get the keystore file name, alias and password. It then loads the
 * keystore and three user certificates, registers user1 to user3 in a shared UserList, and signs
 * freshCert. The generation tests change the alias, the password or the query and expect null on
 * failure. The verification tests present freshCert, or the older transactionCert, with changed
 * query, source or receiver values and expect false. Every test reads the same static state, which
 * is built once, so a failure in setup fails the whole class.
 */
package edu.garvenex.pfc.transaction.test;

import edu.garvenex.pfc.commons.security.CertificateHelper;
import edu.garvenex.pfc.commons.security.SecurityProperties;
import edu.garvenex.pfc.transaction.TransactionCertificateHelper;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * JUnit Test class for generating and validating Transaction Certificate.
 *
 */

public class TransactionCertificateHelperTest {
	
	/**
	 * A relative path, so the tests must run from a working directory that contains
	 * resources/certs/ with the properties file, the keystore and the three .crt files.
	 */
	final static String CERTS_FOLDER = "./resources/certs/";
	/**
	 * This is a pre-built certificate for query "Query to send", source user1 and receiver user2,
	 * made long ago. testVerifyTransactionCertReplayed expects it to be refused for its age.
	 */
	private static String transactionCert = "MIAGCSqGSIb3DQEHAqCAMIACAQExCzAJBgUrDgMCGgUAMIAGCSqGSIb3DQEHAaCAJIAEOFVYVmxjbmtnZEc4Z2MyVnVaSHg4ZFhObGNqRjhmSFZ6WlhJeWZId3hNekl3TVRRM09EWTBNelkxAAAAAAAAoIAwggOrMIIDFKADAgECAgMQAAEwDQYJKoZIhvcNAQEFBQAwgZQxCzAJBgNVBAYTAkVTMRIwEAYDVQQIEwlCYXJjZWxvbmExEjAQBgNVBAcTCUJhcmNlbG9uYTEMMAoGA1UEChMDVU9DMRUwEwYDVQQLEwxQRkMtU2VjdXJpdHkxGDAWBgNVBAMTD1BGQy1TZWN1cml0eS1DQTEeMBwGCSqGSIb3DQEJARYPcGZjLXNlY0B1b2MuZWR1MB4XDTExMTAzMDEwMzMwNFoXDTEyMTAyOTEwMzMwNFowdDELMAkGA1UEBhMCRVMxEjAQBgNVBAgTCUJhcmNlbG9uYTEMMAoGA1UEChMDVU9DMRUwEwYDVQQLEwxQRkMtU2VjdXJpdHkxDjAMBgNVBAMTBVVzZXIxMRwwGgYJKoZIhvcNAQkBFg11c2VyMUB1b2MuZWR1MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCx3nNLTgZNWdIWJnieNYuiBHSXwZGdYDgHkRtsBglaEVhqpT2ZECBtL1xC7U9S1tiCBtrcfaCnkeX3wpMUBLzqB3dRdplX2lEyjjVzLux0Co8k6Yw7CNnje0OeNKmdo3CgOiq6U7tfhluAyWB/h+XcGJTDtYubfQm/Kl+9fSl58QIDAQABo4IBKDCCASQwCQYDVR0TBAIwADAsBglghkgBhvhCAQ0EHxYdT3BlblNTTCBHZW5lcmF0ZWQgQ2VydGlmaWNhdGUwHQYDVR0OBBYEFGwpfFWeCUeuJ0tMj+UF9bRqKBrRMIHJBgNVHSMEgcEwgb6AFEoaPT96NWO0ZPtJNaRgXh5EsZUtoYGapIGXMIGUMQswCQYDVQQGEwJFUzESMBAGA1UECBMJQmFyY2Vsb25hMRIwEAYDVQQHEwlCYXJjZWxvbmExDDAKBgNVBAoTA1VPQzEVMBMGA1UECxMMUEZDLVNlY3VyaXR5MRgwFgYDVQQDEw9QRkMtU2VjdXJpdHktQ0ExHjAcBgkqhkiG9w0BCQEWD3BmYy1zZWNAdW9jLmVkdYIJAL2SoA7gJBsSMA0GCSqGSIb3DQEBBQUAA4GBAE3Oj70arHYY9UFqjGV1BZtjypBvLlUv0vx5EAO8xED8Csxt4lU0obojjqbLvMNmVSqeFr9FAQ8Zy6D/oMTlbPtQ6pNtJQYF8fav4mprd7WoAFR7heASN1WyA8V8drWgMv165R0lpUIkfgCs2QxRKKgtfWFXQEAqrzb+L/Ewu1aiAAAxggGiMIIBngIBATCBnDCBlDELMAkGA1UEBhMCRVMxEjAQBgNVBAgTCUJhcmNlbG9uYTESMBAGA1UEBxMJQmFyY2Vsb25hMQwwCgYDVQQKEwNVT0MxFTATBgNVBAsTDFBGQy1TZWN1cml0eTEYMBYGA1UEAxMPUEZDLVNlY3VyaXR5LUNBMR4wHAYJKoZIhvcNAQkBFg9wZmMtc2VjQHVvYy5lZHUCAxAAATAJBgUrDgMCGgUAoF0wGAYJKoZIhvcNAQkDMQsGCSqGSIb3DQEHATAcBgkqhkiG9w0BCQUxDxcNMTExMTAxMTE0NDI0WjAjBgkqhkiG9w0BCQQxFgQUoYvo28fCLPYkNlJ+WTiYMex6jt0wDQYJKoZIhvcNAQEBBQAEgYAmouu4dJ1+ngvtaK7ozfvJkGKc1dO4CssjpTYjdr7oHeTe30tSg6/d5R0NDWODBWPckEEAyBB3EqYQczb/620t3Ecu9qEmtbU0HULM0vGcdNrmKwJNOg9Ke9JQ+J7y8IxjdMq0yJS0yI9JLN8lYxVh1IAU4wFGCF7jnlDt0jzp0QAAAAAAAA==";
	/**
	 * Made in setup for query "Query to send", source user2 (the keystore's user) and receiver user1.
	 */
	private static String freshCert;
	/**
	 * Static so that setUpBeforeClass can fill these fields once and every test can read them.
	 * None of the tests modifies them.
	 */
	private static CertificateHelper certHelper;
	private static UserList userList;
	private static KeyStore keyStoreSig;
	private static Properties secProps = new Properties();
	/**
	 * Only a file name; it is resolved against CERTS_FOLDER when the keystore is opened.
	 */
	private static String keystore;
    private static String alias;
    /**
     * The same password is used both to open the keystore and, as the last argument to
     * generateTransactionCertificate, to sign.
     */
    private static String password;
	
	@BeforeClass
	public static void setUpBeforeClass() throws Exception {
		certHelper = new CertificateHelper();
		// Declared outside the try block so that the finally block can close whichever streams
		// were opened. A stream stays null if an earlier step threw before it was opened.
		InputStream in = null;
		InputStream isKeyStore = null;
		InputStream isCert1 = null;
		InputStream isCert2 = null;
		InputStream isCert3 = null;
		try {
			// Load security properties
			secProps = new Properties();
			// The properties must be loaded first, because the keystore file name, the alias and
			// the password used below all come from them.
			String propPath = CERTS_FOLDER + "security.properties";
			in = new FileInputStream(propPath);
			secProps.load(in);
			
			// A key missing from the file gives null here. password.toCharArray() below would then
			// throw, and setup would fail for every test.
			keystore = (String) secProps.get(SecurityProperties.KEYSTORE.getValue());
			alias = (String) secProps.get(SecurityProperties.ALIAS.getValue());
			password = (String) secProps.get(SecurityProperties.PASSWORD.getValue());
			
			// User keystore and keys
			isKeyStore = new FileInputStream(CERTS_FOLDER+keystore);
			keyStoreSig = certHelper.getKeystoreFromInputStream(isKeyStore, password.toCharArray());
			isCert1 = new FileInputStream(CERTS_FOLDER+"user1-cert.crt");
			isCert2 = new FileInputStream(CERTS_FOLDER+"user2-cert.crt");
			isCert3 = new FileInputStream(CERTS_FOLDER+"user3-cert.crt");
			Certificate certUser1 = certHelper.getCertificateFromInputStream(isCert1);
			Certificate certUser2 = certHelper.getCertificateFromInputStream(isCert2);
			Certificate certUser3 = certHelper.getCertificateFromInputStream(isCert3);
			
			// The id given to each User matches the key it is registered under below, and the
			// tests fetch users back with userList.get using those same strings.
			User user1 = new User();
			user1.setUserId("user1");
			user1.setCert(certUser1);
			User user2 = new User();
			user2.setUserId("user2");
			user2.setCert(certUser2);
			User user3 = new User();
			user3.setUserId("user3");
			user3.setCert(certUser3);

			// Register user cert
			userList = new UserList();
			userList.add("user1", user1);
			userList.add("user2", user2);
			userList.add("user3",user3);
			// This runs last because it needs the loaded keystore, the alias, the password and the
			// filled userList. It is signed at setup time, so its timestamp is current when the
			// verification tests run, unlike transactionCert.
			freshCert = new TransactionCertificateHelper(user2, userList).generateTransactionCertificate(
					"Query to send", "user1", keyStoreSig, alias, password.toCharArray());
		}finally {
			// The null checks skip streams that were never opened. closeQuietly suppresses errors
			// on close, so an exception thrown in the try block is the one that reaches JUnit.
			if(isKeyStore != null){
				IOUtils.closeQuietly(isKeyStore);
			}
			
			if(isCert1 != null){
				IOUtils.closeQuietly(isCert1);
			}
			
			if(isCert2 != null){
				IOUtils.closeQuietly(isCert2);	
			}
			
			if(isCert3 != null){
				IOUtils.closeQuietly(isCert3);
			}
			
			if(in != null){
				IOUtils.closeQuietly(in);
			}
		}
	}
	
	/**
	 * Checks only that the three keys were present; it does not check that their values open the
	 * keystore.
	 */
	@Test
	public void testPropertiesOK(){
		// Check security properties are loaded
		Assert.assertNotNull("Check if keystore property is OK: ",keystore);
		Assert.assertNotNull("Check if alias property is OK: ",alias);
		Assert.assertNotNull("Check if password property is OK: ",password);
	}
	
	@Test
	public void testGenerateTransactionCertOK(){
		
		// Define query and destination user
		String query = "Query to send";
		String userSrc = "user1";
		String userDst = "user2";
		
		User user = userList.get(userSrc);
		
		// Generate Transaction Certificate
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		// The helper is built for user1 but signs with keyStoreSig, the same keystore as every
		// other test. Only a non-null result is asserted, and the content is not checked.
		String transCertStr = transCert.generateTransactionCertificate(query, userDst, keyStoreSig, alias, password.toCharArray());
		
		Assert.assertNotNull("Check if TransactionCertificate generation is OK: ", transCertStr);
	
	}
	
	@Test
	public void testGenerateTransactionCertAliasWrong(){
		
		// Define query and destination user
		String query = "Query to send";
		String userSrc = "user1";
		String userDst = "user2";
		
		User user = userList.get(userSrc);
		String wrongAlias = "wrongAlias";
	
		// Generate Transaction Certificate with wrong alias
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		// An alias that does not exist in the keystore must make generation return null rather
		// than throw.
		String transCertStr = transCert.generateTransactionCertificate(query, userDst, keyStoreSig, wrongAlias, password.toCharArray());
		
		Assert.assertNull("Check if TransactionCertificate generation is wrong: ", transCertStr);
	
	}
	
	@Test
	public void testGenerateTransactionCertPasswordWrong(){
		
		// Define query and destination user
		String query = "Query to send";
		String userSrc = "user1";
		String userDst = "user2";
		
		User user = userList.get(userSrc);
		// The literal text does not matter; it only has to differ from the real keystore password.
		// Generation is expected to return null.
		String wrongPassword = "wrongAlias";
	
		// Generate Transaction Certificate with wrong password
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		String transCertStr = transCert.generateTransactionCertificate(query, userDst, keyStoreSig, alias, wrongPassword.toCharArray());
		
		Assert.assertNull("Check if TransactionCertificate generation is wrong: ", transCertStr);
	
	}
	
	@Test
	public void testGenerateTransactionCertQueryNull(){
		
		// Define query and destination user
		String userSrc = "user1";
		String userDst = "user2";
		
		User user = userList.get(userSrc);
		
		// Generate Transaction Certificate with null query
		String query = null;
		
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		// A null query must stop generation early, with null as the result and no exception.
		String transCertStr = transCert.generateTransactionCertificate(query, userDst, keyStoreSig, alias, password.toCharArray());
		
		Assert.assertNull("Check if TransactionCertificate generation is wrong: ", transCertStr);
	
	}
	
	@Test
	public void testVerifyTransactionCertOK(){		
		
		// Define query and source user
		String query = "Query to send";
		String userSrc = "user2";
		String userDst = "user1";
		
		// The helper is built for the receiver, user1, and user2 is given as the source. These
		// match the roles, and the query, that setup used to sign freshCert, so every check should
		// pass.
		User user = userList.get(userDst);
		
		// Verify Transaction Certificate
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		boolean verify = transCert.verifyTransactionCertificate(query, freshCert, userSrc);
		
		Assert.assertTrue("Check if TransactionCertificate validation is OK:",verify);
		
	}
	
	@Test
	public void testVerifyTransactionCertReplayed(){		
		
		// The same query and users as signed in transactionCert, presented long after it was made
		User user = userList.get("user2");
		// The roles are the reverse of freshCert's: user2 receives and user1 is named as the
		// sender, as transactionCert was made.
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		boolean verify = transCert.verifyTransactionCertificate("Query to send", transactionCert, "user1");
		
		Assert.assertFalse("Check if TransactionCertificate validation is wrong:",verify);
		
	}
	
	@Test
	public void testVerifyTransactionCertQueryWrong(){		
		
		// Define query and source user
		String query = "Wrong Query to send";
		String userSrc = "user2";
		String userDst = "user1";
		
		User user = userList.get(userDst);
		
		// Verify Transaction Certificate
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		// Only the query differs from the values signed in freshCert.
		boolean verify = transCert.verifyTransactionCertificate(query, freshCert, userSrc);
		
		// Only the query differs from the values signed in freshCert, so this false result comes
		// from the query comparison alone.
		Assert.assertFalse("Check if TransactionCertificate validation is wrong:",verify);
		
	}
	
	@Test
	public void testVerifyTransactionCertUserSrcWrong(){		
		
		// Define query and source user
		String query = "Wrong Query to send";
		// Both the query and the claimed source differ from freshCert's values, so either mismatch
		// alone would give false here.
		String userSrc = "user3";
		String userDst = "user1";
		
		User user = userList.get(userDst);
		
		// Verify Transaction Certificate
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		boolean verify = transCert.verifyTransactionCertificate(query, freshCert, userSrc);
		
		Assert.assertFalse("Check if TransactionCertificate validation is wrong:",verify);
		
	}
	
	@Test
	public void testVerifyTransactionCertUserDstWrong(){		
		
		// Define query and source user
		String query = "Query to send";
		String userSrc = "user2";
		String userDst = "user3";
		
		// The helper is built for user3, while freshCert names user1 as its receiver. The test
		// expects this receiver mismatch to be refused.
		User user = userList.get(userDst);
		
		// Verify Transaction Certificate
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		boolean verify = transCert.verifyTransactionCertificate(query, freshCert, userSrc);
		
		Assert.assertFalse("Check if TransactionCertificate validation is wrong:",verify);
		
	}
	
	@Test
	public void testVerifyTransactionTransCertNull(){		
		
		// Define query and source user
		String query = "Query to send";
		String userSrc = "user1";
		String userDst = "user3";
		
		User user = userList.get(userDst);
		
		// Verify Transaction Certificate
		TransactionCertificateHelper transCert = new TransactionCertificateHelper(user,userList);
		// A null certificate string must give false rather than an exception.
		boolean verify = transCert.verifyTransactionCertificate(query, null, userSrc);
		
		Assert.assertFalse("Check if TransactionCertificate validation is wrong:",verify);
		
	}
}
