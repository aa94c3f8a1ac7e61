/*
 * Exercises CertificateHelper under JUnit 4 against fixture files in CERTS_FOLDER. A one-time
 * setup reads the keystore file name, alias and password from security.properties into static
 * fields, and every test reuses them together with a single shared helper. Each test opens a
 * keystore or certificate file, passes the stream to the helper, and catches both
 * CertificateHelperException and FileNotFoundException by setting its result to null. As a result,
 * "OK" tests assert a non-null or equal value, and "wrong" tests assert null or inequality. The
 * relative paths resolve against the JVM working directory, so tests must run from the folder that
 * holds resources/certs.
 */
package edu.garvenex.pfc.commons.security.test;

import edu.garvenex.pfc.commons.security.CertificateHelper;
import edu.garvenex.pfc.commons.security.SecurityProperties;
import edu.garvenex.pfc.commons.security.exception.CertificateHelperException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.util.Properties;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Class CertificateHelperTest.
 */
public class CertificateHelperTest {

	/** Certificates path. */
	final static String CERTS_FOLDER = "./resources/certs/";
	
	/** Security properties. */
	private static Properties secProps = new Properties();
	
	/** The cert helper. */
	private static CertificateHelper certHelper;
	
	/** Keystore name. */
	private static String keystore;
	
	/** Alias. */
	private static String alias;
	
	/** Password. */
	private static String password;
	
	/** The b64cerificate. */
	private String b64Certificate = "MIIDqzCCAxSgAwIBAgIDEAABMA0GCSqGSIb3DQEBBQUAMIGUMQswCQYDVQQGEwJFUzESMBAGA1UECBMJQmFyY2Vsb25hMRIwEAYDVQQHEwlCYXJjZWxvbmExDDAKBgNVBAoTA1VPQzEVMBMGA1UECxMMUEZDLVNlY3VyaXR5MRgwFgYDVQQDEw9QRkMtU2VjdXJpdHktQ0ExHjAcBgkqhkiG9w0BCQEWD3BmYy1zZWNAdW9jLmVkdTAeFw0xMTEwMzAxMDMzMDRaFw0xMjEwMjkxMDMzMDRaMHQxCzAJBgNVBAYTAkVTMRIwEAYDVQQIEwlCYXJjZWxvbmExDDAKBgNVBAoTA1VPQzEVMBMGA1UECxMMUEZDLVNlY3VyaXR5MQ4wDAYDVQQDEwVVc2VyMTEcMBoGCSqGSIb3DQEJARYNdXNlcjFAdW9jLmVkdTCBnzANBgkqhkiG9w0BAQEFAAOBjQAwgYkCgYEAsd5zS04GTVnSFiZ4njWLogR0l8GRnWA4B5EbbAYJWhFYaqU9mRAgbS9cQu1PUtbYggba3H2gp5Hl98KTFAS86gd3UXaZV9pRMo41cy7sdAqPJOmMOwjZ43tDnjSpnaNwoDoqulO7X4ZbgMlgf4fl3BiUw7WLm30JvypfvX0pefECAwEAAaOCASgwggEkMAkGA1UdEwQCMAAwLAYJYIZIAYb4QgENBB8WHU9wZW5TU0wgR2VuZXJhdGVkIENlcnRpZmljYXRlMB0GA1UdDgQWBBRsKXxVnglHridLTI/lBfW0aiga0TCByQYDVR0jBIHBMIG+gBRKGj0/ejVjtGT7STWkYF4eRLGVLaGBmqSBlzCBlDELMAkGA1UEBhMCRVMxEjAQBgNVBAgTCUJhcmNlbG9uYTESMBAGA1UEBxMJQmFyY2Vsb25hMQwwCgYDVQQKEwNVT0MxFTATBgNVBAsTDFBGQy1TZWN1cml0eTEYMBYGA1UEAxMPUEZDLVNlY3VyaXR5LUNBMR4wHAYJKoZIhvcNAQkBFg9wZmMtc2VjQHVvYy5lZHWCCQC9kqAO4CQbEjANBgkqhkiG9w0BAQUFAAOBgQBNzo+9Gqx2GPVBaoxldQWbY8qQby5VL9L8eRADvMRA/ArMbeJVNKG6I46my7zDZlUqnha/RQEPGcug/6DE5Wz7UOqTbSUGBfH2r+Jqa3e1qABUe4XgEjdVsgPFfHa1oDL9euUdJaVCJH4ArNkMUSioLX1hV0BAKq82/i/xMLtWog==";

	
	/**
	 * Sets the up before class.
	 *
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	@BeforeClass
	public static void setUpBeforeClass() throws IOException {
		
		// One helper instance is created before any test runs and is shared by every test method
		// through the static field.
		certHelper = new CertificateHelper();
		FileInputStream in = null;
		
		try {
			//TODO: MODIFY THE PATH TO THE SECURITY.PROPERTIES FILE
			secProps = new Properties();
			// The path is relative to the working directory; if the file is absent,
			// FileNotFoundException (an IOException) leaves setUpBeforeClass and JUnit fails every
			// test in the class.
			String propPath = CERTS_FOLDER + "security.properties";
			in = new FileInputStream (propPath);
			secProps.load (in);
			// Properties.get returns null for a missing key and the cast keeps that null;
			// testPropertiesOK reports it, while other tests would hit null at
			// password.toCharArray() or build a path ending in "null".
			keystore = (String) secProps.get(SecurityProperties.KEYSTORE.getValue());
			alias = (String) secProps.get(SecurityProperties.ALIAS.getValue());
			password = (String) secProps.get(SecurityProperties.PASSWORD.getValue());
			
		} finally {
			// The null check skips closing when the FileInputStream constructor threw;
			// closeQuietly discards any IOException from close, so a close failure cannot replace
			// an error raised by load.
			if (in!=null) IOUtils.closeQuietly(in);
		}	
		
	}
	
	/**
	 * Test properties ok.
	 */
	@Test
	public void testPropertiesOK() {
		// Guards the values every other test depends on, so a broken properties file shows up here
		// under a clear message.
		Assert.assertNotNull ("Check if keystore property is OK: ", keystore);
		Assert.assertNotNull ("Check if alias property is OK: ", alias);
		Assert.assertNotNull ("Check if password property is OK: ", password);		
	}
	
	/**
	 * Test get key store from file ok.
	 */
	@Test
	public void testGetKeyStoreFromFileOK() {
		
		KeyStore ks = null;
		
	    try {
	    	
	    	// Path is folder plus property value; for a keystore value of "store.p12" the stream
	    	// opens "./resources/certs/store.p12".
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	// The same password is used to open the store here and, in the key tests, to unlock
	    	// the private key entry.
	    	ks = certHelper.getKeystoreFromInputStream (isKeyStore, password.toCharArray());
	    
		} catch (CertificateHelperException che) {
			// Any failure collapses to null so the assertion below reports it as a failed check
			// instead of an error.
			ks = null;	
		} catch (FileNotFoundException fnfe) {
			ks = null;
		}
		
	    Assert.assertNotNull ("Check if keystore file is OK: ", ks);
		
	}
	
	/**
	 * Test get key store from file file wrong.
	 */
	@Test
	public void testGetKeyStoreFromFileFileWrong() {
		
		// A null result comes from either branch: FileNotFoundException if the file is absent, or
		// CertificateHelperException if the helper cannot read it as a keystore.
		String wrongKeystore = "wrong-file.p12";
		KeyStore ks = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(wrongKeystore).toString());	    			    	
	    	ks = certHelper.getKeystoreFromInputStream (isKeyStore, password.toCharArray());
	    
		} catch (CertificateHelperException che) {
			ks = null;	
		} catch (FileNotFoundException fnfe) {
			ks = null;
		}
		
	    Assert.assertNull ("Check if keystore file is wrong: ", ks);
		
	}
	
	/**
	 * Test get key store from file password wrong.
	 */
	@Test
	public void testGetKeyStoreFromFilePasswordWrong() {
		
		// The real keystore file is opened with a wrong password, so the only variable is the
		// password and the test expects the helper to throw CertificateHelperException.
		String wrongPassword = "wrongPassword";		
		
		KeyStore ks = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	ks = certHelper.getKeystoreFromInputStream (isKeyStore, wrongPassword.toCharArray());
	    
		} catch (CertificateHelperException che) {
			ks = null;	
		} catch (FileNotFoundException fnfe) {
			ks = null;
		}
		
	    Assert.assertNull ("Check if keystore password is wrong: ", ks);
		
	}
	
	/**
	 * Test get certificate from file ok.
	 */
	@SuppressWarnings("resource")
	@Test
	public void testGetCertificateFromFileOK() {
		
		Certificate cert = null;
		
	    try {
	    	
	    	// Uses a literal path into the same folder rather than CERTS_FOLDER; user2-cert.crt
	    	// must be a readable certificate file.
	    	InputStream isCert = new FileInputStream ("./resources/certs/user2-cert.crt");
	    	cert = certHelper.getCertificateFromInputStream(isCert);
    	    
		} catch (CertificateHelperException che) {
			cert = null;	
		} catch (FileNotFoundException fnfe) {
			cert = null;
		}
		
	    Assert.assertNotNull ("Check if certificate file is OK: ", cert);
		
	}
	
	/**
	 * Test get certificate from file wrong file.
	 */
	@Test
	public void testGetCertificateFromFileWrongFile() {
		
		String wrongFile = "wrong-cert.crt";
		
		Certificate cert = null;
		
	    try {
	    	
	    	// A missing file makes FileNotFoundException fire before the helper is called, and a
	    	// present but unparsable file is expected to raise CertificateHelperException; either
	    	// gives null.
	    	InputStream isCert = new FileInputStream (new StringBuilder(CERTS_FOLDER)
    			.append(wrongFile).toString());
	    	cert = certHelper.getCertificateFromInputStream(isCert);
    	    
		} catch (CertificateHelperException che) {
			cert = null;	
		} catch (FileNotFoundException fnfe) {
			cert = null;
		}
		
	    Assert.assertNull ("Check if certificate file is wrong: ", cert);
		
	}
	
	/**
	 * Test get private key ok.
	 */
	@Test
	public void testGetPrivateKeyOK() {
		
		PrivateKey privK = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	// Private-key lookup is two steps: open the store with its password, then fetch the
	    	// entry by alias with a key password.
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	privK = certHelper.getPrivateKey(ks, alias, password.toCharArray());
	    	
    	    
		} catch (CertificateHelperException che) {
			privK = null;	
		} catch (FileNotFoundException fnfe) {
			privK = null;
		}
		
	    Assert.assertNotNull ("Check if private key is OK: ", privK);
		
	}
	
	/**
	 * Test get private key alias wrong.
	 */
	@Test
	public void testGetPrivateKeyAliasWrong() {
		
		String wrongAlias = "wrongAlias";
		
		PrivateKey privK = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	// The assertion accepts either outcome of an unknown alias: the helper returning null
	    	// or throwing CertificateHelperException.
	    	privK = certHelper.getPrivateKey(ks, wrongAlias, password.toCharArray());
	    	
    	    
		} catch (CertificateHelperException che) {
			privK = null;	
		} catch (FileNotFoundException fnfe) {
			privK = null;
		}
		
	    Assert.assertNull ("Check if private key alias is wrong: ", privK);
		
	}
	
	/**
	 * Test get private key password wrong.
	 */
	@Test
	public void testGetPrivateKeyPasswordWrong() {
		
		String wrongPassword = "wrongPassword";
		
		PrivateKey privK = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	// The store is opened with the correct password, so only the key-password step differs
	    	// from testGetPrivateKeyOK.
	    	privK = certHelper.getPrivateKey(ks, alias, wrongPassword.toCharArray());
	    	
    	    
		} catch (CertificateHelperException che) {
			privK = null;	
		} catch (FileNotFoundException fnfe) {
			privK = null;
		}
		
	    Assert.assertNull ("Check if private key password is wrong: ", privK);
		
	}
	
	/**
	 * Test get public key ok.
	 */
	@Test
	public void testGetPublicKeyOK() {
		
		PublicKey pubK = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	// Public key lookup takes only the store and alias; no key password is passed.
	    	pubK = certHelper.getPublicKey(ks, alias);
	    	
    	    
		} catch (CertificateHelperException che) {
			pubK = null;	
		} catch (FileNotFoundException fnfe) {
			pubK = null;
		}
		
	    Assert.assertNotNull ("Check if public key is OK: ", pubK);
		
	}
	
	/**
	 * Test get public key alias wrong.
	 */
	@Test
	public void testGetPublicKeyAliasWrong() {
		
		String wrongAlias = "wrongAlias";
		
		PublicKey pubK = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	// As with the private key, an unknown alias passes whether the helper returns null or
	    	// throws.
	    	pubK = certHelper.getPublicKey(ks, wrongAlias);
	    	
    	    
		} catch (CertificateHelperException che) {
			pubK = null;	
		} catch (FileNotFoundException fnfe) {
			pubK = null;
		}
		
	    Assert.assertNull ("Check if certificate alias is wrong: ", pubK);
		
	}
	
	/**
	 * Test get certificate ok.
	 */
	@Test
	public void testGetCertificateOK() {
		
		Certificate cert = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	// Fetches the certificate stored under the configured alias from the same store.
	    	cert = certHelper.getCertificate(ks, alias);
	    	
    	    
		} catch (CertificateHelperException che) {
			cert = null;	
		} catch (FileNotFoundException fnfe) {
			cert = null;
		}
		
	    Assert.assertNotNull ("Check if certificate is OK: ", cert);
		
	}
	
	/**
	 * Test get certificate alias wrong.
	 */
	@Test
	public void testGetCertificateAliasWrong() {
		
		String wrongAlias = "wrongAlias";
		
		Certificate cert = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	cert = certHelper.getCertificate(ks, wrongAlias);
	    	
    	    
		} catch (CertificateHelperException che) {
			cert = null;	
		} catch (FileNotFoundException fnfe) {
			cert = null;
		}
		
	    Assert.assertNull ("Check if certificate alias is Wrong: ", cert);
		
	}
	
	/**
	 * Test get certificate path ok.
	 */
	@Test
	public void testGetCertificatePathOK() {
		
		Certificate[] certPath = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	// Only non-null is checked; an empty array would also pass, so chain length and order
	    	// are not verified.
	    	certPath = certHelper.getCertificatePath(ks, alias);
	    	
    	    
		} catch (CertificateHelperException che) {
			certPath = null;	
		} catch (FileNotFoundException fnfe) {
			certPath = null;
		}
		
	    Assert.assertNotNull ("Check if certificate path is OK: ", certPath);
		
	}
	
	/**
	 * Test get certificate path alias wrong.
	 */
	@Test
	public void testGetCertificatePathAliasWrong() {
		
		String wrongAlias = "wrongAlias";
		
		Certificate[] certPath = null;
		
	    try {
	    	
	    	InputStream isKeyStore = new FileInputStream (
	    			new StringBuilder(CERTS_FOLDER).append(keystore).toString());	    			    	
	    	
	    	KeyStore ks = certHelper.getKeystoreFromInputStream
	    	(isKeyStore, password.toCharArray());
	    	
	    	// Expects null for an alias with no entry, whether by return value or by exception.
	    	certPath = certHelper.getCertificatePath(ks, wrongAlias);
	    	
    	    
		} catch (CertificateHelperException che) {
			certPath = null;	
		} catch (FileNotFoundException fnfe) {
			certPath = null;
		}
		
	    Assert.assertNull ("Check if certificate alias is wrong: ", certPath);
		
	}
	
	/**
	 * Test get certificate b64 format.
	 */
	@Test
	public void testGetCertificateB64Format() {
		
		String b64cert = null;
		
	    try {
	    	
	    	// user1-cert.crt must encode to exactly b64Certificate; any difference in the helper's
	    	// output, such as line breaks or header lines, fails the string comparison below.
	    	InputStream isCert = new FileInputStream ("./resources/certs/user1-cert.crt");
	    	Certificate cert = certHelper.getCertificateFromInputStream(isCert);
	    	
	    	b64cert = certHelper.getCertificateB64Format(cert);
	    	
    	    
		} catch (CertificateHelperException che) {
			b64cert = null;	
		} catch (FileNotFoundException fnfe) {
			b64cert = null;
		}
		
	    // Expected value first, actual second, so a failure message shows the fixed string as the
	    // expectation.
	    Assert.assertEquals ("Check if certificate is OK: ", b64Certificate, b64cert);
		
	}
	
	/**
	 * Test get certificate b64 format wrong cert.
	 */
	@Test
	public void testGetCertificateB64FormatWrongCert() {
		
		String b64cert = null;
		
	    try {
	    	
	    	// user5-cert.crt is expected to differ from user1; if reading or encoding fails,
	    	// b64cert stays null.
	    	InputStream isCert = new FileInputStream ("./resources/certs/user5-cert.crt");
	    	Certificate cert = certHelper.getCertificateFromInputStream(isCert);
	    	
	    	b64cert = certHelper.getCertificateB64Format(cert);
	    	
    	    
		} catch (CertificateHelperException che) {
			b64cert = null;	
		} catch (FileNotFoundException fnfe) {
			b64cert = null;
		}
		
	    // equals on a null argument returns false, so the assertion also holds when b64cert is
	    // null.
	    Assert.assertFalse ("Check if certificate is wrong: ", b64Certificate.equals(b64cert));	    
		
	}
	
	/**
	 * Test get certificate from b64 format.
	 */
	@Test
	public void testGetCertificateFromB64Format() {
		
		Certificate certFromB64 = null;
		Certificate cert = null;
		
	    try {
	    	
	    	InputStream isCert = new FileInputStream ("./resources/certs/user1-cert.crt");
	    	// Loads the reference certificate from the file whose encoding matches b64Certificate.
	    	cert = certHelper.getCertificateFromInputStream(isCert);
	    	
	    	// Decodes the fixed string back into a Certificate; Certificate.equals compares
	    	// encoded forms, so the round trip must reproduce the same bytes.
	    	certFromB64 = certHelper.getCertificateFromB64Format(b64Certificate);
	    	
    	    
		} catch (CertificateHelperException che) {
			// Only certFromB64 is reset here; cert keeps whatever was assigned before the failure.
			certFromB64 = null;	
		} catch (FileNotFoundException fnfe) {
			certFromB64 = null;
		}
		
	    Assert.assertEquals ("Check if certificate is OK: ", cert, certFromB64);	    
		
	}
	
	/**
	 * Test get certificate from b64 format certificate wrong.
	 */
	@Test
	public void testGetCertificateFromB64FormatCertificateWrong() {
		
		Certificate certFromB64 = null;
		Certificate cert = null;
		
	    try {
	    	
	    	InputStream isCert = new FileInputStream ("./resources/certs/user2-cert.crt");
	    	// user2's certificate is compared against the decoded user1 string, so the two must
	    	// differ.
	    	cert = certHelper.getCertificateFromInputStream(isCert);
	    	
	    	certFromB64 = certHelper.getCertificateFromB64Format(b64Certificate);
	    	
    	    
		} catch (CertificateHelperException che) {
			certFromB64 = null;	
		} catch (FileNotFoundException fnfe) {
			certFromB64 = null;
		}
		
	    // cert is dereferenced directly, so this test relies on user2-cert.crt loading without
	    // error.
	    Assert.assertFalse ("Check if certificate is OK: ", cert.equals(certFromB64));	    
		
	}
	
	/**
	 * Test get certificate from b64 format not certificate.
	 */
	@Test
	public void testGetCertificateFromB64FormatNotCertificate() {
		
		Certificate certFromB64 = null;
		// Plain text that is not a certificate encoding, used to make the decode step fail.
		String wrongB64Certificate = "Wrong Certificate";
		
	    try {
	    		    	
	    	// No file is opened, so only CertificateHelperException can arise and the catch below
	    	// handles only that.
	    	certFromB64 = certHelper.getCertificateFromB64Format(wrongB64Certificate);
	    	
		} catch (CertificateHelperException che) {
			certFromB64 = null;	
		}
		
	    // Passes only if the helper rejects the input by throwing or by returning null.
	    Assert.assertNull ("Check if certificate is not a certificate: ", certFromB64);	    
		
	}



}
