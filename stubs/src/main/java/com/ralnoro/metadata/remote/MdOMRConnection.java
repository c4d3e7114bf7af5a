// Stands in for the maker's platform (not served by any registry): a connection to the metadata server. It signs in with a one-time password that
// the metadata server stand-in (com.ralnoro.services.information.MetadataServer) issued.
package com.ralnoro.metadata.remote;

import com.ralnoro.services.information.MetadataServer;

import java.rmi.RemoteException;

import org.omg.CORBA.NO_PERMISSION;

public class MdOMRConnection {

	private String user;

	public void makeOMRConnection(String host, String port, String user, String password) throws MdException, RemoteException {
		if (!MetadataServer.usePassword(user, password)) {
			this.user = null;
			throw new MdException("The user " + user + " could not be signed in to " + host + ":" + port, new NO_PERMISSION());
		}
		this.user = user;
	}

	/** The signed-in user, or null. */
	public String getUser() {
		return user;
	}
}
