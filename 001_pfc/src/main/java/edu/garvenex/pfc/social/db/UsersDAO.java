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
 * <b>Data Access Object for User Entity<br></b>
 *
 * <p>Class that access to the users table in database.</p>
 *
 */
public class UsersDAO extends EntityDAO {

    public UsersDAO(Connection conn) {
        super(conn);
    }

    /**
     * Insert a user list into the database.
     *
     * @param userList
     * @throws DatabaseException
     */
    public void insertUserList(Map<String, UserEntity> userList) throws DatabaseException {
        PreparedStatement ps = null;
        try {
            // Bind positions 1 to 4 follow this column order.
            String sql = "INSERT INTO users (id,ip_address,port,certificate) VALUES (?,?,?,?)";
            ps = getConn().prepareStatement(sql);
            Iterator<Map.Entry<String, UserEntity>> it = userList.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, UserEntity> pairs = it.next();
                // The map key is not used. The stored id comes from user.getId().
                UserEntity user = pairs.getValue();
                ps.setString(1, user.getId());
                ps.setString(2, user.getIpAddress());
                ps.setString(3, user.getPort());
                ps.setString(4, user.getCertificate());
                // If one insert fails, rows from earlier entries stay executed. The caller has to
                // roll back.
                ps.executeUpdate();
            }

        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_INSERT_USERS.getValue(), e);
        }
        finally {
            closePreparedStatement(ps);
        }
    }

    /**
     * Get a UserEntity from its IP Address and Port assigned to a connection.
     *
     * @param ipAddress
     *            IP Address
     * @param port
     *            Server port.
     * @return
     *         UserEntity
     * @throws DatabaseException
     *             If there are an error with database operations.
     */
    public UserEntity getUserFromIPAddressAndPort(String ipAddress, String port) throws DatabaseException {
        UserEntity userEntity = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        String sql = "SELECT * FROM users WHERE ip_address=? AND port=?";
        try {
            ps = getConn().prepareStatement(sql);
            ps.setString(1, ipAddress);
            ps.setString(2, port);
            rs = ps.executeQuery();
            // If several users share an address and port, the last row read wins. With no match
            // the method returns null.
            while (rs != null && rs.next()) {
                userEntity = getUserEntityFromResultSet(rs);
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_SELECT_USERS.getValue(), e);
        }
        finally {
            closeResultSet(rs);
            closePreparedStatement(ps);
        }

        return userEntity;

    }

    /**
     * Get a list of UserEntity from its user id list.
     *
     * @param userIdList
     * @return
     * @throws DatabaseException
     */
    public List<UserEntity> getUserEntityListFromUsersIdList(List<String> userIdList) throws DatabaseException {
        List<UserEntity> userEntityList = new ArrayList<UserEntity>();
        ResultSet rs = null;
        PreparedStatement ps = null;
        String sql = "SELECT * FROM users WHERE id=?";
        try {
            ps = getConn().prepareStatement(sql);
            for (String userId : userIdList) {
                ps.setString(1, userId);
                // Re-executing the statement closes the previous result set, as JDBC specifies.
                // That is why only the last one needs closing in the finally block.
                rs = ps.executeQuery();
                // Ids with no matching row are skipped. The result can be shorter than userIdList,
                // and it keeps the input order. For example, ids a, b, c with b missing give users
                // a and c. Only the first row per id is used.
                if (rs != null && rs.next()) {
                    UserEntity userEntity = getUserEntityFromResultSet(rs);
                    userEntityList.add(userEntity);
                }
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_SELECT_USERS.getValue(), e);
        }
        finally {
            closeResultSet(rs);
            closePreparedStatement(ps);
        }

        return userEntityList;

    }

    /**
     * Get an UserEntity from a result set.
     *
     * @param rs
     *            ResultSet
     * @return
     *         UserEntity
     * @throws SQLException
     */
    private UserEntity getUserEntityFromResultSet(ResultSet rs) throws SQLException {
        // Columns are read by name, so the query must select id, ip_address, port and certificate.
        UserEntity userEntity = new UserEntity();
        userEntity.setId(rs.getString("id"));
        userEntity.setIpAddress(rs.getString("ip_address"));
        userEntity.setPort(rs.getString("port"));
        userEntity.setCertificate(rs.getString("certificate"));
        return userEntity;
    }

}
