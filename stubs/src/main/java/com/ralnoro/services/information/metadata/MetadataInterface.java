// Stands in for the maker's platform (not served by any registry): an object of the metadata server.
package com.ralnoro.services.information.metadata;

import java.util.List;
import java.util.Map;

public interface MetadataInterface {

	String getName();

	/** The object's properties by name. */
	Map<String, String> getPropertyBag();

	/** The prompt groups of the object (OMRPromptGroupInterface). */
	List getPrompts();

	/** The same object as the repository API (com.ralnoro.metadata.remote) sees it. */
	Object getRepositoryEntity();
}
