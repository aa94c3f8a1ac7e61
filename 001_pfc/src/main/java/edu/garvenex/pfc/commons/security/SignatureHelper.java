/*
 * Creates and checks CMS (PKCS#7) signed data through Bouncy Castle. sign wraps the given bytes in
 * an attached SHA256withRSA signature that also carries the signer's certificate. verify parses
 * such a structure and, signer by signer, looks up the embedded certificate, compares it with the
 * expected one and checks the signature. It returns the encapsulated content of the first signer
 * that passes both tests. Both methods name the "BC" provider, which the constructor registers,
 * and library exceptions are rethrown as SignatureHelperException with a message from
 * ErrorMessages.
 */
package edu.garvenex.pfc.commons.security;

import edu.garvenex.pfc.commons.security.exception.SignatureHelperException;
import edu.garvenex.pfc.commons.security.msg.ErrorMessages;

import java.io.IOException;
import java.security.PrivateKey;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSException;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.CMSTypedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.bouncycastle.util.Store;

public class SignatureHelper {

	public static String BC_PROVIDER = "BC";
	public static String SIGNATURE_ALG = "SHA256withRSA";

	/**
	 * Registers Bouncy Castle with the JCA; Security.addProvider ignores a provider that is
	 * already installed, so building several instances adds no duplicates.
	 */
	public SignatureHelper() {
		Security.addProvider(new BouncyCastleProvider());
	}

	/**
	 * The certificate must be an X509Certificate; any other Certificate type fails the cast with a
	 * ClassCastException that is not wrapped.
	 */
	public byte[] sign(byte[] data, Certificate cert, PrivateKey privKey)
	        throws SignatureHelperException {
		byte[] signature = null;
		try {
			CMSTypedData dataToSig = new CMSProcessableByteArray(data);
			X509Certificate x509Cert = (X509Certificate) cert;
			List<X509Certificate> certList = new ArrayList<X509Certificate>();
			certList.add(x509Cert);
			// The signer certificate goes into the output so verify can find it by signer
			// identifier without any outside input.
			Store certs = new JcaCertStore(certList);
			ContentSigner contentSigner = new JcaContentSignerBuilder(SIGNATURE_ALG).
			        setProvider(BC_PROVIDER).build(privKey);

			CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
			generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
			        new JcaDigestCalculatorProviderBuilder().setProvider(BC_PROVIDER).build()).
			        build(contentSigner, x509Cert));
			generator.addCertificates(certs);
			// Passing true encapsulates the data in the output, which is what lets verify return
			// the signed content from the signature alone.
			CMSSignedData sigData = generator.generate(dataToSig, true);
			signature = sigData.getEncoded();
		} catch (CertificateEncodingException e) {
			throw new SignatureHelperException(ErrorMessages.ERROR_SIGNATURE_CERT.getValue(), e);
		} catch (OperatorCreationException e) {
			throw new SignatureHelperException(ErrorMessages.ERROR_SETTING_SIGNER.getValue(), e);
		} catch (CMSException e) {
			throw new SignatureHelperException(ErrorMessages.ERROR_GENERATING_SIGNATURE.getValue(), e);
		} catch (IOException e) {
			throw new SignatureHelperException(ErrorMessages.ERROR_GETTING_BYTES.getValue(), e);
		}
		return signature;
	}

	/**
	 * Returns the signed content, or null when no signer both carries a certificate equal to cert
	 * and has a valid signature, including when there are no signers at all.
	 */
	public byte[] verify(byte[] signature, Certificate cert) throws SignatureHelperException {
		byte[] signedData = null;
		try {
			CMSSignedData sigData = new CMSSignedData(signature);
			SignerInformationStore signers = sigData.getSignerInfos();
			Store certStore = sigData.getCertificates();
			Collection<?> sigCollection = signers.getSigners();
			Iterator<?> sigIt = sigCollection.iterator();

			while (sigIt.hasNext()) {
				SignerInformation signer = (SignerInformation) sigIt.next();

				// Validate original certificate vs. signer certificate
				Collection<?> certCollection = certStore.getMatches(signer.getSID());
				Iterator<?> certIt = certCollection.iterator();
				// Takes the first certificate matching the signer identifier; if the structure
				// holds none, next throws NoSuchElementException, which none of the catch blocks
				// handles.
				X509CertificateHolder certHolder = (X509CertificateHolder) certIt.next();
				X509Certificate certSig = new JcaX509CertificateConverter().setProvider(BC_PROVIDER).
				        getCertificate(certHolder);
				// Certificate equality compares encoded forms, so a reissued certificate with the
				// same key does not count as found.
				boolean certFound = certSig.equals(cert);

				// Validate Signature matches certificate
				boolean sigValid = signer.verify(new JcaSimpleSignerInfoVerifierBuilder().
				        setProvider(BC_PROVIDER).build(certHolder));

				// Both checks are required: a signature that is valid under some other embedded
				// certificate is skipped and the loop moves on.
				if (sigValid && certFound) {
					CMSTypedData signedContent = sigData.getSignedContent();
					signedData = (byte[]) signedContent.getContent();
					break;
				}
			}

		} catch (CertificateException e) {
			throw new SignatureHelperException(ErrorMessages.ERROR_SIGNATURE_CERT.getValue(), e);
		} catch (OperatorCreationException e) {
			throw new SignatureHelperException(ErrorMessages.ERROR_GETTING_SIGNER.getValue(), e);
		} catch (CMSException e) {
			throw new SignatureHelperException(ErrorMessages.ERROR_VALIDATING_SIGNATURE.getValue(),
					e);
		}
		return signedData;
	}
}
