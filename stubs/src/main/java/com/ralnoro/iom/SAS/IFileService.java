// Stands in for the maker's platform (not served by any registry): the file service of a workspace, on this machine's files. A path names a file
// or folder relative to the working directory or, failing that, on the class path (as the
// data file's library directories do).
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SAS.IFileServicePackage.ListFilesMode;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategory;
import com.ralnoro.iom.SAS.IFileServicePackage.TypeCategorySeqHolder;
import com.ralnoro.iom.SASIOMDefs.DateTimeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.StringHolder;

public class IFileService {

	private final Map<String, File> filerefs = new HashMap<String, File>();
	private int assignedCount;

	/** Names the file by a fileref, made up when the name is empty; the name goes into assigned. */
	public IFileref AssignFileref(String name, String engine, String path, String options, StringHolder assigned)
			throws IOException {
		File file = resolve(path);
		if (!file.isFile()) {
			throw new FileNotFoundException(path);
		}
		assigned.value = name.length() > 0 ? name : "#LN" + String.format("%05d", ++assignedCount);
		filerefs.put(assigned.value, file);
		return new IFileref(file);
	}

	public void DeassignFileref(String name) {
		if (filerefs.remove(name) == null) {
			throw new IllegalArgumentException("No fileref " + name);
		}
	}

	/** Lists the directory's entries, sorted by name, with their kinds, sizes and dates. */
	public void ListFiles(String directory, ListFilesMode mode, boolean[] fields, StringHolder listedPath, StringSeqHolder names,
			StringSeqHolder typeNames, TypeCategorySeqHolder types, LongSeqHolder sizes, DateTimeSeqHolder modified,
			StringSeqHolder permissions) throws IOException {
		File dir = resolve(directory);
		String[] entries = dir.list();
		if (entries == null) {
			throw new FileNotFoundException(directory);
		}
		Arrays.sort(entries);
		listedPath.value = dir.getPath();
		names.value = entries;
		typeNames.value = new String[entries.length];
		types.value = new TypeCategory[entries.length];
		sizes.value = new int[entries.length];
		modified.value = new long[entries.length];
		permissions.value = new String[entries.length];
		for (int i = 0; i < entries.length; i++) {
			File f = new File(dir, entries[i]);
			types.value[i] = f.isDirectory() ? TypeCategory.TypeCategoryDirectory : TypeCategory.TypeCategoryFile;
			typeNames.value[i] = f.isDirectory() ? "Directory" : "File";
			sizes.value[i] = (int) f.length();
			modified.value[i] = f.lastModified();
			permissions.value[i] = (f.canRead() ? "r" : "-") + (f.canWrite() ? "w" : "-");
		}
	}

	static File resolve(String path) throws IOException {
		File file = new File(path);
		URL url = IFileService.class.getClassLoader().getResource(path.replaceFirst("^/+", ""));
		if (!file.exists() && url != null && "file".equals(url.getProtocol())) {
			try {
				return new File(url.toURI());
			} catch (java.net.URISyntaxException e) {
				throw new IOException(e);
			}
		}
		return file;
	}
}
