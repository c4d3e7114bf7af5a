package com.ralnoro.sso.fcm.util;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Reads the signed-in user of the current request.
 */
public final class UserUtils {

	private UserUtils() {
	}

	/**
	 * @return the name of the signed-in user, or null when nobody is signed in
	 */
	public static String getCurrentUser() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return authentication == null ? null : authentication.getName();
	}
}
