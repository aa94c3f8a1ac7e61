/*
 * Stores and reads links between a user id and its contact ids in the contacts table, using the
 * connection kept by the EntityDAO base class. insertContacts takes a map of users keyed by id and
 * runs one reused insert for each pair of user and contact. getContactsIdListByUserId gathers the
 * contact ids saved for one user. Both methods close what they opened in finally blocks and wrap
 * SQLException in DatabaseException. Neither calls commit, so whether rows persist depends on the
 * transaction of the connection.
 */
package edu.garvenex.pfc.social.db;

import edu.garvenex.pfc.social.data.UserEntity;
import edu.garvenex.pfc.social.exception.DatabaseException;
import edu.garvenex.pfc.social.msg.ErrorMessages;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * <b>Data Access Object for Contact Entity<br></b>
 *
 * <p>Class that access to the contacts table in database.</p>
 *
 */
public class ContactsDAO extends EntityDAO {

    public ContactsDAO(java.sql.Connection conn) {
        super(conn);
    }

    /**
     * Insert a contact list into the database.
     *
     * @param userList
     * @throws DatabaseException
     *             If there are an error with database operations
     */
    public void insertContacts(Map<String, UserEntity> userList) throws DatabaseException {
        PreparedStatement ps = null;
        try {
            String sql = "INSERT INTO contacts (user_id, contact_id) VALUES (?, ?)";
            // The statement is prepared once and reused for every pair, with only its two
            // parameters rebound before each executeUpdate.
            ps = getConn().prepareStatement(sql);
            Iterator<Map.Entry<String, UserEntity>> it = userList.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, UserEntity> pairs = it.next();
                UserEntity user = pairs.getValue();
                List<String> contactIdList = user.getContactIdList();
                for (String contactId : contactIdList) {
                    // A contact must itself be a key of the same map, or the whole call fails.
                    // With the map {a: [b], b: [c]}, the pair a→b can be inserted and then c makes
                    // the call throw, depending on iteration order; rows already executed stay
                    // pending on the connection.
                    if (userList.containsKey(contactId)) {
                        ps.setString(1, user.getId());
                        ps.setString(2, contactId);
                        ps.executeUpdate();
                    }
                    else {
                        throw new DatabaseException(ErrorMessages.ERROR_DB_INSERT_CONTACTS.getValue());
                    }
                }
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_INSERT_CONTACTS.getValue(), e);
        }
        finally {
            closePreparedStatement(ps);
        }
    }

    /**
     * Get a contact list from user id.
     *
     * @param userId
     *            User ID
     * @return
     *         Contact id list.
     * @throws DatabaseException
     */
    public List<String> getContactsIdListByUserId(String userId) throws DatabaseException {
        List<String> contactIdList = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        String sql = "SELECT * FROM contacts WHERE user_id=?";
        try {
            ps = getConn().prepareStatement(sql);
            ps.setString(1, userId);
            rs = ps.executeQuery();
            // The list is built only after the query succeeds, so a user with no contacts yields
            // an empty list and never null.
            contactIdList = new ArrayList<String>();
            while (rs != null && rs.next()) {
                contactIdList.add(rs.getString("contact_id"));
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_SELECT_CONTACTS.getValue(), e);
        }
        finally {
            // The result set is closed before the statement that produced it.
            closeResultSet(rs);
            closePreparedStatement(ps);
        }

        return contactIdList;

    }

}
