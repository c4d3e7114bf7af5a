// Stands in for the maker's platform (not served by any registry): how a text stream is opened; for reading is the one mode the callers use.
package com.ralnoro.iom.SAS;

public final class StreamOpenMode {

	public static final StreamOpenMode StreamOpenModeForReading = new StreamOpenMode();

	private StreamOpenMode() {
	}
}
