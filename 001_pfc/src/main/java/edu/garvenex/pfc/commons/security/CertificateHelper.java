package edu.garvenex.pfc.commons.security;

import edu.garvenex.pfc.commons.security.exception.CertificateHelperException;
import edu.garvenex.pfc.commons.security.msg.ErrorMessages;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

import org.apache.commons.io.IOUtils;
import org.bouncycastle.util.encoders.Base64;

/**
 * Security utility class for certificate manipulation.
 */
public class CertificateHelper {

    /**
     * Type names handed to CertificateFactory and KeyStore.getInstance. Every certificate here is
     * parsed as X.509 and every keystore loaded as PKCS#12.
     */
    public static String CERT_FORMAT = "X.509";
    public static String KEYSTORE_FORMAT = "PKCS12";

    /**
     * Returns the certificate with the specified alias.
     * 
     * @param keyStore the keystore
     * @param alias the certificate alias
     * @return the certificate with the specified alias or null if not found
     * @throws CertificateHelperException keystore format error
     */
    public Certificate getCertificate(final KeyStore keyStore, final String alias) throws CertificateHelperException {
        Certificate certificate = null;

        try {
            // An absent alias yields null rather than an exception.
            if (keyStore.containsAlias(alias)) {
                certificate = keyStore.getCertificate(alias);
            }
        } catch (KeyStoreException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_FORMAT.getValue(), e);
        }
        return certificate;
    }

    /**
     * Returns the public key from the certificate with the specified alias.
     * 
     * @param keyStore the keystore
     * @param alias the certificate alias
     * @return the public key from the certificate with the specified alias or null if not found
     * @throws CertificateHelperException keystore format error
     */
    public PublicKey getPublicKey(final KeyStore keyStore, final String alias) throws CertificateHelperException {
        PublicKey publicKey = null;

        try {
            if (keyStore.containsAlias(alias)) {
                publicKey = keyStore.getCertificate(alias).getPublicKey();
            }
        } catch (KeyStoreException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_FORMAT.getValue(), e);
        }
        return publicKey;
    }

    /**
     * Returns the certificate path from the certificate with the specified alias.
     * 
     * @param keyStore the keystore
     * @param alias the certificate alias
     * @return the certificate path from the certificate with the specified alias or null if not found
     * @throws CertificateHelperException keystore format error
     */
    public Certificate[] getCertificatePath(final KeyStore keyStore, final String alias) throws CertificateHelperException {
        Certificate[] certPath = null;

        try {
            // getCertificateChain returns a chain only for key entries. An absent alias, or one
            // holding just a trusted certificate, gives null.
            if (keyStore.containsAlias(alias)) {
                certPath = keyStore.getCertificateChain(alias);
            }
        } catch (KeyStoreException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_FORMAT.getValue(), e);
        }

        return certPath;
    }

    /**
     * Returns the private key from the certificate with the specified alias.
     * 
     * @param keyStore the keystore
     * @param alias the certificate alias
     * @param password the keystore private key password
     * @return the private key from the certificate with the specified alias or null if not found
     * @throws CertificateHelperException keystore format error
     */
    public PrivateKey getPrivateKey(final KeyStore keyStore, final String alias, final char[] password) throws CertificateHelperException {
        PrivateKey privateKey = null;

        try {
            // Only key entries are read, so an absent alias or a certificate-only entry returns
            // null. The password here is the key password, which may differ from the keystore
            // password.
            if (keyStore.isKeyEntry(alias)) {
                privateKey = (PrivateKey) keyStore.getKey(alias, password);
            }
        } catch (UnrecoverableKeyException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_GETTING_KEY.getValue(), e);
        } catch (KeyStoreException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_FORMAT.getValue(), e);
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEY_ALGORITHM.getValue(), e);
        }
        return privateKey;
    }

    /**
     * Returns a keystore converted from an input stream.
     * 
     * @param isKeyStore input stream with the keystore data
     * @param password the keystore password
     * @return returns a keystore converted from an input stream
     * @throws CertificateHelperException format error
     */
    public KeyStore getKeystoreFromInputStream(final InputStream isKeyStore, final char[] password) throws CertificateHelperException {
        KeyStore ks = null;

        try {
            // The caller keeps ownership of the stream, and it is not closed here. A null stream
            // gives an empty keystore, as KeyStore.load does.
            ks = KeyStore.getInstance(KEYSTORE_FORMAT);
            ks.load(isKeyStore, password);
        } catch (FileNotFoundException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_FILE.getValue(), e);
        } catch (KeyStoreException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_FORMAT.getValue(), e);
        } catch (NoSuchAlgorithmException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEY_ALGORITHM.getValue(), e);
        } catch (CertificateException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_CERTIFICATE.getValue(), e);
        } catch (IOException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_KEYSTORE_OPEN.getValue(), e);
        }
        return ks;
    }

    /**
     * Returns a certificate converted from an input stream.
     * 
     * @param isCert input stream with the certificate data
     * @return a certificate converted from an input stream
     * @throws CertificateHelperException format error
     */
    public Certificate getCertificateFromInputStream(final InputStream isCert) throws CertificateHelperException {
        Certificate cert = null;
        BufferedInputStream bis = null;

        try {
            // Closing this wrapper in the finally block also closes the caller's stream, so that
            // stream cannot be reused after this call.
            bis = new BufferedInputStream(isCert);

            CertificateFactory cf = CertificateFactory.getInstance(CERT_FORMAT);

            // Reads one certificate, DER or PEM, from the current stream position.
            cert = cf.generateCertificate(bis);

        } catch (CertificateException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_CERTIFICATE_FORMAT.getValue(), e);
        } finally {
            if (bis != null) {
                IOUtils.closeQuietly(bis);
            }
        }
        return cert;
    }

    /**
     * Returns a base 64 string from a certificate.
     * 
     * @param cert the certificate
     * @return a base 64 string from a certificate.
     * @throws CertificateHelperException format error
     */
    public String getCertificateB64Format(final Certificate cert) throws CertificateHelperException {
        String certificateB64 = null;
        try {
            // getEncoded gives the DER bytes. Every 3 bytes become 4 characters, so a 1000-byte
            // certificate gives 1336 characters.
            byte[] b64Cert = Base64.encode(cert.getEncoded());
            // Base64 output is plain ASCII, so the default charset produces the same text.
            certificateB64 = new String(b64Cert);
        } catch (CertificateEncodingException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_CERTIFICATE_FORMAT.getValue(), e);
        }
        return certificateB64;
    }
    
    /**
     * Returns a certificate from a base 64 string.
     * 
     * @param b64Cert the base 64 string certificate
     * @return a certificate from a base 64 string
     * @throws CertificateHelperException format error
     */
    public Certificate getCertificateFromB64Format(final String b64Cert) throws CertificateHelperException {
        Certificate cert = null;
        CertificateFactory cf;
        InputStream is = null;
        
        try {
            // Inverse of getCertificateB64Format. Only CertificateException is turned into
            // CertificateHelperException.
            byte[] certBytes = Base64.decode(b64Cert.getBytes());
            is = new ByteArrayInputStream(certBytes);
            cf = CertificateFactory.getInstance(CERT_FORMAT);
            cert = cf.generateCertificate(is);
            
        } catch (CertificateException e) {
            throw new CertificateHelperException(ErrorMessages.ERROR_CERTIFICATE_FORMAT.getValue(), e);
        } finally {
            if (is != null) {
                IOUtils.closeQuietly(is);
            }
        }
        
        return cert;
    }
    
}
