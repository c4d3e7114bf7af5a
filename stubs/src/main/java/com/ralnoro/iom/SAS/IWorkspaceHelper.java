// Stands in for the maker's platform (not served by any registry): turns the object of a compute server connection into its workspace.
package com.ralnoro.iom.SAS;

public final class IWorkspaceHelper {

	private IWorkspaceHelper() {
	}

	public static IWorkspace narrow(org.omg.CORBA.Object object) {
		return (IWorkspace) object;
	}
}
