// Stands in for the maker's platform (not served by any registry): the security token service
// client. It obtains a token for a one-time identity that the metadata server stand-in issued.
package com.ralnoro.svcs.commons.webservice.client;

import com.ralnoro.services.information.MetadataServer;

import java.rmi.RemoteException;
import java.util.UUID;

public class SecurityTokenServiceClient {

	private final String user;
	private final String password;
	private String token;

	public SecurityTokenServiceClient(String url, String user, String password) {
		this.user = user;
		this.password = password;
	}

	public String obtainToken() throws RemoteException {
		if (!MetadataServer.usePassword(user, password)) {
			throw new RemoteException("No one-time identity " + user);
		}
		token = user + ":" + UUID.randomUUID();
		return token;
	}

	/** The token obtained, or null before. */
	public String getToken() {
		return token;
	}
}
