// Stands in for the maker's platform (not served by any registry): a login identity (user id
// and password) of a user.
package com.ralnoro.services.user;

public interface UserIdentityInterface {

	Object getPrincipal();

	Object getCredential();
}
