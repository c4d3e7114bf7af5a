/*
 * Looks up the user context for the request bound to the current thread. It reads the
 * SecurityContext stored under "waf_security" in the HTTP session, reconnects it through the
 * authentication service, and fetches the session context for the resulting key. It then disables
 * that session's timeout and returns its user context. Any failure is logged as fatal and rethrown
 * wrapped in a RuntimeException.
 */
package com.ralnoro.sso.fraud.security;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public final class SecurityUtil {

    private static Logger logger = Logger.getLogger(SecurityUtil.class);

    private SecurityUtil() {
        super();
    }

    public static UserContextInterface getUserContextInterface() {
        UserContextInterface metadataUser = null;

        // metadataUser is null at this point on every call, so the full lookup runs each time and
        // nothing is cached.
        if (metadataUser == null) {
            try {
                // currentRequestAttributes throws IllegalStateException when no request is bound
                // to the thread, and the cast needs a servlet request; either failure ends in the
                // catch below.
                ServletRequestAttributes servletRequestAttributes =
                            (ServletRequestAttributes)RequestContextHolder.currentRequestAttributes();
                HttpServletRequest req = servletRequestAttributes.getRequest();
                // getSession() creates a session if none exists, and a new session has no
                // "waf_security" attribute, so reconnect then receives null.
                HttpSession session = req.getSession();
                SecurityContext metadataSC = FactoryFacade.getAuthenticationService()
                    .reconnect((SecurityContext)session.getAttribute("waf_security"));
                SessionContextInterface sc = FactoryFacade.getSessionService()
                    .getSessionContext(metadataSC.getKey());
                // Each call turns off the session timeout as a side effect of looking up the user.
                sc.setTimeoutDisabled(true);
                metadataUser = sc.getUserContext();
            } catch (Exception e) {
                logger.fatal("Could not get UserContextInterface", e);
                throw new RuntimeException(e);
            }
        }
        return metadataUser;
    }
}
