// Stands in for the maker's platform (not served by any registry): how a directory is named to ListFiles; by its path is the one mode the callers use.
package com.ralnoro.iom.SAS.IFileServicePackage;

public final class ListFilesMode {

	public static final ListFilesMode ListFilesModePath = new ListFilesMode();

	private ListFilesMode() {
	}
}
