// Stands in for the maker's platform (not served by any registry): the information service that
// searches the metadata server.
package com.ralnoro.services.information;

import com.ralnoro.services.user.UserContextInterface;

import java.util.List;

public interface InformationServiceInterface {

	/** The metadata objects of the filter's type whose property matches, as the user sees them. */
	List searchProtocols(UserContextInterface user, List protocols, Filter filter);
}
