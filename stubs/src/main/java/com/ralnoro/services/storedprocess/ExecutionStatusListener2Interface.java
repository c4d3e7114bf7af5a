// Stands in for the maker's platform (not served by any registry): told when a stored process run
// changes status.
package com.ralnoro.services.storedprocess;

import java.rmi.RemoteException;

public interface ExecutionStatusListener2Interface {

	void executionStatusChanged(Execution2Interface execution) throws RemoteException;
}
