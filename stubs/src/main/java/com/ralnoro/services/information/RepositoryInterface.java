// Stands in for the maker's platform (not served by any registry): a metadata repository.
package com.ralnoro.services.information;

import com.ralnoro.services.information.metadata.MetadataInterface;

public interface RepositoryInterface {

	/** The object of the given id, or null when there is none. */
	MetadataInterface fetch(String id);
}
