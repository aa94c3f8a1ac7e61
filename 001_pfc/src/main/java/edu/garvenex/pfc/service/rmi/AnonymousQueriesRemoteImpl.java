/*
 * Answers queries that peers send over RMI. A query is accepted only from a known contact whose
 * certificate verifies and who passes the selfishness evaluation; a query from this node's own id
 * skips that evaluation. The profile exposure estimation then picks a destination. This node
 * answers through the search generator; any other contact gets the query through the client, and
 * further candidates are tried until an answer comes back or this node is picked. The profile is
 * then written back to its XML file.
 */
package edu.garvenex.pfc.service.rmi;

import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.exception.ProfileException;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.search.SearchGenerator;
import edu.garvenex.pfc.search.exception.SearchGeneratorException;
import edu.garvenex.pfc.service.AnonymousQueriesClient;
import edu.garvenex.pfc.service.msg.ErrorMessages;
import edu.garvenex.pfc.service.msg.InfoMessages;
import edu.garvenex.pfc.submitting.QuerySubmittingHelper;
import edu.garvenex.pfc.transaction.TransactionCertificateHelper;
import edu.garvenex.pfc.user.data.User;
import edu.garvenex.pfc.user.data.UserList;

import java.io.File;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnonymousQueriesRemoteImpl extends UnicastRemoteObject implements AnonymousQueriesRemote {

	private static final long serialVersionUID = -4108990971367352497L;
	
	private Profile profile;
	private SearchGenerator search;
	private ProfileXMLHelper xmlHelper;
	private TransactionCertificateHelper transactionHelper;
	private QuerySubmittingHelper queryHelper;
	private AnonymousQueriesClient client;
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AnonymousQueriesRemoteImpl.class);
	
	public AnonymousQueriesRemoteImpl(Profile profile, SearchGenerator search, ProfileXMLHelper xmlHelper) 
			throws RemoteException{
		super();
		this.profile = profile;
		this.search = search;
		this.xmlHelper = xmlHelper;
		// One certificate helper serves both the client's outgoing certificates and the incoming
		// verification, so both use the same user and contact list.
		transactionHelper = new TransactionCertificateHelper(this.profile.getUser(), this.profile.getContactList()); 
        queryHelper = new QuerySubmittingHelper();
        client = new AnonymousQueriesClient(this.profile, transactionHelper);
	}
	
	@Override
	public String getAnswer(String query, String transCert, String userSrc) throws RemoteException {
		try{
			// The String[] fills the varargs parameter, so its three values fill the three
			// placeholders of QUERY_RECEIVED in order.
			LOGGER.info(InfoMessages.QUERY_RECEIVED.getValue(), new String[]{userSrc, query, transCert});
			return processRequest(query, transCert, userSrc);
		}catch (SearchGeneratorException e) {
			LOGGER.error(ErrorMessages.ERROR_SEARCH.getValue(), e);
			// Search and profile failures reach the caller only as a plain RemoteException, and
			// their details stay in this node's log.
			throw new RemoteException();
		}catch (ProfileException e) {
			LOGGER.error(ErrorMessages.ERROR_PROFILE.getValue(), e);
			throw new RemoteException();
		}		
	}
	
	/**
	 * An unknown sender gets null and no profile save. Otherwise the profile is saved even when
	 * verification or the selfishness check rejects the query. RMI runs each call on its own
	 * thread, so the profile's values and file are changed only while holding the profile's lock,
	 * which is never held while a contact is asked.
	 */
	private String processRequest(String query, String transCert, String userSrc) 
			throws ProfileException, SearchGeneratorException{
		String answer = null;
        boolean verify;
        boolean accept = true;
        
        UserList contactList = profile.getContactList();
        User srcContact = contactList.get(userSrc);
        if(srcContact == null){
        	LOGGER.error(ErrorMessages.ERROR_USER.getValue());
            return null;
        }
        verify = transactionHelper.verifyTransactionCertificate(query, transCert, userSrc);
        if(verify){
	        if(!profile.getUser().getUserId().equals(srcContact.getUserId())){
	            synchronized (profile) {
	                accept = queryHelper.selfishnessEvaluation(srcContact, contactList);
	            }
	        }
	        if(accept){
	            profile.setContactList(contactList);       	
	            answer = sendQuery(query);
	        }       		
        }
        File file = new File(ProfileXMLHelper.PROFILE_XML);
        synchronized (profile) {
            xmlHelper.saveProfile(profile, file); 
        }
        return answer;
	}
	
	private String sendQuery(String query) throws SearchGeneratorException{
        boolean accept = false;
        String answer = null;
        
        UserList contactList = profile.getContactList();
        // Candidates are drawn from a copy, so dropping a contact that failed to answer leaves the
        // real contact list untouched; updateAfterQuery receives that real list.
        UserList tempContactList = contactList.getCopy(); 
        while(!accept){
            User destContact = queryHelper.profileExposureEstimation(tempContactList);
        	// Suppose the estimation picks contact B and B returns null. B is removed from the
        	// copy and the loop estimates again. If it then picks this node, the search generator
        	// answers and the loop ends.
        	if(!profile.getUser().getUserId().equals(destContact.getUserId())){           		
                answer = client.sendQueryToContact(destContact, query);
                if(answer!=null)
                    accept = true;
                tempContactList.remove(destContact);
        	}else{
        		accept = true;
        		answer = search.getQueryResult(query);
        		LOGGER.info(InfoMessages.QUERY_SENT_SEARCH.getValue());
        	}
    		// This runs after every attempt, failed or not, and accept tells updateAfterQuery
    		// whether this destination produced an answer.
    		synchronized (profile) {
    			queryHelper.updateAfterQuery(profile.getUser(), destContact, 
    					contactList, accept);
    			profile.setContactList(contactList);    
    		}
        }
        return answer;
	}

}
