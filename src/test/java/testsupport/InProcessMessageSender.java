/*
 * A Spring-WS message sender whose connections run the given servlet directly. The template writes
 * the SOAP body into a buffer. When the response is asked for, the buffer becomes the mock
 * request's content, and the servlet's service method fills a mock response whose headers and
 * bytes are then read back. Only the URI's path is used.
 */
package testsupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.Iterator;

import javax.servlet.http.HttpServlet;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.ws.transport.AbstractSenderConnection;
import org.springframework.ws.transport.WebServiceConnection;
import org.springframework.ws.transport.WebServiceMessageSender;

/**
 * Hands each SOAP message of a WebServiceTemplate to a servlet in this JVM, whatever host and
 * port the address names: the address the site's settings give (this machine's site) reaches the
 * servlet the site would serve it with.
 */
public class InProcessMessageSender implements WebServiceMessageSender {

	private final HttpServlet servlet;
	private final String servletPath;

	public InProcessMessageSender(HttpServlet servlet, String servletPath) {
		this.servlet = servlet;
		this.servletPath = servletPath;
	}

	/**
	 * Claims only paths under servletPath: with /ws, /ws/alerts matches, but /ws and /wsx do not.
	 */
	public boolean supports(URI uri) {
		return uri.getPath().startsWith(servletPath + "/");
	}

	public WebServiceConnection createConnection(final URI uri) {
		final MockHttpServletRequest request = new MockHttpServletRequest("POST", uri.getPath());
		request.setServletPath(servletPath);
		// Path info is what follows the servlet path, so /ws/alerts with /ws gives /alerts.
		request.setPathInfo(uri.getPath().substring(servletPath.length()));
		final ByteArrayOutputStream body = new ByteArrayOutputStream();
		final MockHttpServletResponse response = new MockHttpServletResponse();
		return new AbstractSenderConnection() {
			public URI getUri() {
				return uri;
			}

			// Errors are never reported here; whatever the servlet writes is read as the answer,
			// whatever its status.
			public boolean hasError() {
				return false;
			}

			public String getErrorMessage() {
				return null;
			}

			protected void addRequestHeader(String name, String value) {
				request.addHeader(name, value);
				// Sets the content type as well as the header, so servlets calling getContentType
				// see the SOAP type.
				if ("Content-Type".equalsIgnoreCase(name)) {
					request.setContentType(value);
				}
			}

			protected OutputStream getRequestOutputStream() {
				return body;
			}

			// The servlet runs here, after the template has written the request into body. A
			// ServletException is wrapped because this method may throw only IOException.
			protected boolean hasResponse() throws IOException {
				try {
					request.setContent(body.toByteArray());
					servlet.service(request, response);
				} catch (javax.servlet.ServletException e) {
					throw new IOException(e);
				}
				return true;
			}

			protected Iterator<String> getResponseHeaderNames() {
				return response.getHeaderNames().iterator();
			}

			protected Iterator<String> getResponseHeaders(String name) {
				return response.getHeaders(name).iterator();
			}

			// Gives a new stream over the whole answer on each call.
			protected InputStream getResponseInputStream() {
				return new ByteArrayInputStream(response.getContentAsByteArray());
			}
		};
	}
}
