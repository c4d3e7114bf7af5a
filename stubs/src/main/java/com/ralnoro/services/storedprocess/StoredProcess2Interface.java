// Stands in for the maker's platform (not served by any registry): a runnable stored process.
package com.ralnoro.services.storedprocess;

import java.rmi.RemoteException;
import java.util.Map;

public interface StoredProcess2Interface {

	String getFileName();

	String getDirectory();

	void setParameterValues(Map parameters);

	/** Fails when a parameter the stored process requires has no value. */
	void validatePromptValues();

	/**
	 * Runs the stored process and returns its execution; the listener, when given, is told when
	 * it ends. The stand-in always runs to the end before returning.
	 */
	Execution2Interface execute(boolean wait, ExecutionStatusListener2Interface listener, boolean keepOpen, Map options)
			throws RemoteException;
}
