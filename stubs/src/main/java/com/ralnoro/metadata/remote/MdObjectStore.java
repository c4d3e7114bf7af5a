// Stands in for the maker's platform (not served by any registry): holds the objects of one query until it is disposed.
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public class MdObjectStore {

	private List<CMetadata> objects = new ArrayList<CMetadata>();

	void add(List<CMetadata> more) throws MdException {
		if (objects == null) {
			throw new MdException("The object store is disposed", null);
		}
		objects.addAll(more);
	}

	public void dispose() throws RemoteException {
		objects = null;
	}
}
