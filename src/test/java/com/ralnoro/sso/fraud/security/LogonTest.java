/*
 * Signs a data-file user in by posting a login form through the Spring Security filter chain, then
 * replays the resulting session on a second request to check the platform session attributes and
 * what SecurityUtil and SpringSecurityUtil report. The login helper returns the request's session
 * in every case, so the failed-login test can show that the session lacks the attributes. Tests
 * leave values in the thread-bound security and request holders, which the @After method empties
 * so the next test on the thread starts without them.
 */
package com.ralnoro.sso.fraud.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.Filter;
import javax.servlet.http.HttpSession;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import testsupport.SiteContext;

/** Form login of a data-file user, then the code's security utilities on the next request. */
public class LogonTest {

	@After
	public void clear() {
		SecurityContextHolder.clearContext();
		RequestContextHolder.resetRequestAttributes();
	}

	private static HttpSession login(String user, String password) throws Exception {
		Filter chain = SiteContext.get().getBean("springSecurityFilterChain", Filter.class);
		MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), "POST", "/j_spring_security_check");
		// The mock request leaves the servlet path empty unless it is set, and Spring Security's
		// request matching reads it, so the login URL would otherwise not be matched.
		request.setServletPath("/j_spring_security_check");
		request.addParameter("j_username", user);
		request.addParameter("j_password", password);
		// The MockFilterChain ends the chain, so nothing runs after the security filters.
		chain.doFilter(request, new MockHttpServletResponse(), new MockFilterChain());
		// getSession() makes a session if none exists, so a rejected login still returns one, just
		// without the attributes.
		return request.getSession();
	}

	@Test
	public void signedInUserIsSeenWithRolesAndGroupsOnTheNextRequest() throws Exception {
		HttpSession session = login("analyst", "analyst1");
		assertNotNull(session.getAttribute("waf_security"));
		assertEquals("/Logoff", session.getAttribute("logoffURL"));

		// No filter runs for this second request, so the session and both thread-bound holders are
		// filled by hand, and the utilities then read the user from them.
		MockHttpServletRequest next = new MockHttpServletRequest(SiteContext.servletContext());
		next.setSession(session);
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(next));
		SecurityContext context = (SecurityContext) session.getAttribute("SPRING_SECURITY_CONTEXT");
		SecurityContextHolder.setContext(context);

		assertEquals("analyst", SecurityUtil.getUserContextInterface().getName());
		assertEquals("analyst", SpringSecurityUtil.getUserContextInterface().getName());
		assertEquals("analyst", SpringSecurityUtil.getLoggedInUsername());
		Set<String> roles = new HashSet<String>();
		Set<String> groups = new HashSet<String>();
		// The context's roles and groups are added to the two sets passed in, which start empty
		// here.
		SpringSecurityUtil.addRoleAndGroupStrings(context, roles, groups);
		assertEquals(Collections.singleton("Fraud Analyst"), roles);
		assertEquals(Collections.singleton("Fraud Analysts"), groups);
	}

	@Test
	public void wrongPasswordOpensNoPlatformSession() throws Exception {
		HttpSession session = login("analyst", "nope");
		assertNull(session.getAttribute("waf_security"));
		assertNull(session.getAttribute("SPRING_SECURITY_CONTEXT"));
	}
}
