package edu.garvenex.pfc.lcamps.persistenciaFW.admin.transaction.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.ConnectionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.transaction.TransactionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.ErrorConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * Implementació de la transacció amb la base de dades. S'utilitzarà l'objecte transaction que ens permet l'us d'una única
 * conexió amb la base de dades amb el commit desactivat. Això ens permet la realització de varies operacions en una
 * transacció i en cas d'error poder fer el rollback de les operacions.
 */
public class TransactionFWImpl implements TransactionFW {

    private static final Logger log = Logger.getLogger(TransactionFWImpl.class);

    private Connection connection;

    // Valor de l'autoCommit que es restaura abans de tancar la connexió.
    private static boolean DEFAULT_AUTOCOMMIT = true;

    /**
     * Obté una connexió amb la base de dades i li assigna l'autoCommit indicat.
     *
     * @param autoCommit indiqui que el commit està activat.
     * @throws DBException
     */
    public TransactionFWImpl(boolean autoCommit) throws DBException {
        try {
            this.connection = ConnectionFWFactory.getInstance().getConnection();
        } catch (DBException dbe) {
            log.error("Error obtenint la connexiÃ³");
            throw dbe;
        }

        try {
            connection.setAutoCommit(autoCommit);
        } catch (SQLException e) {
            log.error("Error setejant l'autoCommit a [" + autoCommit + "]. " + e.getMessage());
            throw new DBException(ErrorConstants.ERROR_TRANSACTION_CONNECTION_CODI, ErrorConstants.ERROR_TRANSACTION_CONNECTION_MSG + autoCommit, e);
        }
    }

    /**
     * Realitza el commit de la transacció si la connexió no és null.
     */
    @Override
    public void commit() throws DBException {
        if (connection == null) {
            throw new DBException(ErrorConstants.ERROR_CONNECTION_NULL_CODI, ErrorConstants.ERROR_CONNECTION_NULL_MSG);
        }

        try {
            connection.commit();
        } catch (SQLException e) {
            log.error("Error fent commit. " + e.getMessage());
            throw new DBException(ErrorConstants.ERROR_COMMIT_CODI, ErrorConstants.ERROR_COMMIT_MSG, e);
        }
    }

    /**
     * Realitza el rollback de la transacció si la conssió és diferent de null.
     */
    @Override
    public void rollback() throws DBException {
        if (connection == null) {
            throw new DBException(ErrorConstants.ERROR_CONNECTION_NULL_CODI, ErrorConstants.ERROR_CONNECTION_NULL_MSG);
        }

        try {
            connection.rollback();
        } catch (SQLException e) {
            log.error("Error fent rollback. " + e.getMessage());
            throw new DBException(ErrorConstants.ERROR_ROLLBACK_CODI, ErrorConstants.ERROR_ROLLBACK_MSG, e);
        }
    }

    /**
     * Tanquem la connexió si existeix.
     */
    @Override
    public void close() throws DBException {
        try {
            if (connection != null) {
                // Activem de nou l'auto commit abans de tancar la session.
                if (!connection.getAutoCommit()) {
                    connection.setAutoCommit(DEFAULT_AUTOCOMMIT);
                }

                connection.close();
            }
        } catch (SQLException e) {
            log.error("Error fent el close. " + e.getMessage());
            throw new DBException(ErrorConstants.ERROR_CLOSE_CODI, ErrorConstants.ERROR_CLOSE_MSG, e);
        } finally {
            connection = null;
        }
    }

    /**
     * Executar query que no necessitin obtenir dades de la base de dades (INSERT,DELETE,UPDATE).
     */
    @Override
    public void executeQuery(String query) throws DBException {
        try (Statement st = connection.createStatement()) {
            if (st.executeUpdate(query) != 1) {
                throw new DBException(ErrorConstants.ERROR_UPDATE_MULTIPLE_RECORDS_CODI, ErrorConstants.ERROR_UPDATE_MULTIPLE_RECORDS_MSG);
            }
        } catch (SQLException e) {
            log.error("Error executant la [query:" + query + "]");
            throw new DBException(ErrorConstants.ERROR_QUERY_UPDATE_CODI, ErrorConstants.ERROR_GENERIC_DATABASE_MSG + e.getMessage(), e);
        }
    }

    /**
     * Obtenir el resultset amb les dades de la executió de la query.
     */
    @Override
    public ResultSet executeQueryData(String query) throws DBException {
        if (connection == null) {
            throw new DBException(ErrorConstants.ERROR_CONNECTION_NULL_CODI, ErrorConstants.ERROR_CONNECTION_NULL_MSG);
        }

        try {
            Statement st = connection.createStatement();
            return st.executeQuery(query);
        } catch (SQLException e) {
            log.error("Error executant la [query:" + query + "]");
            throw new DBException(ErrorConstants.ERROR_QUERY_EXECUTE_CODI, ErrorConstants.ERROR_GENERIC_DATABASE_MSG + e.getMessage(), e);
        }
    }

    @Override
    public int executeCount(String query) throws DBException {
        if (connection == null) {
            throw new DBException(ErrorConstants.ERROR_CONNECTION_NULL_CODI, ErrorConstants.ERROR_CONNECTION_NULL_MSG);
        }

        try (Statement st = connection.createStatement();
                ResultSet rs = st.executeQuery(query)) {
            rs.next();
            return rs.getInt(1);
        } catch (SQLException e) {
            log.error("Error executant la [query:" + query + "]");
            throw new DBException(ErrorConstants.ERROR_QUERY_COUNT_CODI, ErrorConstants.ERROR_GENERIC_DATABASE_MSG + e.getMessage(), e);
        }
    }
}
