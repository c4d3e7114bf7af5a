// Stands in for the maker's platform (not served by any registry): one run of a stored process.
package com.ralnoro.services.storedprocess;

import java.io.InputStream;

public interface Execution2Interface {

	int STATUS_RUNNING = 0;
	int STATUS_ENDED = 1;

	int getStatus();

	/** The named result stream ("_WEBOUT"), or null when the run wrote none. */
	InputStream getInputStream(String name);
}
