/*
 * Plugs into the Flex messaging login mechanism. Authentication turns the credentials string into
 * a principal, authorization accepts every request, and logout disconnects the principal's key
 * from the authentication service held in FactoryFacade.
 */
package com.ralnoro.sso.fraud.security;

import com.ralnoro.sso.fraud.AGPAdminProvider;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;
import flex.messaging.security.LoginCommand;

import java.security.Principal;
import java.util.List;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;

public class FlexLoginCommand implements LoginCommand {

	private static final Logger logger = Logger.getLogger(FlexLoginCommand.class);
	
	

	@Override
	public Principal doAuthentication(String user, Object credentials) {


		if(logger.isDebugEnabled())
		logger.debug("Attempting to logon user : " + user);
		
		// The credentials are cast to String and handed to the provider; a null principal means
		// the login failed.
		Principal principal = AGPAdminProvider.loadUserSessionInfo((String)credentials);

		if(principal == null){

			try{
				HttpSession session = FlexContext.getHttpRequest().getSession();
				// On failure the stored security context is dropped from the HTTP session; any
				// error here is only logged.
				session.removeAttribute("waf_security");
			}catch(Exception e){
				logger.error("Error resetting the session. ", e);
			}

		}
		
		return principal;
	}

	@Override
	public boolean doAuthorization(Principal arg0, List arg1) {
		return true;
	}

	@Override
	public boolean logout(Principal p) {
		
		
		SSOPrincipal sp = (SSOPrincipal)p;
		if(sp != null){
			String key = sp.getKey();
			if(key != null){
				FactoryFacade.getAuthenticationService().disconnect(new SecurityContext(key));
			}
		}
		
		return true;
	}

	@Override
	public void start(ServletConfig arg0) {
	}

	@Override
	public void stop() {
	}

}
