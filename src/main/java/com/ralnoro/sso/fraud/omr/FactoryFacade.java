/*
 * Holds process-wide references to four remote service interfaces in static fields, so other
 * classes fetch them through static getters instead of having them passed around. Each getter
 * returns whatever the matching setter last stored, or null before any setter has run. The setters
 * therefore have to be called at startup, before callers such as the login command or the session
 * locker use a service.
 */
package com.ralnoro.sso.fraud.omr;

import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.verification.client.CapabilityVerificationInterface;

public class FactoryFacade {

	/**
	 * Private, so the class is used only through its static members.
	 */
	private FactoryFacade(){
	}
	
	
	private static SessionServiceInterface sessionServiceInterface = null;
	private static AuthenticationServiceInterface authenticationServiceInterface = null;
	private static InformationServiceInterface informationServiceInterface = null;
	private static CapabilityVerificationInterface capabilityVerificationInterface = null;

	
	
	public static InformationServiceInterface getInformationService()
	{
		return informationServiceInterface;
	}

	public static void setInformationService(InformationServiceInterface informationService)
	{
		informationServiceInterface = informationService;
	}

	public static SessionServiceInterface getSessionService()
	{
		return sessionServiceInterface;
	}

	public static void setSessionServiceInterface(SessionServiceInterface sessionService)
	{
		sessionServiceInterface = sessionService;
	}

	
	public static AuthenticationServiceInterface getAuthenticationService(){
		return FactoryFacade.authenticationServiceInterface;
	}
	
	public static void setAuthenticationService(AuthenticationServiceInterface service){
		authenticationServiceInterface = service;
	}







	public static CapabilityVerificationInterface getCapabilityVerificationInterface() {
		return capabilityVerificationInterface;
	}





	public static void setCapabilityVerificationInterface(
			CapabilityVerificationInterface capabilityVerificationInterface) {
		FactoryFacade.capabilityVerificationInterface = capabilityVerificationInterface;
	}
	
	

}
