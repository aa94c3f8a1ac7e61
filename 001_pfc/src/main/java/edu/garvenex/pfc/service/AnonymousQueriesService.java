package edu.garvenex.pfc.service;

import edu.garvenex.pfc.profile.data.Profile;
import edu.garvenex.pfc.profile.xml.ProfileXMLHelper;
import edu.garvenex.pfc.search.SearchGenerator;
import edu.garvenex.pfc.service.exception.AnonymousQueryServiceException;
import edu.garvenex.pfc.service.msg.ErrorMessages;
import edu.garvenex.pfc.service.msg.InfoMessages;
import edu.garvenex.pfc.service.rmi.AnonymousQueriesRemote;
import edu.garvenex.pfc.service.rmi.AnonymousQueriesRemoteImpl;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AnonymousQueriesService {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(AnonymousQueriesService.class);
	
	public void start(Profile profile, SearchGenerator search, ProfileXMLHelper helper) 
			throws AnonymousQueryServiceException {
		try{
			LOGGER.info(InfoMessages.SERVICE_CONFIG_START.getValue());
			String url = profile.getUser().getUserId();
			String[] address = url.split(":");
			// For localhost:2000, address[1] is 2000. An id with no colon throws
			// ArrayIndexOutOfBoundsException, and a non-numeric port throws NumberFormatException;
			// neither is caught here.
			int port = Integer.parseInt(address[1]); 
			LOGGER.info(InfoMessages.SERVICE_ADDRESS.getValue(), url);
			LocateRegistry.createRegistry(port); 
			AnonymousQueriesRemote remote = new AnonymousQueriesRemoteImpl(profile, search, helper);
			// rebind replaces any object already bound under this name instead of failing.
			Naming.rebind(AnonymousQueriesRemote.PROTOCOL+url+AnonymousQueriesRemote.SERVICE, remote);   
			LOGGER.info(InfoMessages.SERVICE_CONFIG_FINISH.getValue());
		}catch(RemoteException e){
			LOGGER.error(ErrorMessages.ERROR_CONNECTION.getValue(), e);
			throw new AnonymousQueryServiceException(ErrorMessages.ERROR_CONNECTION.getValue(), e);
		}catch (MalformedURLException e) {
			LOGGER.error(ErrorMessages.ERROR_URL_FORMAT.getValue(), e);
			throw new AnonymousQueryServiceException(ErrorMessages.ERROR_URL_FORMAT.getValue(), e);
		}
	}
}
