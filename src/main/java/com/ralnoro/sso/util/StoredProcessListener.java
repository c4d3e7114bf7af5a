/*
 * Provides a serializable execution status listener for stored process runs. Its callback takes no
 * action on any status change, and its constructor only calls the superclass.
 */
package com.ralnoro.sso.util;

import com.ralnoro.services.storedprocess.Execution2Interface;
import com.ralnoro.services.storedprocess.ExecutionStatusListener2Interface;

import java.rmi.RemoteException;

/**
 * Execution status listener that ignores all status changes
 *
 */
public class StoredProcessListener implements ExecutionStatusListener2Interface, java.io.Serializable{
	
	
	public StoredProcessListener(){
		super();
	}

	/**
	 * @see com.ralnoro.services.storedprocess.ExecutionStatusListener2Interface#executionStatusChanged(Execution2Interface)
	 */
	public void executionStatusChanged(Execution2Interface ei) throws RemoteException {
		
	}
}
