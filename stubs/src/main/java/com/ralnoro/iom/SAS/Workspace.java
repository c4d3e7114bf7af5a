// Stands in for the maker's platform (not served by any registry): a workspace of the compute server, on this machine's files.
package com.ralnoro.iom.SAS;

import org.omg.CORBA.LocalObject;

public class Workspace extends LocalObject implements IWorkspace {

	private static final long serialVersionUID = 1L;

	private final IFileService files = new IFileService();

	public IFileService FileService() {
		return files;
	}
}
