// Stands in for the maker's platform (not served by any registry): a text stream reading a file line by line (UTF-8).
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ITextStream {

	private final BufferedReader reader;

	ITextStream(File file) throws IOException {
		reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
	}

	/** Reads up to count lines; fewer mean the end of the file. No line is truncated. */
	public void ReadLines(int count, LongSeqHolder truncated, StringSeqHolder lines) throws IOException {
		List<String> read = new ArrayList<String>();
		String line;
		while (read.size() < count && (line = reader.readLine()) != null) {
			read.add(line);
		}
		lines.value = read.toArray(new String[read.size()]);
		truncated.value = new int[0];
	}

	public void Close() throws IOException {
		reader.close();
	}
}
