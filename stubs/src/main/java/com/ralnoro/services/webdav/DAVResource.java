// Stands in for the maker's platform (not served by any registry): a resource of the content server, kept as a file or folder under the folder
// that the data file's "contentServer" names ("folder", relative to the working directory). The
// path of a URL "[scheme://]host:port/a/b" is "a/b" there; the folder itself is made when missing.
package com.ralnoro.services.webdav;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;

import org.apache.commons.io.FileUtils;

import stubs.platform.PlatformData;

public class DAVResource {

	private final File file;

	public DAVResource(ConnectionInfo info, boolean collection, PrintStream log) {
		String path = info.getUrl().replaceFirst("^[a-zA-Z]+://", "");
		path = path.indexOf('/') < 0 ? "" : path.substring(path.indexOf('/') + 1);
		File root = new File(PlatformData.str(PlatformData.object("contentServer"), "folder"));
		root.mkdirs();
		file = new File(root, path);
	}

	/** 405 for a collection (it cannot be made again), 200 for a resource, 404 when there is none. */
	public int getStatusCode() {
		return file.isDirectory() ? 405 : file.isFile() ? 200 : 404;
	}

	public void makeCollection() throws DAVException {
		if (!file.mkdir()) {
			throw new DAVException("Cannot make the collection " + file + (file.getParentFile().isDirectory() ? "" : ": no parent"));
		}
	}

	public void delete() throws DAVException {
		try {
			FileUtils.forceDelete(file);
		} catch (IOException e) {
			throw new DAVException("Cannot delete " + file + ": " + e.getMessage());
		}
	}

	public void setContents(byte[] contents) throws DAVException {
		if (!file.getParentFile().isDirectory() || file.isDirectory()) {
			throw new DAVException("Cannot write " + file);
		}
		try {
			FileUtils.writeByteArrayToFile(file, contents);
		} catch (IOException e) {
			throw new DAVException("Cannot write " + file + ": " + e.getMessage());
		}
	}

	public void close() {
	}
}
