package com.ralnoro.sso.fcm.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.MessageBrokerServlet;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ClientStatusException;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;
import flex.messaging.messages.CommandMessage;
import flex.messaging.messages.ErrorMessage;
import flex.messaging.messages.Message;
import flex.messaging.messages.RemotingMessage;
import flex.messaging.util.UUIDUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import testsupport.FcmRequest;
import testsupport.SiteContext;

/** The fcm Flex destinations answer over AMF once FlexLoginCommand has signed in the platform session. */
public class FlexLoginCommandTest {

	private MessageBrokerServlet broker;
	private MockHttpSession session;
	private String dsId = "nil";

	private final AMFConnection amf = new AMFConnection() {
		@Override
		protected Object send(ByteArrayOutputStream body) throws ClassNotFoundException, IOException, ClientStatusException, ServerStatusException {
			MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), "POST", "/fcm/messagebroker/amf");
			request.setServletPath("/fcm/messagebroker");
			request.setPathInfo("/amf");
			request.setSession(session);
			request.setContentType("application/x-amf");
			request.setContent(body.toByteArray());
			RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
			MockHttpServletResponse response = new MockHttpServletResponse();
			broker.service(request, response);
			return processHttpResponseBody(new ByteArrayInputStream(response.getContentAsByteArray()));
		}
	};

	@After
	public void unbind() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void destinationsAnswerAfterSigningInWithThePlatformSessionId() throws Exception {
		MockServletConfig config = new MockServletConfig(SiteContext.servletContext(), "fcmMessageBroker");
		config.addInitParameter("services.configuration.file", "/WEB-INF/flex/fcm-services-config.xml");
		config.addInitParameter("messageBrokerId", "fcmMessageBroker");
		broker = new MessageBrokerServlet();
		broker.init(config);
		session = (MockHttpSession) FcmRequest.bind("POST").getSession();
		session.removeAttribute("SSOPrincipal");
		String platformSessionId = ((SecurityContext) session.getAttribute("waf_security")).getKey();
		amf.connect("http://localhost/fcm/messagebroker/amf");
		send(new CommandMessage(CommandMessage.CLIENT_PING_OPERATION));

		assertEquals("Client.Authentication", ((ErrorMessage) holidays()).faultCode);
		assertEquals("success", login(platformSessionId));

		assertEquals("admin", ((SSOPrincipal) session.getAttribute("SSOPrincipal")).getId());
		assertTrue(holidays() instanceof List);
		RemotingMessage library = new RemotingMessage();
		library.setDestination("scenarioLibraryProvider");
		library.setOperation("loadScenarioLibraryXmlDeclarations");
		library.setBody(new Object[0]);
		assertTrue(String.valueOf(send(library)).contains("<scenarioLibrary name=\"Retail Scenarios\">"));
	}

	private Object holidays() throws Exception {
		RemotingMessage m = new RemotingMessage();
		m.setDestination("jobCalHolidayProvider");
		m.setOperation("findByDateRange");
		m.setBody(new Object[] { new Date(0), new Date(), new String[] { "en_US" } });
		return send(m);
	}

	private Object login(String platformSessionId) throws Exception {
		CommandMessage login = new CommandMessage(CommandMessage.LOGIN_OPERATION);
		login.setDestination("");
		login.setBody(Base64.getEncoder().encodeToString(("admin:" + platformSessionId).getBytes("UTF-8")));
		return send(login);
	}

	/** The body of the answer, or the error message the broker answered with. */
	private Object send(Message message) throws Exception {
		message.setMessageId(UUIDUtils.createUUID());
		message.setHeader(Message.FLEX_CLIENT_ID_HEADER, dsId);
		try {
			Message answer = (Message) amf.call("null", message);
			dsId = answer.getHeader(Message.FLEX_CLIENT_ID_HEADER) != null ? (String) answer.getHeader(Message.FLEX_CLIENT_ID_HEADER) : dsId;
			return answer.getBody();
		} catch (ServerStatusException e) {
			return e.getData();
		}
	}
}
