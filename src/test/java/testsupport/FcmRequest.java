/*
 * Logs the admin on through the context's authenticationService bean and builds a mock request on
 * the site's servlet context. Its session holds that security context under waf_security, and an
 * SSOPrincipal built from it under SSOPrincipal.
 */
package testsupport;

import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** A request of the signed-in scenario administrator, bound to the thread as the site binds it. */
public final class FcmRequest {

	private FcmRequest() {
	}

	/**
	 * Replaces any request already bound to this thread; it stays bound until the caller resets
	 * RequestContextHolder.
	 */
	public static MockHttpServletRequest bind(String method) {
		SecurityContext sc = ((AuthenticationService) SiteContext.get().getBean("authenticationService")).logon("admin");
		MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), method, "/");
		request.getSession().setAttribute("waf_security", sc);
		request.getSession().setAttribute("SSOPrincipal", new SSOPrincipal(sc));
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		return request;
	}
}
