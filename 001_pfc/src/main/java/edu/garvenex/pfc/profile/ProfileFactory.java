package edu.garvenex.pfc.profile;

import edu.garvenex.pfc.commons.security.CertificateHelper;
import edu.garvenex.pfc.commons.security.SecurityProperties;
import edu.garvenex.pfc.commons.security.exception.CertificateHelperException;
import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;
import edu.garvenex.pfc.profile.msg.ErrorMessages;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.Properties;

import org.apache.commons.io.IOUtils;

/**
 * Class in charge of the initialization of the profile data of the agent. It
 * generates the structure of data contained in the profile.xml file.
 * @see Profile
 */
public class ProfileFactory {

	/** Profile data */
	private Profile profile;

	/**
	 * Constructor of the class.
	 * @param xmlHelper helper in charge of get the data on the secured storage 
	 * protocol. 
	 * @param secProperties input stream that points to the file of security  
	 * properties required for performing the import through the secured 
	 * storage protocol.
	 * @param ipAddress ipAddress of the secured storage protocol.
	 * @param port port of the secured storage protocol.
	 * @throws ProfileException error getting the structure of data of the 
	 * profile.
	 * @see ProfileXMLHelper
	 */
	public ProfileFactory(ProfileXMLHelper xmlHelper, InputStream secProperties,
			String ipAddress, String port) throws ProfileException {
		// Users data must be loaded first, because the security step only runs when a profile
		// exists. If the helper returns null, the properties stream is never read and getProfile
		// returns null.
		this.initializeUsersData(xmlHelper, ipAddress, port);
		this.initializeSecProperties(secProperties);
	}
	
	/**
	 * Returns the profile data that the factory has generated.
	 * @return profile data that the factory has generated.
	 * @see Profile
	 */
	public Profile getProfile() {
		return this.profile;
	}

	/**
	 * Initializes the part of the data structure referent to the user and its
	 * contacts. If the local profile file don't exists, then it tries to 
	 * download the information from the secured storage protocol, otherwise it
	 * tries to update the local information with the remote one.
	 * @param xmlHelper helper in charge of get the data on the secured storage 
	 * protocol. 
	 * @throws ProfileException error getting the structure of data of the 
	 * profile.
	 * @see ProfileXMLHelper
	 */
	private void initializeUsersData(ProfileXMLHelper xmlHelper, 				
			String ipAddress, String port) throws ProfileException {
		File file = new File(ProfileXMLHelper.PROFILE_XML);

		// Whether the local file exists decides between a first download and an update. Both calls
		// receive the same local path.
		if (!file.exists()) {
			this.profile = xmlHelper.downloadProfile(ipAddress, port, file);
			
		} else {
			this.profile = xmlHelper.updateProfile(ipAddress, port, file);
		}
	}

	/**
	 * Initializes the part of the data structure referent to the security of 
	 * the agent. It obtains the information of the security  protocol through  
	 * the properties file passed as parameter. The properties included are the 
	 * keystore, password and alias for obtaining the  Public-Private key pair 
	 * needed for accessing the secured services.
	 * @param secProperties input stream that points to the file of security  
	 * properties required for performing the import through the secured 
	 * storage protocol.
	 * @throws ProfileException error getting the structure of data of the 
	 * profile.
	 */
	private void initializeSecProperties (InputStream secProperties) 
			throws ProfileException {
		try {
			// A null profile means the secured storage could not be reached. In that case the
			// security data is skipped silently rather than failing.
			if (this.profile != null) {
				Properties secProps = new Properties();
				secProps.load(secProperties);
		
				//Obtaining the keystore, alias and password
				String keystore = (String) secProps.get(
						SecurityProperties.KEYSTORE.getValue());
		
				// Properties.get returns null for a missing key. The keystore path, alias and
				// password must all be present in the properties file.
				String alias = (String) secProps.get(
						SecurityProperties.ALIAS.getValue());
				
				String password = (String) secProps.get(
						SecurityProperties.PASSWORD.getValue());
				
				//Getting the keystore to be used by the agent
				InputStream isKeyStore = new FileInputStream(keystore);
				CertificateHelper certHelper = new CertificateHelper();
				KeyStore keyStore;
				try {
					keyStore = certHelper.getKeystoreFromInputStream(isKeyStore, password.toCharArray());
				} finally {
					IOUtils.closeQuietly(isKeyStore);
				}
				
				this.profile.setKeystore(keyStore);
				this.profile.setAlias(alias);
				// The profile receives its own char array, separate from the one used to open the
				// keystore.
				this.profile.setPassword(password.toCharArray());
			}
			
		} catch (CertificateHelperException e) {
			// Failing to read the properties or keystore file and failing to load the keystore
			// both give the same ERROR_KEYSTORE message. The cause is kept.
			throw new ProfileException(ErrorMessages.ERROR_KEYSTORE.getValue(), e);
		
		} catch (IOException e) {
			throw new ProfileException(ErrorMessages.ERROR_KEYSTORE.getValue(), e);
		}
	}
}
