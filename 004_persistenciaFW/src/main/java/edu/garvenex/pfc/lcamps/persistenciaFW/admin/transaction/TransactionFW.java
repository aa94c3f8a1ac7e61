package edu.garvenex.pfc.lcamps.persistenciaFW.admin.transaction;

import edu.garvenex.pfc.lcamps.persistenciaFW.exception.DBException;

import java.sql.ResultSet;

/**
 * <p/>
 * Classe que partira la connexió a la base de dades amb les operacions bàsiques. Això ens permetrà realitzar-ho
 * a través de una única connexió i poder deixar el commit desactivat. Això signifiques que podem fer
 * varies inserts en una transacció a la base de dades i en cas d'error poder fer un rollback de tots.
 */
public interface TransactionFW {

    /**
     * Fem el commit de la transacció.
     */
    public void commit() throws DBException;

    /**
     * Fem el rollback de la transacció.
     */
    public void rollback() throws DBException;

    /**
     * Tanquem la transacció.
     */
    public void close() throws DBException;

    /**
     * Executem una query.
     *
     * @param query String amb la sentencia a executar.
     * @throws DBException
     */
    public void executeQuery(String query) throws DBException;

    /**
     * Executem una query que retorni dades. S'obté un rs del que es poden obtenir les dades.
     *
     * @param query String amb la sentencia a executar.
     * @return Resultset amb les dades
     * @throws DBException
     */
    public ResultSet executeQueryData(String query) throws DBException;

    /**
     * Executem una query que retorni un valor enter a la primera columna del primer registre.
     *
     * @param query String amb la sentencia a executar.
     * @return Valor enter obtingut
     * @throws DBException
     */
    public int executeCount(String query) throws DBException;
}
