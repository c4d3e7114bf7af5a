// Stands in for the maker's platform (not served by any registry): the platform session of a
// signed-in user.
package com.ralnoro.services.session;

import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;

public interface SessionContextInterface {

	UserContextInterface getUserContext();

	void setTimeoutDisabled(boolean disabled);

	/** Holds the session open under the given name until unlock; answers the lock's token. */
	Object lock(String name) throws RemoteException;

	void unlock(Object lock) throws RemoteException;
}
