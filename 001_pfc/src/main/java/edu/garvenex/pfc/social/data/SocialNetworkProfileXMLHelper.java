package edu.garvenex.pfc.social.data;

import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.profile.xml.ProfileXMLParser;
import edu.garvenex.pfc.social.exception.SocialNetworkException;
import edu.garvenex.pfc.social.msg.ErrorMessages;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.io.File;
import java.io.InputStream;
import java.util.List;

/**
 * Serves profiles from the social network database through SocialNetworkProfileMapper and reads or
 * writes them as XML files.
 */
public class SocialNetworkProfileXMLHelper extends ProfileXMLHelper {

	private SocialNetworkProfileMapper mapper;
	
	/**
	 * Inits the database properties to access
	 * @param dbProperties
	 * @throws SocialNetworkException
	 */
	public SocialNetworkProfileXMLHelper(InputStream dbProperties) throws SocialNetworkException {
		// The mapper opens the database connection here. Each mapper lookup closes that connection
		// when it ends, and the next lookup opens a new one.
		this.mapper = new SocialNetworkProfileMapper(dbProperties);
	}
	
	/**
	 * Download the profile of the current id (ipAddress and port) into the destFile
	 * @param ipAddress - The user ipAddress to get the profile
	 * @param port - The user port
	 * @param destFile - The output file (with the same return format)
	 * @return The downloaded profile or null if not found
	 * @throws ProfileException - When an error occurs downloading the Profile
	 */
	@Override
	public Profile downloadProfile(String ipAddress, String port, File destFile) throws ProfileException {
		Profile profile = null;
		
		try {
			profile = mapper.getProfileFromUserAddress(ipAddress, port);
			// When the address is not found, nothing is written and destFile is left as it was.
			if(profile != null) {
				ProfileXMLParser parser = new ProfileXMLParser();
				parser.profileToXMLFile(profile, destFile);
			}
			return profile;
		} catch (SocialNetworkException e) {
			throw new ProfileException(ErrorMessages.ERROR_PROFILE.getValue(), e);
		}
		
	}
	
	/**
	 * Update the profile of the current user (ipAddress and port) from the profile data
	 * @param ipAddress - The user ipAddress to update the profile
	 * @param port - The user port
	 * @param profileData - The source data to load into the current profile
	 * @return The updated profile or null if not found
	 * @throws ProfileException - When an error occurs updating the Profile
	 */
	@Override
	public Profile updateProfile(String ipAddress, String port, File profileData) throws ProfileException {
		Profile profileFromSocial = null;
		Profile profileFromFile;

		try {
			// The database decides which user and which contacts make up the profile. The file
			// only supplies t, tau and p.
			profileFromSocial = mapper.getProfileFromUserAddress(ipAddress, port);
			if(profileFromSocial != null) {
				ProfileXMLParser parser = new ProfileXMLParser();
				profileFromFile = parser.profileFromXMLFile(profileData);
				
				updateUserAndContacts(profileFromFile, profileFromSocial);
				
				// The merged profile overwrites the same file it was read from.
				parser.profileToXMLFile(profileFromSocial, profileData);
			}
			return profileFromSocial;
		} catch (SocialNetworkException e) {
			throw new ProfileException(ErrorMessages.ERROR_PROFILE.getValue(), e);
		}
	}
	
	/**
	 * Updates the t, tau and p from the current user and contacts based on the data stored within the file
	 * @param profileFromFile - The profile from the file 
	 * @param profileFromSocial - The profile form the social network system
	 */
	private void updateUserAndContacts(Profile profileFromFile, Profile profileFromSocial) {
		User userFromFile;
		User userFromSocial;
		UserList contactListFile;
		UserList contactListSocial;
		
		userFromFile = profileFromFile.getUser();
		userFromSocial = profileFromSocial.getUser();
		
		contactListFile = profileFromFile.getContactList();
		contactListSocial = profileFromSocial.getContactList();

		updateUser(userFromFile, userFromSocial);
		updateUserList(contactListFile, contactListSocial);
		
		// These are the same objects that were already updated in place.
		profileFromSocial.setUser(userFromSocial);
		profileFromSocial.setContactList(contactListSocial);
	}

	/**
	 * Updates the t, tau and p from a user object from the file to a user object from the social
	 * @param userFromFile - The user from the file 
	 * @param userFromSocial - The user form the social network system
	 */
	private void updateUser(User userFromFile, User userFromSocial) {
		// Only t, tau and p are copied. The id and certificate stay as loaded from the database.
		userFromSocial.setT(userFromFile.getT());
		userFromSocial.setTau(userFromFile.getTau());
		userFromSocial.setP(userFromFile.getP());
	}
	
	/**
	 * Updates the t, tau and p of each user in the social network list found in the file list
	 * @param userListFromFile - The user list from the file 
	 * @param userListFromSocial - The user list form the social network system
	 */
	private void updateUserList(UserList userListFromFile, UserList userListFromSocial) {
		List<User> userSocialList;
		User userFromFile;
	
		// The loop runs over the database list. Users that appear only in the file are dropped.
		// Users missing from the file keep p 1.0, t 0 and tau 0. The owner is in this list too, so
		// it is matched when the file's contact list holds its id.
		userSocialList = userListFromSocial.getSortedList();
		for(User userFromSocial : userSocialList) {
			userFromFile = userListFromFile.get(userFromSocial.getUserId());
			if(userFromFile != null) {
				updateUser(userFromFile, userFromSocial);
				userListFromSocial.add(userFromSocial.getUserId(), userFromSocial);
			}
		}
	}
}
