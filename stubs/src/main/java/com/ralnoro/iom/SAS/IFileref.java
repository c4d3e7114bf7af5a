// Stands in for the maker's platform (not served by any registry): a fileref of the file service.
package com.ralnoro.iom.SAS;

import java.io.File;
import java.io.IOException;

public class IFileref {

	private final File file;

	IFileref(File file) {
		this.file = file;
	}

	public ITextStream OpenTextStream(StreamOpenMode mode, int bufferSize) throws IOException {
		return new ITextStream(file);
	}
}
