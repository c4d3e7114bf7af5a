// Stands in for the maker's platform (not served by any registry): when the form login succeeds,
// opens the user's platform session and puts into the HTTP session the objects the code reads:
// the platform security context ("waf_security") and the logoff address ("logoffURL").
package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.svcs.authentication.client.AuthenticationService;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.SavedRequestAwareAuthenticationSuccessHandler;

public class LogonSuccessHandler extends SavedRequestAwareAuthenticationSuccessHandler {

	/** The logoff address below the context path; the security XML's logout-url. */
	public static final String LOGOFF_PATH = "/Logoff";

	private AuthenticationService authenticationService;

	public void setAuthenticationService(AuthenticationService authenticationService) {
		this.authenticationService = authenticationService;
	}

	@Override
	public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response,
			Authentication authentication) throws ServletException, IOException {
		HttpSession session = request.getSession();
		session.setAttribute("waf_security", authenticationService.logon(authentication.getName()));
		session.setAttribute("logoffURL", request.getContextPath() + LOGOFF_PATH);
		super.onAuthenticationSuccess(request, response, authentication);
	}
}
