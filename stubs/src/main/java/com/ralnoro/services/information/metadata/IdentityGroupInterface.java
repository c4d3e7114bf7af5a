// Stands in for the maker's platform (not served by any registry): a group of users.
package com.ralnoro.services.information.metadata;

import java.util.List;

public interface IdentityGroupInterface extends IdentityInterface {

	/** The names of the group's users. */
	List<String> getUsers();
}
