/*
 * Implements the Flex messaging LoginCommand contract. Authentication passes the credentials, cast
 * to String, to AGPAdminProvider. A null principal means the login failed, and the "waf_security"
 * attribute is then cleared from the Flex request's session. Authorization matches the required
 * roles against an SSOPrincipal's roles and groups, and logout disconnects the principal's key
 * from the authentication service.
 */
package com.ralnoro.sso.fcm.security;

import com.ralnoro.sso.fcm.providers.AGPAdminProvider;
import com.ralnoro.sso.fcm.util.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;
import flex.messaging.security.LoginCommand;

import java.security.Principal;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

@SuppressWarnings("rawtypes")
public class FlexLoginCommand implements LoginCommand {
	private static final Logger logger = Logger
			.getLogger(FlexLoginCommand.class);

	@Override
	public Principal doAuthentication(String sUserName, Object credentials) {

		if (logger.isDebugEnabled()) {
			logger.debug("Attempting to logon user : " + sUserName);
		}

		AGPAdminProvider agpAdminProvider = new AGPAdminProvider();
		// Credentials must be a String, or a ClassCastException is thrown. sUserName is only used
		// for logging.
		Principal principal = agpAdminProvider.loadUserSessionInfo((String) credentials);

		if (principal == null) {
			try {
				HttpSession session = FlexContext.getHttpRequest().getSession();
				// Clearing the attribute means later reads of "waf_security" in this session, such
				// as FCMSecurityUtil.getUserContextInterface, find nothing. A failure here is only
				// logged.
				session.removeAttribute("waf_security");
			} catch (Exception e) {
				logger.error("Error resetting the session. ", e);
			}
		}
		
		return principal;
	}

	@Override
	public boolean doAuthorization(Principal principal, List roles) {
		// When no roles are required, every principal is authorised, including null.
		if (roles == null || roles.isEmpty()) {
			return true;
		}
		if (!(principal instanceof SSOPrincipal)) {
			return false;
		}
		SSOPrincipal ssoPrincipal = (SSOPrincipal) principal;
		// One match in either set is enough. For example, required roles ["Admin"] pass a
		// principal whose groups hold "Admin" and whose roles are empty.
		for (Object role : roles) {
			if (ssoPrincipal.getRoles() != null && ssoPrincipal.getRoles().contains(role)) {
				return true;
			}
			if (ssoPrincipal.getGroups() != null && ssoPrincipal.getGroups().contains(role)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean logout(Principal principal) {
        // A principal of any other class throws ClassCastException. A null principal or key skips
        // the disconnect, and the method reports success either way.
        SSOPrincipal ssoPrincipal = (SSOPrincipal) principal;
        if (ssoPrincipal != null) {
            String sessionId = ssoPrincipal.getKey();
            if (sessionId != null) {
                FactoryFacade.getAuthenticationService().disconnect(new SecurityContext(sessionId));
            }
        }
		
		return true;
	}

	@Override
	public void start(ServletConfig config) {

	}

	@Override
	public void stop() {
		
	}

}
