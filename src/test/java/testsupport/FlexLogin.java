package testsupport;

import com.ralnoro.sso.fraud.security.FlexLoginCommand;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;
import flex.messaging.HttpFlexSession;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * A Flex client on this thread, signed in as on the site: the platform session that the form login
 * opens, then the login command of services-config.xml with that session's key.
 */
public final class FlexLogin {

	private FlexLogin() {
	}

	public static SSOPrincipal login(String user) {
		SecurityContext platform = SiteContext.get().getBean("authenticationService", AuthenticationService.class).logon(user);
		MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext());
		request.getSession().setAttribute("waf_security", platform);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		FlexContext.setThreadLocalObjects(null, HttpFlexSession.getFlexSession(request), null, request, null, null);
		SSOPrincipal principal = (SSOPrincipal) new FlexLoginCommand().doAuthentication(user, platform.getKey());
		FlexContext.setUserPrincipal(principal);
		return principal;
	}

	public static void logout() {
		FlexContext.clearThreadLocalObjects();
		RequestContextHolder.resetRequestAttributes();
	}
}
