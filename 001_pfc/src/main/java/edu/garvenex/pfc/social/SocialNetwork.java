package edu.garvenex.pfc.social;

import edu.garvenex.pfc.social.data.UserEntity;
import edu.garvenex.pfc.social.db.ContactsDAO;
import edu.garvenex.pfc.social.db.DBConnectionManager;
import edu.garvenex.pfc.social.db.UsersDAO;
import edu.garvenex.pfc.social.exception.DatabaseException;
import edu.garvenex.pfc.social.exception.SocialNetworkException;
import edu.garvenex.pfc.social.exception.SocialNetworkXMLParseException;
import edu.garvenex.pfc.social.msg.ErrorMessages;
import edu.garvenex.pfc.social.msg.InfoMessages;
import edu.garvenex.pfc.social.xml.SocialNetworkXMLParser;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads users and their contacts from an XML stream into the database. Call the constructor, then
 * init, then close. The database connection is opened by the constructor and released only by
 * close.
 */
public class SocialNetwork {
	
	/* Initialization data */
	private InputStream socialNetwork;
	
	/* DB connection */
	private DBConnectionManager dbConnMng;
	
	/* Log */	
	private static final Logger LOGGER = LoggerFactory.getLogger(SocialNetwork.class);
	
	/**
	 * Generates a new SocialNetwork Object initializated
	 * @param socialNetwork - The xml data stream
	 * @param dbPropsIs - The database information
	 * @throws SocialNetworkException
	 */
	public SocialNetwork(InputStream socialNetwork, InputStream dbPropsIs) 
			throws SocialNetworkException {
		try {
			LOGGER.info(InfoMessages.SOCIAL_START.getValue());
			// The XML stream is only kept here and is not read until init. The caller still owns
			// it and must leave it open until init returns.
			this.socialNetwork = socialNetwork;
			// Init connection to database storage
			initDBConnectionManager(dbPropsIs);
		} catch (IOException e) {
			LOGGER.error(ErrorMessages.ERROR_INPUT_FILES.getValue(), e);
			throw new SocialNetworkException(ErrorMessages.ERROR_INPUT_FILES.getValue(), e);
		} catch (DatabaseException e) {
			LOGGER.error(ErrorMessages.ERROR_DATABASE_CONNECT.getValue(), e);
			throw new SocialNetworkException(ErrorMessages.ERROR_DATABASE_CONNECT.getValue(), e);
		}
	}
	
	/**
	 * Initializes and loads the SocialNetwork data
	 * @throws SocialNetworkException
	 */
	public void init() throws SocialNetworkException {
		SocialNetworkXMLParser parser;
		Map<String, UserEntity> userList;
		
		try {
			LOGGER.info(InfoMessages.SOCIAL_LOADING.getValue());		
			parser = new SocialNetworkXMLParser();
			// The whole file is parsed before anything is written, so a parse error leaves the
			// database untouched.
			userList = parser.parseXMLFile(socialNetwork);
			storeUsers(userList);
			LOGGER.info(InfoMessages.SOCIAL_FINISH.getValue());
		} catch (SocialNetworkXMLParseException e) {
			LOGGER.error(ErrorMessages.ERROR_INPUT_FILES.getValue(), e);
			throw new SocialNetworkException(ErrorMessages.ERROR_INPUT_FILES.getValue(), e);
		} catch (DatabaseException e) {
			LOGGER.error(ErrorMessages.ERROR_DATABASE_INSERT.getValue(), e);
			throw new SocialNetworkException(ErrorMessages.ERROR_DATABASE_INSERT.getValue(), e);
		}	
	}

	/**
	 * Close socialnetwork system	
	 * @throws SocialNetworkException
	 */
	public void close() throws SocialNetworkException {
		try {
			// Close database connection
			dbConnMng.closeConnection();
		} catch (DatabaseException e) {
			LOGGER.error(ErrorMessages.ERROR_DATABASE_DISCONNECT.getValue(), e);
			throw new SocialNetworkException(ErrorMessages.ERROR_DATABASE_DISCONNECT.getValue(), e);
		}
	}
	
	/**
	 * Initializes the data stream to access the database
	 * @param dbPropsIs - The database data as properties
	 * @throws IOException - When an error occurs loading the properties into the data object
	 * @throws DatabaseException -  When an error occurs during the connection
	 */
	private void initDBConnectionManager(InputStream dbPropsIs) 
			throws IOException, DatabaseException {		
		Properties dbProperties;
		
		dbProperties = new Properties();		
		// Properties.load reads the whole stream. A read failure comes back as an IOException,
		// which the constructor reports as ERROR_INPUT_FILES.
		dbProperties.load(dbPropsIs);
		dbConnMng = new DBConnectionManager(dbProperties);
	}

	
	/**
	 * Store the data of the parsed users 
	 * @param userList - The map of users to store
	 * @throws DatabaseException - When an error occurs storing any data
	 */
	private void storeUsers(Map<String, UserEntity> userList) 
			throws DatabaseException {
		Connection conn;
		UsersDAO usersDAO;
		ContactsDAO contactsDAO;
		try {
			conn = dbConnMng.getConnection();
			usersDAO = new UsersDAO(conn);
			contactsDAO = new ContactsDAO(conn);
			
			// Users are inserted before contacts. Both use the same connection, so one
			// acceptInsertion or rejectInsertion settles both writes together.
			usersDAO.insertUserList(userList);
			contactsDAO.insertContacts(userList);	
			
			dbConnMng.acceptInsertion();
			
		} catch (DatabaseException e) {
			// Rejected before rethrowing, so init can report the failure as ERROR_DATABASE_INSERT.
			dbConnMng.rejectInsertion();
			throw e;
		}
	}
}
