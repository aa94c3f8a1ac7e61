/*
 * Removes every user id listed in a social network XML file from the database, along with each
 * contact row that names it on either side, so the same file can be loaded again. Both input files
 * are read and closed before a single connection does all the deletes.
 */
package edu.garvenex.pfc.social.test;

import edu.garvenex.pfc.social.db.DBConnectionManager;
import edu.garvenex.pfc.social.xml.SocialNetworkXMLParser;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.util.Properties;
import java.util.Set;

/**
 * Test helper: deletes the users of a social network file, and their contacts, from the
 * database, so that the file can be loaded again.
 */
public class SocialNetworkCleaner {

	public static void deleteUsers(String socialPath, String dbPropsPath) throws Exception {
		Set<String> ids;
		Properties dbProps = new Properties();
		try (InputStream xml = new FileInputStream(socialPath);
				InputStream props = new FileInputStream(dbPropsPath)) {
			// Only the keys of the parsed map are used; they are the user ids of the file.
			ids = new SocialNetworkXMLParser().parseXMLFile(xml).keySet();
			dbProps.load(props);
		}
		DBConnectionManager dbConnMng = new DBConnectionManager(dbProps);
		try (PreparedStatement contacts = dbConnMng.getConnection().prepareStatement(
				"DELETE FROM contacts WHERE user_id=? OR contact_id=?");
				PreparedStatement users = dbConnMng.getConnection().prepareStatement(
				"DELETE FROM users WHERE id=?")) {
			// Contact rows are deleted first, matching the id as either owner or contact, so no
			// contact row is left naming a removed user.
			for (String id : ids) {
				contacts.setString(1, id);
				contacts.setString(2, id);
				contacts.executeUpdate();
			}
			for (String id : ids) {
				users.setString(1, id);
				users.executeUpdate();
			}
			// Reached only after every delete has run; if one throws, this is skipped and the
			// finally block still closes the connection.
			dbConnMng.acceptInsertion();
		} finally {
			dbConnMng.closeConnection();
		}
	}
}
