// Stands in for the maker's platform (not served by any registry): the configuration service.
package com.ralnoro.svcs.config.client;

import java.util.Properties;

public interface ConfigurationServiceInterface {

	/** The application of that name, or null when none is registered. */
	Application getApplication(String name);

	/** The settings of the application of that name, empty when none is registered. */
	Properties getSettings(String name);
}
