/*
 * Logs a user into the web tier and hands out Hibernate sessions from one shared, lazily built
 * factory. The login steps are: reconnect a session id with the authentication service, build an
 * SSOPrincipal, load its analytic domains and cache it in the HTTP session. The two
 * loadUserSessionInfo overloads run the same steps. They differ only in whether the session comes
 * from the current Flex call or from a servlet request, and both return null rather than throwing
 * on any failure.
 */
package com.ralnoro.sso.fraud.providers;

import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.sso.fraud.omr.OmrProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

public class AGPAdminProvider extends SNAProvider {
	
	/**
	 * Session attribute that holds the metadata user context when anonymous web access is off.
	 */
	public static String USER_CONTEXT_KEY = "SNA_USER_CONTEXT";
	private static SessionFactory sessionFactory;
	private static final Logger logger = Logger.getLogger(AGPAdminProvider.class);

	/**
	 * Runs the base license check with false, where the no-argument base constructor passes true.
	 */
	public AGPAdminProvider() {
		super(false);
	}

	/**
	 * Gets the request and session from FlexContext, so it only works while a Flex message is
	 * being handled.
	 */
	public static SSOPrincipal loadUserSessionInfo(
			String pfsSessionId) {
		SSOPrincipal principal = null;
		try {
			SecurityContext securityContext = FactoryFacade
				.getAuthenticationService().reconnect(
						new SecurityContext(pfsSessionId));
				if (logger.isDebugEnabled()) {
					logger.debug("Attempting to logon a user with a session id");
				}

				// A null reconnect result becomes an exception that the catch below logs, so the
				// caller gets null.
				if (securityContext == null) {
					throw new RuntimeException(
							"Invalid user session. User might have accessed browser back button.");
				}

				// A principal already cached in the HTTP session is returned as is, so the domain
				// lookup runs once per session.
				principal = (SSOPrincipal) FlexContext
						.getHttpRequest().getSession().getAttribute(
								"SSOPrincipal");

				if (principal == null) {
					principal = new SSOPrincipal(securityContext);
					// If Use.Anonymous.Web is unset, Boolean.valueOf(null) is false, so the user
					// context is stored. It goes into the Flex session, not the HTTP session that
					// holds the principal.
					if (!Boolean.valueOf(ApplicationProperties.getInstance()
							.getProperty("Use.Anonymous.Web"))) {
						FlexContext
								.getFlexSession().setAttribute(
										USER_CONTEXT_KEY,
										com.ralnoro.sso.fraud.omr.FactoryFacade
												.getSessionService()
												.getSessionContext(pfsSessionId)
												.getUserContext());
					}
					OmrProvider omrProvider = new OmrProvider();
					omrProvider.getAnalyticDomains(principal);
					FlexContext.getHttpRequest().getSession().setAttribute("SSOPrincipal", principal);
				}
			}
		catch (Exception e) {
        	logger.error("Could not log on user", e);
        	principal = null;
		}
		return principal;
	}

	public static SSOPrincipal loadUserSessionInfo(
			HttpServletRequest request, String pfsSessionId) {
		SSOPrincipal principal = null;
		try {
			SecurityContext securityContext = FactoryFacade
				.getAuthenticationService().reconnect(
						new SecurityContext(pfsSessionId));
				if (logger.isDebugEnabled()) {
					logger.debug("Attempting to logon a user with a session id");
				}

				if (securityContext == null) {
					throw new RuntimeException(
							"Invalid user session. User might have accessed browser back button.");
				}

				principal = (SSOPrincipal) request.getSession().getAttribute(
								"SSOPrincipal");

				if (principal == null) {
					principal = new SSOPrincipal(securityContext);
					if (!Boolean.valueOf(ApplicationProperties.getInstance()
							.getProperty("Use.Anonymous.Web"))) {
						request
								.getSession().setAttribute(
										USER_CONTEXT_KEY,
										com.ralnoro.sso.fraud.omr.FactoryFacade
												.getSessionService()
												.getSessionContext(pfsSessionId)
												.getUserContext());
					}
					OmrProvider omrProvider = new OmrProvider();
					omrProvider.getAnalyticDomains(principal);
					request.getSession().setAttribute("SSOPrincipal", principal);
				}
			}
		catch (Exception e) {
        	logger.error("Could not log on user", e);
        	principal = null;
		}
		return principal;
	}

	/**
	 * Synchronized so that concurrent first calls build only one factory.
	 * Configuration.configure() reads hibernate.cfg.xml from the classpath, and a closed factory
	 * is replaced.
	 */
	public static final synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null || sessionFactory.isClosed()) {
			sessionFactory = new Configuration().configure().buildSessionFactory();
		}
		return sessionFactory;
	}

	/**
	 * Obtains a new hibernate session.
	 */
	public static final Session getHibernateSession() {
		// Opens a fresh session on each call; the caller owns it and has to close it.
		Session sess = getSessionFactory().openSession();
		return sess;
	}

}
