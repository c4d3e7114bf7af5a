/*
 * Logs the analyst on through the authentication service bean and puts the resulting security
 * context in a mock session under waf_security. It then binds that request to the thread and asks
 * the provider to fill the principal's domains. The test checks the domain list and the users
 * allowed for each domain, both of which the call stores on the principal.
 */
package com.ralnoro.sso.fcm.providers;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.TreeMap;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import testsupport.SiteContext;

/** The scenario administrator's domains and peers, as FCMAuthorizationFilter sets them up. */
public class OmrProviderTest {

	@After
	public void unbind() {
		// Removes the request bound to the thread, so later tests do not see this session.
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void domainsAreTheRootsSubfoldersReadableByTheUserItsGroupsOrRoles() {
		SecurityContext analyst = ((AuthenticationService) SiteContext.get().getBean("authenticationService")).logon("analyst");
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.getSession().setAttribute("waf_security", analyst);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		SSOPrincipal principal = new SSOPrincipal(analyst);

		new OmrProvider().initializeAnalyticDomains(principal);

		assertEquals("[Retail, Wholesale]", principal.getDomains().toString());
		// The peers are copied into a TreeMap, so the printed map is sorted by domain and the
		// comparison does not depend on the provider's map type.
		assertEquals("{Retail=[admin, analyst], Wholesale=[admin]}", new TreeMap<Object, Object>(principal.getPeers()).toString());
	}
}
