// Stands in for the maker's platform (not served by any registry): the user context of the user
// signed in through Spring Security on the current thread.
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class UserSessionFactory {

	/** The signed-in user's context, or null when nobody is signed in. */
	public UserContextInterface getLocalUser() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication == null ? null : new UserContext(authentication.getName());
	}
}
