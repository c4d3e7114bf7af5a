// Stands in for the maker's platform (not served by any registry): a connection to a compute server.
package com.ralnoro.services.connection;

public interface ConnectionInterface {

	/** The server's workspace (com.ralnoro.iom.SAS.IWorkspace). */
	org.omg.CORBA.Object getObject();

	void close();
}
