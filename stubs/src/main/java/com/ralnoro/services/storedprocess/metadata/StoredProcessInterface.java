// Stands in for the maker's platform (not served by any registry): a stored process as the
// metadata server holds it.
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.storedprocess.StoredProcess2Interface;

public interface StoredProcessInterface extends MetadataInterface {

	/** A new, runnable copy of the stored process. */
	StoredProcess2Interface newServiceObject();
}
