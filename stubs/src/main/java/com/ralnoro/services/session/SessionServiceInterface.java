// Stands in for the maker's platform (not served by any registry): finds the platform session of
// a security context key.
package com.ralnoro.services.session;

import java.rmi.RemoteException;

public interface SessionServiceInterface {

	/** The session of the key, or null when no signed-in session has it. */
	SessionContextInterface getSessionContext(String key) throws RemoteException;
}
