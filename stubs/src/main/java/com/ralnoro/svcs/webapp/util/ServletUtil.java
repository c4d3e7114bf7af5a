// Stands in for the maker's platform (not served by any registry): servlet helpers.
package com.ralnoro.svcs.webapp.util;

import com.ralnoro.svcs.authentication.helper.LogonSuccessHandler;

import javax.servlet.http.HttpServletRequest;

public final class ServletUtil {

	private ServletUtil() {
	}

	/** Where a client goes when its session times out: the site's logoff. */
	public static String getTimeoutUrl(HttpServletRequest request) {
		return request.getContextPath() + LogonSuccessHandler.LOGOFF_PATH;
	}
}
