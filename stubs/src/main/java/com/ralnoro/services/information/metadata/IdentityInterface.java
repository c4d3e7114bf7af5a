// Stands in for the maker's platform (not served by any registry): a user, group or role.
package com.ralnoro.services.information.metadata;

public interface IdentityInterface {

	String getName();
}
