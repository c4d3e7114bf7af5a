/*
 * Authenticates Flex messaging clients by casting the credentials object to a String and passing
 * it to AGPAdminProvider.loadUserSessionInfo, returning the principal that comes back. When that
 * principal is null, it also removes the "waf_security" attribute from the current HTTP session.
 * Authorization accepts every principal and role list. Logout casts the principal to SSOPrincipal
 * and, when it carries a key, disconnects a SecurityContext built from that key through the
 * authentication service; start and stop do nothing.
 */
package com.ralnoro.sso.fraud.security;

import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;
import flex.messaging.security.LoginCommand;

import java.security.Principal;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

/**
 * Flex LoginCommand: logs the user in by loading the user session info from the
 * provided credentials, and on logout disconnects the user's security context.
 */
public class FlexLoginCommand implements LoginCommand {
    private static final Logger logger =
        Logger.getLogger(FlexLoginCommand.class);

    public FlexLoginCommand() {
        super();
    }

    public void start(ServletConfig servletConfig) {
    }

    public Principal doAuthentication(String username, Object credentials) {
        if (logger.isDebugEnabled()) {
            logger.debug("Attempting to logon user : " + username);
        }
        // The cast means a credential that is not a String throws ClassCastException here, before
        // any session reset is attempted.
        Principal p =
            AGPAdminProvider.loadUserSessionInfo((String)credentials);
        if (p == null) {
            //we need to completely reset this session
            try {
                // Any failure in getting the request or session, or in removing the attribute, is
                // caught and logged, and the null principal is still returned.
                HttpSession session = FlexContext.getHttpRequest().getSession();
                session.removeAttribute("waf_security");
            } catch (Exception e) {
                logger.error("Error resetting the session. ", e);
            }
        }
        return p;
    }

    public boolean doAuthorization(Principal principal, List roles) {
        return true;
    }

    public boolean logout(Principal principal) {
        // A null principal passes the cast and skips the disconnect; a principal of any other type
        // throws ClassCastException.
        SSOPrincipal p = (SSOPrincipal)principal;
        if (p != null) {
            String key = p.getKey();
            if (key != null) {
                //drop this session
                SecurityContext context = new SecurityContext(key);
                FactoryFacade.getAuthenticationService().disconnect(context);

            }
        }

        // Returns true whether or not a disconnect was made.
        return true;
    }

    public void stop() {

    }
}
