package com.ralnoro.sso.fraud.webapp.servlet;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;

/** The timeout answer: the address to go to, and the session ended. */
public class TimeoutServletTest {

	@Test
	public void timeoutAnswersTheLogoffAddressAndEndsTheSession() throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest("GET", "/timeout");
		MockHttpSession session = new MockHttpSession();
		request.setSession(session);
		MockHttpServletResponse response = new MockHttpServletResponse();
		new TimeoutServlet().doGet(request, response);

		// Without the licensed provider BaseServlet has no principal and writes its error object first.
		assertTrue(response.getContentAsString().endsWith("{\"url\": \"/Logoff\"}"));
		assertTrue(session.isInvalid());
	}
}
