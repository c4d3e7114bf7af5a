// Stands in for the maker's platform (not served by any registry): a signed-in user and the
// metadata server reached as that user.
package com.ralnoro.services.user;

import com.ralnoro.services.information.ServerInterface;

public interface UserContextInterface {

	String getName();

	ServerInterface getAuthServer();

	PersonInterface getPerson();
}
