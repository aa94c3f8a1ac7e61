package edu.garvenex.pfc.social.db;

import edu.garvenex.pfc.social.exception.DatabaseException;
import edu.garvenex.pfc.social.msg.ErrorMessages;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 *
 * <b>Data Access Object<br></b>
 *
 * <p>Class that access to tables in database.</p>
 *
 */
public class EntityDAO {

    /*******************************************************************************************************************************
     * VARIABLES
     ******************************************************************************************************************************/
    private Connection conn;

    /**
     * Every DAO built on the same connection shares its transaction.
     */
    public EntityDAO(Connection conn) {
        this.conn = conn;
    }

    protected Connection getConn() {
        return conn;
    }

    /**
     * Close statements
     *
     * @param ps
     * @throws DatabaseException
     *             If there are an error with database operations.
     */
    protected void closePreparedStatement(PreparedStatement ps) throws DatabaseException {
        // A null statement is allowed, so finally blocks can call this even when prepareStatement
        // failed.
        try {
            if (ps != null) {
                ps.close();
            }
        }
        catch (SQLException e) {
            // Close failures always report ERROR_DB_INSERT, whatever statement was being closed.
            throw new DatabaseException(ErrorMessages.ERROR_DB_INSERT.getValue(), e);
        }
    }

    /**
     * Close result sets
     *
     * @throws DatabaseException
     *             If there are an error with database operations.
     *
     */
    protected void closeResultSet(ResultSet rs) throws DatabaseException {
        try {
            // A null result set is allowed for the same reason. Any failure reports
            // ERROR_DB_SELECT.
            if (rs != null) {
                rs.close();
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_SELECT.getValue(), e);
        }
    }

}
