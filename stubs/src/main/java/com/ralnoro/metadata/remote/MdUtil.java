// Stands in for the maker's platform (not served by any registry): where the repository API writes its output and log.
package com.ralnoro.metadata.remote;

import java.io.PrintStream;

public class MdUtil {

	private PrintStream out;
	private PrintStream log;

	public void setOutputStream(PrintStream out) {
		this.out = out;
	}

	public void setLogStream(PrintStream log) {
		this.log = log;
	}
}
