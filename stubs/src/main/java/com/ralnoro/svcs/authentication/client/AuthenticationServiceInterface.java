// Stands in for the maker's platform (not served by any registry): the logon service.
package com.ralnoro.svcs.authentication.client;

public interface AuthenticationServiceInterface {

	/** The live context of the given context's key, or null when that session is gone. */
	SecurityContext reconnect(SecurityContext context);

	/** Ends the session of the given context's key. */
	void disconnect(SecurityContext context);
}
