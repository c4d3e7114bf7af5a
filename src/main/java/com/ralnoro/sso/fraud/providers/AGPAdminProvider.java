/*
 * Resolves the signed-in user's SSOPrincipal for a request and caches it in the HTTP session under
 * "SSOPrincipal". getPrincipal reads the session first and calls loadUserSessionInfo only when
 * nothing is cached there. loadUserSessionInfo checks the session again, builds the principal from
 * the Spring Security context, may store the user context under USER_CONTEXT_KEY, and hands the
 * principal to OmrProvider.getAnalyticDomains before caching it. The session attributes are the
 * only state carried between requests.
 */
package com.ralnoro.sso.fraud.providers;

import com.ralnoro.sso.fraud.omr.OmrProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.fraud.security.SpringSecurityUtil;
import com.ralnoro.sso.util.ApplicationProperties;

import java.rmi.RemoteException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.springframework.context.annotation.Lazy;
import org.springframework.dao.InvalidDataAccessResourceUsageException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class AGPAdminProvider extends SNAProvider {

    public static String USER_CONTEXT_KEY = "SNA_USER_CONTEXT";
    
    private static final Logger logger = Logger.getLogger(AGPAdminProvider.class);

    public AGPAdminProvider() {
        super(false);
    }

    /**
     * Logs on the user from the current security context and caches the
     * resulting principal in the HTTP session.
     * 
     * @param request
     *            the current request.
     * @param pfsSessionId
     *            the session id, used for logging only.
     * @return the principal, or null if logon failed.
     */
    public SSOPrincipal loadUserSessionInfo(HttpServletRequest request, String pfsSessionId) {
        SSOPrincipal principal = null;

        try {
            SecurityContext securityContext = SecurityContextHolder.getContext();
            
            if (logger.isDebugEnabled()) {
                logger.debug("Attempting to logon a user with session id: " + pfsSessionId);
            }
            // A null context ends the logon with a RuntimeException, which the RemoteException
            // handler below does not catch, so it reaches the caller.
            if (securityContext == null) {
                throw new RuntimeException("Invalid user session. User might have accessed browser back button.");
            }
            
            // A principal already cached for this session is returned as is, so the steps below
            // run at most once per successful logon.
            principal = (SSOPrincipal)request.getSession().getAttribute("SSOPrincipal");
            if (principal == null){
               principal = new SSOPrincipal(securityContext);
              
               
                // save UserContext in HttpSession. 
              
            	if (!Boolean.valueOf(ApplicationProperties.getInstance().getProperty("Use.Anonymous.Web")))
            	{
            		// Runs unless Use.Anonymous.Web reads "true" (ignoring case); a missing
            		// property gives false, so the user context is stored by default.
            		request.getSession().setAttribute(USER_CONTEXT_KEY, SpringSecurityUtil.getUserContextInterface());
            	}
              
               OmrProvider omrProvider = new OmrProvider();              
               // Domains are loaded before caching; if a RemoteException is thrown after the
               // principal is built, it is logged and the uncached principal is still returned, so
               // the next request repeats the logon.
               omrProvider.getAnalyticDomains(principal);
               
               request.getSession().setAttribute("SSOPrincipal", principal);
            }

        } catch (RemoteException e) {
            logger.error("Could not log on user", e);
        }
        return principal;
    }

    public SSOPrincipal getPrincipal(HttpServletRequest request)
	throws InvalidDataAccessResourceUsageException, Exception {
        
		HttpSession session = request.getSession();
		final String principalKey = "SSOPrincipal";
		SSOPrincipal principal = (SSOPrincipal) session.getAttribute(principalKey);

		if (principal == null) {
		    try {
		        // The null session id only shows up in the debug log message.
		        principal = loadUserSessionInfo(request, null);
		    } catch (InvalidDataAccessResourceUsageException e) {
		        logger.error("Error in AGPAdminProvider getting princiapl:", e);
		        throw e;
		    } catch (Exception e) {
		        logger.error("Error in AGPAdminProvider getting princiapl:", e);
		        throw e;
		    }
		}
		return principal;
    }
}
