// Stands in for the maker's platform (not served by any registry): the configuration service.
package com.ralnoro.svcs.config.client;

public interface ConfigurationServiceInterface {

	/** The application of that name, or null when none is registered. */
	Application getApplication(String name);
}
