// Stands in for the maker's platform (not served by any registry): finds and neutralizes unsafe
// request values.
package com.ralnoro.framework.commons.util;

public interface Sanitizer {

	/** Whether the value needs sanitizing. */
	boolean matches(String value);

	/** The safe form of the named value. */
	String sanitize(String key, String value);
}
