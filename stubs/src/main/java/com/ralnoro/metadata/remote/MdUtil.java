// Stands in for the maker's platform (not served by any registry): where the repository API writes
// its output and log. This stand-in writes neither, so it keeps no stream.
package com.ralnoro.metadata.remote;

import java.io.PrintStream;

public class MdUtil {

	public void setOutputStream(PrintStream out) {
	}

	public void setLogStream(PrintStream log) {
	}
}
