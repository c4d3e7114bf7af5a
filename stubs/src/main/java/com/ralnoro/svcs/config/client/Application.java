// Stands in for the maker's platform (not served by any registry): an application registered in
// the configuration service, with its settings.
package com.ralnoro.svcs.config.client;

import java.util.Properties;

public class Application {

	private final Properties settings;

	public Application(Properties settings) {
		this.settings = settings;
	}

	/** A copy of the settings. */
	public Properties getSettings() {
		Properties copy = new Properties();
		copy.putAll(settings);
		return copy;
	}

	/** The setting, or null when the application has none of that name. */
	public String getSetting(String name) {
		return settings.getProperty(name);
	}
}
