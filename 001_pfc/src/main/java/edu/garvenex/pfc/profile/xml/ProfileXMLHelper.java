package edu.garvenex.pfc.profile.xml;

import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;

import java.io.File;

/***
 * Helper responsible to get data from a secured storage protocol and create the
 * local profile file
 */
public abstract class ProfileXMLHelper {

	/**
	 * The path is relative to the working directory of the process. ProfileFactory uses the
	 * existence of this exact path to choose between downloadProfile and updateProfile.
	 */
	public static String PROFILE_XML = "./logs/profile.xml";

	/**
	 * Downloads the profile of the agent, that is, the user data and the 
	 * contact list.
	 * @param ipAddress of the secured storage protocol.
	 * @param port port of the secured storage protocol.
	 * @param profile file where we must write the user data from the remote  
	 * source.
	 * @return a complete profile structure. If we cannot connect with the 
	 * secured storage protocol, then the returned profile data will be null.
	 * @throws ProfileException a profile exception
	 */
	public abstract Profile downloadProfile(String ipAddress, String port,				
			File profile) throws ProfileException;

	/**
	 * Updates the profile of the agent, that is, the user data and the contact 
	 * list using as a source the profile XML file, and through the configured 
	 * secured storage protocol, writing into the same file the  
	 * timestamp-credits values of the contact list.
	 * @param ipAddress of the secured storage protocol.
	 * @param port port of the secured storage protocol.
	 * @param profile file where we must write the user data from the remote  
	 * source.
	 * @return a complete profile structure. If we cannot connect with the 
	 * secured storage protocol, then the returned profile data will be null.
	 * @throws ProfileException a profile exception
	 */
	public abstract Profile updateProfile(String ipAddress, String port, 
			File profile) throws ProfileException;

	/**
	 * Stores the profile as a XML file.
	 * @param xmlProfileFile XML file.
	 * @throws ProfileException a profile exception
	 */
	public void saveProfile(Profile profile, File xmlProfileFile) 
			throws ProfileException {
		// A new parser is built on every save. Its constructor throws ProfileException if the XML
		// parser cannot be configured.
		ProfileXMLParser parser = new ProfileXMLParser();
		parser.profileToXMLFile(profile, xmlProfileFile);		
	}
}
