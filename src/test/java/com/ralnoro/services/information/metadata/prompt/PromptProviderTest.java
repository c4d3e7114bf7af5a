/*
 * Checks that a request whose session holds a user's logon result gets back the prompt group named
 * getAlertTransactions.
 */
package com.ralnoro.services.information.metadata.prompt;

import static org.junit.Assert.assertEquals;

import com.ralnoro.svcs.authentication.client.AuthenticationService;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

import testsupport.SiteContext;

/** The prompt group comes from the metadata object the provider fetches, for the signed-in user. */
public class PromptProviderTest {

	@Test
	public void firstPromptGroupOfTheFetchedObjectIsReturned() throws Exception {
		AuthenticationService logon = (AuthenticationService) SiteContext.get().getBean("authenticationService");
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The logon result goes under the session attribute waf_security before the provider is
		// called, and the second argument is passed as null.
		request.getSession().setAttribute("waf_security", logon.logon("analyst"));

		assertEquals("getAlertTransactions", new PromptProvider().getPromptGroup(request, null).getName());
	}
}
