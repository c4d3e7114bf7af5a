package com.ralnoro.sso.fraud.flex.providers;

import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.sso.fraud.omr.OmrProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class AGPAdminProvider extends SNAProvider {
		
	public static String USER_CONTEXT_KEY="SNA_USER_CONTEXT";
	private static SessionFactory sessionFactory;


	/**
	 * Private logger
	 */
	private static final Logger logger = Logger.getLogger(AGPAdminProvider.class);
	
	
	/**
	 * Does not require the MVA license
	 */
	public AGPAdminProvider() {
		super(false);
	}

	/**
	 * This loads the connected user session information from
	 * PFS and then stores it appropriately in the servlet session.
	 * 
	 * @param token the PFS session id
	 * @return the principal, or null if the logon failed
	 */
	public static SSOPrincipal loadUserSessionInfo(String token) {
        SSOPrincipal tmpSSOPrincipal = null;
		try {
			// lets retrieve and stash raw user information from the token
			SecurityContext securityContext = 
				FactoryFacade.getAuthenticationService().reconnect(new SecurityContext(token));

			if (logger.isDebugEnabled()) logger.debug("Attempting to logon a user with a session id");
			if(securityContext == null) {
				// This is caught below while the principal is still null, so an invalid session
				// makes the method return null.
				throw new RuntimeException("Invalid user session. User might have accessed browser back button.");
			}

			// An existing principal in the HTTP session is reused, so the block below runs once
			// per session.
			tmpSSOPrincipal = (SSOPrincipal) FlexContext.getHttpRequest().getSession().getAttribute("SSOPrincipal");


			/**
			 * First call here after logon
			 */
			if(tmpSSOPrincipal==null) {
			    tmpSSOPrincipal = new SSOPrincipal(securityContext);

			    // Boolean.valueOf gives false for a missing property, so the user context is
			    // stored unless the property is "true".
			    if(!(Boolean.valueOf(ApplicationProperties.getInstance().getProperty("Use.Anonymous.Web")))){
			        //populate the servlet context with the user_context table for TagLibs       
					FlexContext.getFlexSession().setAttribute(USER_CONTEXT_KEY,
                                FactoryFacade.getSessionService().getSessionContext(token).getUserContext());
			    }

                OmrProvider omrProvider = new OmrProvider();
			    omrProvider.getAnalyticDomains(tmpSSOPrincipal);
				// The principal is stored only after the domains load. If an earlier step throws,
				// the logon fails with null, and the next call rebuilds the principal.
				FlexContext.getHttpRequest().getSession().setAttribute("SSOPrincipal", tmpSSOPrincipal);
			}



		} catch (Exception e) {
			logger.error("Could not log on user", e);
			tmpSSOPrincipal = null;
		}
		return tmpSSOPrincipal;
	}

	public static final synchronized SessionFactory getSessionFactory() {
        // The factory is built on first use from the default Hibernate configuration, and rebuilt
        // if it has been closed.
        if(sessionFactory==null || sessionFactory.isClosed()){
           sessionFactory =    new Configuration().configure().buildSessionFactory();
        }
        return sessionFactory;
    }

    public static final Session getHibernateSession() { 
        // Each call opens a new session, and the caller must close it.
        return getSessionFactory().openSession();
    }






}
