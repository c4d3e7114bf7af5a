// Stands in for the maker's platform (not served by any registry): a compute server workspace.
package com.ralnoro.iom.SAS;

public interface IWorkspace extends org.omg.CORBA.Object {

	IFileService FileService();
}
