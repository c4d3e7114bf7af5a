package com.ralnoro.sso.fcm.providers;

import com.ralnoro.sso.fcm.omr.OmrProvider;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.sso.fcm.util.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;

import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Signs the Flex client's user in to the scenario administration.
 */
public class AGPAdminProvider {

	private static final Logger logger = Logger.getLogger(AGPAdminProvider.class);

	/**
	 * Builds the principal of the user whose platform session id is given, with the business
	 * domains the metadata grants, and keeps it in the HTTP session under "SSOPrincipal" (the
	 * principal already kept there is returned as is).
	 *
	 * @param token the platform session id
	 * @return the principal, or null if the session id is not valid (one whose domains could not
	 *         be read is returned but not kept)
	 */
	public SSOPrincipal loadUserSessionInfo(String token) {
		SSOPrincipal principal = null;
		try {
			SecurityContext securityContext = FactoryFacade.getAuthenticationService().reconnect(new SecurityContext(token));
			if (securityContext == null) {
				throw new RuntimeException("Invalid user session.");
			}
			HttpSession session = FlexContext.getHttpRequest().getSession();
			principal = (SSOPrincipal) session.getAttribute("SSOPrincipal");
			if (principal == null) {
				principal = new SSOPrincipal(securityContext);
				new OmrProvider().getAnalyticDomains(principal);
				session.setAttribute("SSOPrincipal", principal);
			}
		} catch (Exception e) {
			logger.error("Could not log on user", e);
		}
		return principal;
	}
}
