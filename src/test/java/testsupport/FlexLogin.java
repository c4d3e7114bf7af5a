package testsupport;

import com.ralnoro.sso.fraud.security.FlexLoginCommand;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;
import flex.messaging.HttpFlexSession;
import flex.messaging.MessageBrokerServlet;
import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.io.amf.client.exceptions.ClientStatusException;
import flex.messaging.io.amf.client.exceptions.ServerStatusException;
import flex.messaging.messages.CommandMessage;
import flex.messaging.messages.Message;
import flex.messaging.messages.RemotingMessage;
import flex.messaging.util.UUIDUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Base64;

import javax.servlet.http.HttpSession;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * A Flex client on this thread, signed in as on the site: the platform session that the form login
 * opens, then the login command of services-config.xml with that session's key; or a client that
 * speaks AMF to a message broker.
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

	/**
	 * A Flex client of one of the site's message brokers, in this JVM: each AMF request goes to the
	 * broker servlet at servletPath + "/amf" in the given HTTP session.
	 */
	public static class Client extends AMFConnection {

		private final MessageBrokerServlet broker = new MessageBrokerServlet();
		private final String servletPath;
		private final HttpSession session;
		private final SerializationContext context = new SerializationContext();
		private String clientId = "nil";

		public Client(String servletPath, String servicesFile, String messageBrokerId, HttpSession session) throws Exception {
			MockServletConfig config = new MockServletConfig(SiteContext.servletContext(), messageBrokerId);
			config.addInitParameter("services.configuration.file", servicesFile);
			config.addInitParameter("messageBrokerId", messageBrokerId);
			broker.init(config);
			this.servletPath = servletPath;
			this.session = session;
			context.createASObjectForMissingType = true;
			context.setDeserializationValidator(null); // a test's client takes every class its site answers with
			connect("http://localhost" + servletPath + "/amf", context);
			message(new CommandMessage(CommandMessage.CLIENT_PING_OPERATION));
		}

		@Override
		protected Object send(ByteArrayOutputStream body) throws ClassNotFoundException, IOException, ClientStatusException, ServerStatusException {
			MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), "POST", servletPath + "/amf");
			request.setServletPath(servletPath);
			request.setPathInfo("/amf");
			request.setSession(session);
			request.setContentType("application/x-amf");
			request.setContent(body.toByteArray());
			RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
			MockHttpServletResponse response = new MockHttpServletResponse();
			broker.service(request, response);
			SerializationContext.setSerializationContext(context);
			return processHttpResponseBody(new ByteArrayInputStream(response.getContentAsByteArray()));
		}

		/** The login command's answer to the user with the platform session key as credentials. */
		public Object login(String user, String platformSessionKey) throws Exception {
			CommandMessage login = new CommandMessage(CommandMessage.LOGIN_OPERATION);
			login.setDestination("");
			login.setBody(Base64.getEncoder().encodeToString((user + ":" + platformSessionKey).getBytes("UTF-8")));
			return message(login);
		}

		/** The answer of a remoting destination's operation. */
		public Object invoke(String destination, String operation, Object... arguments) throws Exception {
			RemotingMessage m = new RemotingMessage();
			m.setDestination(destination);
			m.setOperation(operation);
			m.setBody(arguments);
			return message(m);
		}

		/** The body of the answer, or the error message the broker answered with. */
		public Object message(Message message) throws Exception {
			message.setMessageId(UUIDUtils.createUUID());
			message.setHeader(Message.FLEX_CLIENT_ID_HEADER, clientId);
			try {
				Message answer = (Message) call("null", message);
				if (answer.getHeader(Message.FLEX_CLIENT_ID_HEADER) != null) {
					clientId = (String) answer.getHeader(Message.FLEX_CLIENT_ID_HEADER);
				}
				return answer.getBody();
			} catch (ServerStatusException e) {
				return e.getData();
			}
		}
	}
}
