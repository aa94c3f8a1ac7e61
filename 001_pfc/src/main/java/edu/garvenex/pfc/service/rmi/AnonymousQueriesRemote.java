/*
 * RMI contract each node exposes, so that peers can ask for an answer while sending a certificate
 * and their own user id.
 */
package edu.garvenex.pfc.service.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface AnonymousQueriesRemote extends Remote {
	
	public static final String PROTOCOL = "rmi://";
	public static final String SERVICE = "/AnonymousQueries";
	
	public String getAnswer(String query, String transCert, String userSrc) throws RemoteException;
}
