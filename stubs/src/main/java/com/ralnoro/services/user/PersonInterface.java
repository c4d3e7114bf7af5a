// Stands in for the maker's platform (not served by any registry): the person behind a user
// context, as the data file's "users" section describes it.
package com.ralnoro.services.user;

import java.util.List;

public interface PersonInterface {

	String getName();

	String getDisplayName();

	/** The person's login ids. */
	List<String> getUserIds();
}
