// Stands in for the maker's platform (not served by any registry): the metadata repository API's factory.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface MdFactory {

	void setDebug(boolean debug);

	void setLoggingEnabled(boolean enabled);

	MdUtil getUtil();

	MdOMRConnection getConnection();

	MdOMIUtil getOMIUtil();

	MdObjectStore createObjectStore() throws RemoteException;
}
