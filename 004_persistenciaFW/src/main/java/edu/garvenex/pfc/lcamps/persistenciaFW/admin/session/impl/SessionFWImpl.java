package edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.impl;

import edu.garvenex.pfc.lcamps.persistenciaFW.admin.connection.ConnectionFWFactory;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.pojo.RegisterDBVO;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.session.SessionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.transaction.TransactionFW;
import edu.garvenex.pfc.lcamps.persistenciaFW.admin.transaction.impl.TransactionFWImpl;
import edu.garvenex.pfc.lcamps.persistenciaFW.constants.SQLConstants;
import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;
import edu.garvenex.pfc.lcamps.persistenciaFW.utils.SQLUtils;

import java.sql.ResultSet;
import java.util.List;
import java.util.regex.Pattern;

/**
 * <p/>
 * Classe que permet el exexutar operacions bàsiques de insert, update i delete.
 *
 */
public class SessionFWImpl implements SessionFW {

    TransactionFW transactionFW = null;

    /**
     * En aquest mètode s'obté un objecte transaction que permet discriminar la connexió amb la que es
     * executarà les sentencies de base de dades. Internament creem un objecte del tipus transacció par que
     * creï una connexió a la base de dades amb el commit del auto activat.
     * <p/>
     * ATENCIO!! : Una vegada s'ha utilitzat el mètode s'ha de tenir en compte que quan s'ha acabat cal fer un close.
     *
     * @return Objecte transaction obert.
     * @throws DBException
     */
    @Override
    public TransactionFW newTransaction() throws DBException {
        return newTransaction(true);
    }

    /**
     * Obtenim una transació especificant si volem el auto commit activat o no.
     *
     * @param autoCommit indiqui que el commit està activat.
     * @return Objecte transaction obert.
     * @throws DBException
     */
    @Override
    public TransactionFW newTransaction(boolean autoCommit) throws DBException {
        this.setTransactionFW(new TransactionFWImpl(autoCommit));
        return this.getTransactionFW();
    }

    /**
     * Tancament de la transacció.
     */
    @Override
    public void closeTransaction() throws DBException {
        getTransactionFW().close();
        this.setTransactionFW(null);
    }

    /**
     * Mètode que permet l'inserció d'un registre a la base de dades, per fer-ho s'ha de rebre el bean amb informació
     * del registre a insertar.
     *
     * @param obj Bean amb la informació del registre a insertar.
     * @return Identificador del registre insertat, o -1 si no es pot obtenir.
     * @throws DBException
     */
    @Override
    public int insert(Object obj) throws DBException {
        int id = -1;
        RegisterDBVO registerVO = new RegisterDBVO(obj);

        String query = SQLUtils.getQueryInsert(registerVO);
        if (ConnectionFWFactory.getInstance().getConFW().getUrl().indexOf(SQLConstants.ORACLE) != -1) {
            // Obtenim l'identificador amb un recompte i es substitueix a la sentència SQL
            String queryNum = SQLConstants.QRY_SELECT_COUNT.replaceFirst("%s", registerVO.getPrimaryKey());
            id = getTransactionFW().executeCount(queryNum);
            query = query.replaceFirst(Pattern.quote(SQLConstants.ID_AUTO_INCREMENTAL_ORACLE), String.valueOf(id));
            getTransactionFW().executeQuery(query);
        } else if (ConnectionFWFactory.getInstance().getConFW().getUrl().indexOf(SQLConstants.MYSQL) != -1) {
            getTransactionFW().executeQuery(query);
            id = getTransactionFW().executeCount(SQLConstants.QRY_ID_MYSQL);
        } else {
            getTransactionFW().executeQuery(query);
        }
        return id;
    }

    /**
     * Realitza el update del registre amb la informació rebuda del bean.
     *
     * @param obj Bean amb la informació del registre a modificar.
     * @throws DBException
     */
    @Override
    public void update(Object obj) throws DBException {
        RegisterDBVO registerVO = new RegisterDBVO(obj);
        String query = SQLUtils.getQueryUpdate(registerVO);
        getTransactionFW().executeQuery(query);
    }

    /**
     * Realitza el delete del registre amb la informació rebuda del bean.
     *
     * @param obj Bean amb la informació del registre a esborrar.
     * @throws DBException
     */
    @Override
    public void delete(Object obj) throws DBException {
        RegisterDBVO registerVO = new RegisterDBVO(obj);
        String query = SQLUtils.getQueryDelete(registerVO);
        getTransactionFW().executeQuery(query);
    }

    /**
     * Obtenció d'una llista de registres.
     *
     * @param obj Bean amb la informació del registre a obtenir.
     * @return Llista de registres.
     * @throws DBException
     */
    @Override
    public List<Object> findListFromObj(Object obj) throws DBException {
        RegisterDBVO registerVO = new RegisterDBVO(obj);
        String query = SQLUtils.getQueryFindById(registerVO);
        ResultSet rs = getTransactionFW().executeQueryData(query);
        return SQLUtils.transformResultSetToObjectList(rs, obj);
    }

    /**
     * Obtenció d'una llista de registres.
     *
     * @param query     Query amb les dades que volem executar a la base de dades.
     * @param objReturn Objecte que retornem.
     * @return Llista de registres.
     * @throws DBException
     */
    @Override
    public List<Object> findListFromQuery(String query, Object objReturn) throws DBException {
        ResultSet rs = getTransactionFW().executeQueryData(query);
        return SQLUtils.transformResultSetToObjectList(rs, objReturn);
    }

    // ---------- Setters i getters ----------

    @Override
    public void setTransactionFW(TransactionFW transactionFW) {
        this.transactionFW = transactionFW;
    }

    @Override
    public TransactionFW getTransactionFW() {
        return transactionFW;
    }
}
