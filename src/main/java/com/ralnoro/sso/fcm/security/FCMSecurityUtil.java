/*
 * Static helpers that work on the HTTP session of the request bound to the current thread, which
 * is found through Spring's RequestContextHolder. The segment id is written to that session and
 * read back from it, with a configured value and then an empty string as fallbacks. The user
 * context is found by reconnecting the SecurityContext stored under "waf_security" and looking up
 * its session context, which has its timeout disabled on every lookup.
 */
package com.ralnoro.sso.fcm.security;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.sso.fcm.util.ApplicationProperties;
import com.ralnoro.sso.fcm.util.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public class FCMSecurityUtil {

	private static Logger logger = Logger.getLogger(FCMSecurityUtil.class);

	public static final String SEGMENT_ID = "SEGMENT_ID";

	private FCMSecurityUtil() {
		// prevent instances
	}

	/** The HTTP session of the current request (Flex, REST or servlet). */
	private static HttpSession getSession() {
		// currentRequestAttributes throws IllegalStateException when no request is bound to the
		// thread, and getSegmentId catches that. The no-argument getSession creates a session if
		// there is none.
		return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest().getSession();
	}

	/**
	 * The stored value is what getSegmentId returns first, and each call replaces the previous
	 * value for the session.
	 */
	static public void setSegmentId(String segmentId) {
		HttpSession session = getSession();
		if (session != null) {
			session.setAttribute(SEGMENT_ID, segmentId);
		}
	}

	/**
	 * Looks in order at the session attribute, then ApplicationProperties, then falls back to "",
	 * so the result is never null.
	 */
	static public String getSegmentId() {
		String returnString = null;

		// first try to get it from the session
		try {
			HttpSession session = getSession();
			if (session != null) {
				returnString = (String) session
						.getAttribute(SEGMENT_ID);
				if (returnString != null) {
					return returnString;
				}
			}
		} catch (Exception e) {
			// not in a servlet context, carry on
		}

		// next try to get it from the config.properties file
		try {
			logger.trace("Could not determine segmentId from the session.  Attempting to determine segmentId from config.properties file.");
			// This runs both when there is no request context and when the session has no value. A
			// null configured value falls through to the empty string.
			returnString = ApplicationProperties.configuration.SEGMENT_ID;
		} catch (Exception e) {
			// config.properties not working for whatever reason
		}

		// if all else fails, set to empty string
		if (returnString == null) {
			logger.warn("Could not determine segmentId from the session or config.properties file.  Using empty string.");
			returnString = "";
		}

		return returnString;
	}

	/**
	 * Any exception in the lookup chain is logged as fatal and rethrown wrapped in a
	 * RuntimeException, so a failed lookup never quietly returns a value.
	 */
	static public UserContextInterface getUserContextInterface() {
		UserContextInterface metadataUser = null;

		if (metadataUser == null) {
			try {
				HttpSession session = getSession();

				SecurityContext securityContext = FactoryFacade.getAuthenticationService()
						.reconnect((SecurityContext) session
								.getAttribute("waf_security"));

				SessionContextInterface sessionContext = FactoryFacade.getSessionService()
						.getSessionContext(securityContext.getKey());
				// Disabling the timeout is a side effect of every call, not only the first one.
				sessionContext.setTimeoutDisabled(true);

				metadataUser = sessionContext.getUserContext();
			} catch (Exception e) {
				logger.fatal("Could not get UserContextInterface", e);
				throw new RuntimeException(e);
			}
		}
		return metadataUser;
	}

}
