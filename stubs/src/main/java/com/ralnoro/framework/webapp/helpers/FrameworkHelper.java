// Stands in for the maker's platform (not served by any registry): web helpers.
package com.ralnoro.framework.webapp.helpers;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

public final class FrameworkHelper {

	private FrameworkHelper() {
	}

	/** The user's locale: the one the browser asks for. */
	public static Locale getUserLocale(HttpServletRequest request) {
		return request.getLocale();
	}
}
