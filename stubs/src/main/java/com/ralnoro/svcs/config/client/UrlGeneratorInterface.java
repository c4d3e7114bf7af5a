// Stands in for the maker's platform (not served by any registry): builds the addresses of the
// registered applications.
package com.ralnoro.svcs.config.client;

public interface UrlGeneratorInterface {

	/** protocol://host:port/url of the application's registration, without a trailing slash. */
	String getRootUrl(String application);
}
