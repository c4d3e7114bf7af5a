// Stands in for the maker's platform (not served by any registry): the metadata server as the
// signed-in user reaches it. Its one implementation is MetadataServer, answering from platform.json.
package com.ralnoro.services.information;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.PathUrl;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserIdentityInterface;

import java.rmi.RemoteException;

public interface ServerInterface {

	String getName();

	UserContextInterface getUserContext();

	RepositoryInterface getFoundationRepository();

	/** The folder or stored process at the path, or null when there is none. */
	MetadataInterface getObjectByPath(PathUrl path) throws ServiceException, RemoteException;

	/** A one-time identity of the given user, or of this server's user when null. */
	UserIdentityInterface generatePassword(UserContextInterface user) throws ServiceException, RemoteException;
}
