/*
 * Sends one query to one contact's remote query service and returns its answer. It first builds a
 * transaction certificate for the query and the destination from the profile's keystore, alias and
 * password. It then looks up the contact's service and passes the query, the certificate and this
 * profile's own user id, so the receiver can check who sent it.
 */
package edu.garvenex.pfc.service;

import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.service.msg.ErrorMessages;
import edu.garvenex.pfc.service.msg.InfoMessages;
import edu.garvenex.pfc.service.rmi.AnonymousQueriesRemote;
import edu.garvenex.pfc.transaction.TransactionCertificateHelper;
import edu.garvenex.pfc.user.data.User;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnonymousQueriesClient {
	
	private Profile profile;
	private TransactionCertificateHelper transactionHelper;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AnonymousQueriesClient.class);
	
	public AnonymousQueriesClient(Profile profile, TransactionCertificateHelper transactionHelper){
		this.profile = profile;    
        this.transactionHelper = transactionHelper;
	}
	
	/**
	 * Connection, lookup and URL errors all return null, so callers read null as meaning that this
	 * contact could not answer.
	 */
	public String sendQueryToContact(User destContact, String query){
		try{
			String transCert = transactionHelper.generateTransactionCertificate(query,
					destContact.getUserId(), profile.getKeystore(), profile.getAlias(), profile.getPassword());
			LOGGER.info(InfoMessages.QUERY_SENT_USER.getValue(), destContact.getUserId());
			String url = AnonymousQueriesRemote.PROTOCOL+destContact.getUserId()+AnonymousQueriesRemote.SERVICE;
			AnonymousQueriesRemote anonymous = (AnonymousQueriesRemote) Naming.lookup(url);
			return anonymous.getAnswer(query, transCert, profile.getUser().getUserId());
		}catch(RemoteException e){
			LOGGER.error(ErrorMessages.ERROR_CONNECTION.getValue(), e);
			return null;
		}catch (MalformedURLException e) {
			LOGGER.error(ErrorMessages.ERROR_URL_FORMAT.getValue(), e);
			return null;			
		}catch(NotBoundException e){
			LOGGER.error(ErrorMessages.ERROR_CONNECTION.getValue(), e);
			return null;
		}  
	}
}
