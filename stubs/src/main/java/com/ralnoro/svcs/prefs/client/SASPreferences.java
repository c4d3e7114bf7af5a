// Stands in for the maker's platform (not served by any registry): the signed-in user's
// preference store.
package com.ralnoro.svcs.prefs.client;

import java.util.List;

public interface SASPreferences {

	/** The preference's value, or null when it is not set. */
	String getPreference(String name);

	void setPreference(String name, String value);

	/** Unsets the named preferences. */
	void reset(List<String> names);
}
