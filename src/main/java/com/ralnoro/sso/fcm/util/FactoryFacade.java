/*
 * Static holder for the session, authentication and information service clients; the private
 * constructor prevents instances. Each setter replaces the held client, and each getter returns
 * it, or null until the matching setter has run, as ApplicationProperties does when its services
 * are injected.
 */
package com.ralnoro.sso.fcm.util;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;

/**
 * Holds the session, authentication and information service instances used by this application.
 */
public class FactoryFacade {
	/**
	 * Neither volatile nor synchronized, so another thread is guaranteed to see a value only if
	 * some other happens-before edge exists, such as startup wiring finishing before that thread
	 * reads.
	 */
	private static SessionServiceInterface sessionServiceInterface = null;
	private static AuthenticationServiceInterface authenticationServiceInterface = null;
	private static InformationServiceInterface informationServiceInterface = null;

	private FactoryFacade() {
	}

	public static InformationServiceInterface getInformationService() {
		return informationServiceInterface;
	}

	public static void setInformationService(InformationServiceInterface informationService) {
		informationServiceInterface = informationService;
	}

	public static SessionServiceInterface getSessionService() {
		return sessionServiceInterface;
	}


	/**
	 * Named differently from the other setters; ApplicationProperties.setSessionService calls it
	 * under this name.
	 */
	public static void setSessionServiceInterface(SessionServiceInterface sessionService) {
		FactoryFacade.sessionServiceInterface = sessionService;
	}

	public static AuthenticationServiceInterface getAuthenticationService() {
		return authenticationServiceInterface;
	}

	public static void setAuthenticationService(AuthenticationServiceInterface authenticationService) {
		authenticationServiceInterface = authenticationService;
	}


}
