package edu.garvenex.pfc.social.db;

import edu.garvenex.pfc.social.exception.DatabaseException;
import edu.garvenex.pfc.social.msg.ErrorMessages;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 *
 * <b>Class that hides access to the database<br></b>
 *
 * <p>Class that hides the database access.</p>
 *
 */
public class DBConnectionManager {

    /*******************************************************************************************************************************
     * VARIABLES
     ******************************************************************************************************************************/
    private Connection conn = null;

    /**
     * Constructor of the class.
     *
     * The only propose is initialize the connection object to interact with database
     *
     * @param dbProps
     *            Database properties.
     * @throws DatabaseException
     *             If there are an error with database operations.
     */
    public DBConnectionManager(Properties dbProps) throws DatabaseException {
        // The connection is opened eagerly, so a constructed manager always holds one. Any failure
        // surfaces as DatabaseException instead.
        try {
            String driver = (String) dbProps.get(DatabaseProperties.DRIVER.getValue());
            String url = (String) dbProps.get(DatabaseProperties.URL.getValue());
            String user = (String) dbProps.get(DatabaseProperties.USERNAME.getValue());
            String password = (String) dbProps.get(DatabaseProperties.PASSWORD.getValue());
            // All four properties must be present and non-empty. An empty password is rejected
            // too, before any driver is loaded.
            if (driver == null || driver.equals("")
                    || url == null || url.equals("")
                    || user == null || user.equals("")
                    || password == null || password.equals("")) {
                throw new DatabaseException(ErrorMessages.ERROR_DB_PROPERTIES.getValue());
            }
            // Loading the driver class lets it register with DriverManager before getConnection is
            // called.
            Class.forName(driver);
            conn = DriverManager.getConnection(url, user, password);
            // Statements wait for acceptInsertion (commit) or rejectInsertion (rollback).
            conn.setAutoCommit(false);
        }
        catch (SQLException e) {
            // A failed connection and a missing driver class both give ERROR_DB_CONNECTION. The
            // original exception is kept as the cause.
            throw new DatabaseException(ErrorMessages.ERROR_DB_CONNECTION.getValue(), e);
        }
        catch (ClassNotFoundException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_CONNECTION.getValue(), e);
        }
    }

    /**
     * Get the connection of the database
     *
     * @return
     *         Connection
     */
    public Connection getConnection() {
        return conn;
    }

    /**
     * Close connection of the database
     *
     * @throws DatabaseException
     *             If there are an error with database operations.
     */
    public void closeConnection() throws DatabaseException {
        try {
            // Calling this again after the connection is closed does nothing.
            if (conn != null && !conn.isClosed()) {
                conn.close();
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_CLOSE.getValue(), e);
        }
    }

    /**
     * Accept statements scheduled to database commit.
     *
     * @throws DatabaseException
     *             If there are an error with database operations.
     */
    public void acceptInsertion() throws DatabaseException {
        try {
            // Commit is only valid when auto-commit is off on this connection. In auto-commit mode
            // the JDBC driver throws, and that is reported as ERROR_DB_INSERT.
            if (conn != null) {
                conn.commit();
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_INSERT.getValue(), e);
        }

    }

    /**
     * Undo statements scheduled to database commit.
     *
     * @throws DatabaseException
     *             If there are an error with database operations.
     */
    public void rejectInsertion() throws DatabaseException {
        try {
            // Rollback discards every statement since the last commit. This includes rows from
            // earlier DAO calls on the same connection.
            if (conn != null) {
                conn.rollback();
            }
        }
        catch (SQLException e) {
            throw new DatabaseException(ErrorMessages.ERROR_DB_ROLLBACK.getValue(), e);
        }

    }

}
