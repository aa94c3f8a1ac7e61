package edu.garvenex.pfc.social.data;

import edu.garvenex.pfc.commons.security.CertificateHelper;
import edu.garvenex.pfc.commons.security.exception.CertificateHelperException;
import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.social.db.ContactsDAO;
import edu.garvenex.pfc.social.db.DBConnectionManager;
import edu.garvenex.pfc.social.db.UsersDAO;
import edu.garvenex.pfc.social.exception.DatabaseException;
import edu.garvenex.pfc.social.exception.SocialNetworkException;
import edu.garvenex.pfc.social.msg.ErrorMessages;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Builds a Profile, meaning a user plus its contacts, from the users stored for an IP address and
 * port.
 */
public class SocialNetworkProfileMapper {
		
	private DBConnectionManager dbConnMng;
	/* Kept to open the connection again for each lookup after the first */
	private Properties dbProperties = new Properties();
	
	/**
	 * Initializes the Social Network mapper and creates a BD connection
	 * @param dbProperties
	 * @throws SocialNetworkException
	 */
	public SocialNetworkProfileMapper(InputStream dbProperties) throws SocialNetworkException {
		try {
			// Init connection to database storage
			initDBConnectionManager(dbProperties);
		} catch (IOException e) {
			throw new SocialNetworkException(ErrorMessages.ERROR_INPUT_FILES.getValue(), e);
		} catch (DatabaseException e) {
			throw new SocialNetworkException(ErrorMessages.ERROR_DATABASE_CONNECT.getValue(), e);
		}
	}
	
	/**
	 * Gets a profile (user and its contacts) data from the user address
	 * @param ipAddress - The user's ipAddress
	 * @param port - The user's port
	 * @return The user profile if exist or null if not found
	 * @throws SocialNetworkException
	 */
	public Profile getProfileFromUserAddress(String ipAddress, String port) 
			throws SocialNetworkException {
		Profile profile = null;
		
	    Connection conn;
		UsersDAO usersDAO;
		ContactsDAO contactsDAO;
		UserEntity userEntity;
		List<UserEntity> userEntityList;
		User user;
		UserList contactList;
		
		try {	
			// The previous lookup closed the connection, so a new one is opened
			if (dbConnMng.getConnection().isClosed()) {
				dbConnMng = new DBConnectionManager(dbProperties);
			}
			conn = dbConnMng.getConnection();
			usersDAO = new UsersDAO(conn);
			contactsDAO = new ContactsDAO(conn);
			// Every helper in this chain returns null when given null. So an unknown address gives
			// a null profile instead of an error.
			userEntity = getUserEntityFromIPAndPort(ipAddress, port, usersDAO, contactsDAO);
			user = getUserFromUserEntity(userEntity);
			userEntityList = getUserEntityContactListFromUserEntity(userEntity, usersDAO);
			contactList = getUserListFromUserEntityList(userEntityList);
			
			profile = generateProfile(user, contactList);
		
		} catch (DatabaseException e) {
			throw new SocialNetworkException(ErrorMessages.ERROR_DATABASE_SELECT.getValue(), e);
		} catch (SQLException e) {
			throw new SocialNetworkException(ErrorMessages.ERROR_DATABASE_CONNECT.getValue(), e);
		} finally {
			// Runs on every path, so the connection is closed after each lookup, whether the user
			// is found or not.
			closeDBConnection();
		}
		return profile;
	}

	
	/**
	 * Initializes the data stream to access the database
	 * @param dbPropsIs - The database data as properties
	 * @throws DatabaseException 
	 * @throws IOException 
	 */
	private void initDBConnectionManager(InputStream dbPropsIs) 
			throws DatabaseException, IOException {		
		try {
			dbProperties.load(dbPropsIs);
			dbConnMng = new DBConnectionManager(dbProperties);
		} catch (DatabaseException e) {
			if(dbConnMng != null) {
				dbConnMng.closeConnection();
			}
			throw e;
		}
	}
	
	/**
	 * Closes the current database connection
	 * @throws SocialNetworkException - When an error occurs during the disconnection
	 */
	private void closeDBConnection() throws SocialNetworkException {
		try {
			// Close database connection
			dbConnMng.closeConnection();
		} catch (DatabaseException e) {
			throw new SocialNetworkException(ErrorMessages.ERROR_DATABASE_DISCONNECT.getValue(), e);
		}
	}
	
	/**
	 * Gets the user data entity from it address
	 * @param ipAddress - The user's ipAddress
	 * @param port - The user's port
	 * @param usersDAO
	 * @param contactsDAO
	 * @return The user entity or null if not found
	 * @throws DatabaseException - When an error occurs during the select
	 */
	private UserEntity getUserEntityFromIPAndPort(String ipAddress, String port, UsersDAO usersDAO, ContactsDAO contactsDAO) 
			throws DatabaseException {
		UserEntity userEntity = null;
		List<String> contactIdList;
		try {
			
			userEntity = usersDAO.getUserFromIPAddressAndPort(ipAddress, port);
			if(userEntity != null) {
				// Contact ids are loaded separately and attached to the entity. The next step
				// resolves them into full user entities.
				contactIdList = contactsDAO.getContactsIdListByUserId(userEntity.getId());
				userEntity.setContactIdList(contactIdList);
			}
			
		} catch (DatabaseException e) {
			dbConnMng.closeConnection();
			throw e;
		}
		return userEntity;
	}
	
	/**
	 * Gets the list of user data entity from the current user data entity
	 * @param userEntity - The user whose contacts are loaded
	 * @param usersDAO
	 * @return The contacts entity list or null if the user is null
	 * @throws DatabaseException - When an error occurs during the select
	 */
	private List<UserEntity> getUserEntityContactListFromUserEntity(UserEntity userEntity, UsersDAO usersDAO) 
			throws DatabaseException {
		List<UserEntity> userEntityList = null;
		List<String> contactsIdList;
		try {
			if(userEntity != null) {
				contactsIdList = userEntity.getContactIdList();
				
				userEntityList = new ArrayList<UserEntity>();
				userEntityList = usersDAO.getUserEntityListFromUsersIdList(contactsIdList);
			}
		} catch (DatabaseException e) {
			dbConnMng.closeConnection();
			throw e;
		}
		return userEntityList;
	}

	/**
	 * Gets a user object with the user data entity 
	 * @param userEntity - The user data source
	 * @return The user object or null if not found
	 * @throws SocialNetworkException - When an error occurs loading the data into the user object.
	 */
	private User getUserFromUserEntity(UserEntity userEntity) 
			throws SocialNetworkException {
		User user = null;
		Certificate cert;
		CertificateHelper certHelper = new CertificateHelper(); 
		
		try {
			if(userEntity != null) {
				user = new User();

				// The stored certificate is in Base64. A decode failure is reported as
				// ERROR_STORED_DATA.
				cert = certHelper.getCertificateFromB64Format(userEntity.getCertificate());
				user.setUserId(userEntity.getIpAddress().concat(":").concat(userEntity.getPort()));
				user.setCert(cert);
				// Every user built from the store starts with p 1.0, t 0 and tau 0. updateProfile
				// later replaces these with the values from the file.
				user.setP(1.0);
				user.setT(0L);
				user.setTau(0L);
			}
		} catch (CertificateHelperException e) {
			throw new SocialNetworkException(ErrorMessages.ERROR_STORED_DATA.getValue(), e);
		} 	
		return user;
	}
	
	/**
	 * Gets a user list object with the user data entity list
	 * @param userEntityList - The list of users data source
	 * @return The user list or null if not found
	 * @throws SocialNetworkException - When an error occurs loading the data into the user object.
	 */
	private UserList getUserListFromUserEntityList(List<UserEntity> userEntityList) 
			throws SocialNetworkException {
		UserList userList=null;
		User user;
		
		if(userEntityList != null) {
			// Set the different users to userlist
			userList = new UserList();
			// Entries are expected to be non-null. A null entry yields a null user, and calling
			// getUserId on it would throw.
			for(UserEntity userEntity : userEntityList) {
				user = getUserFromUserEntity(userEntity);
				userList.add(user.getUserId(), user);
			}
		}
		return userList;
	}
	
	
	/**
	 * Generate a profile with the following data
	 * @param user - The user data
	 * @param contactList - The user contacts data
	 * @return The complete data profile
	 */
	private Profile generateProfile(User user, UserList contactList) {
		Profile profile = null;
		if(user != null && contactList != null) {
			profile = new Profile();
			profile.setUser(user);
			// The owner is also put into its own contact list, keyed by its ip:port id.
			contactList.add(user.getUserId(), user);
			profile.setContactList(contactList);
		}
		return profile; 
	}
}
