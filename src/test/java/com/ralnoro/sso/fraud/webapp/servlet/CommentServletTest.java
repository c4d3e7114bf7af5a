/*
 * Posts comments to CommentServlet as plain and multipart forms and reads them back as a JSON list
 * of threads. The servlet is initialised once with the shared servlet context and a fixed author,
 * so no sign-in is needed. form adds objectId and objectType 1 to every request, and a form
 * without an action is what threads posts to get the listing; the first test reads a topic's id
 * from that listing before posting a reply to it.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import static org.junit.Assert.assertEquals;

import javax.servlet.http.HttpServletRequest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;

import testsupport.SiteContext;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Comments posted through the servlet are stored by the comment service and listed as threads. */
public class CommentServletTest {

	private static CommentServlet servlet;

	@BeforeClass
	public static void init() throws Exception {
		servlet = new CommentServlet() {
			private static final long serialVersionUID = 1L;

			// Fixes the author of every comment and attachment, which the tests then find as
			// "author" and "creator".
			public String getAuthor(HttpServletRequest request) {
				return "analyst";
			}
		};
		servlet.init(new MockServletConfig(SiteContext.servletContext()));
	}

	private static String post(MockHttpServletRequest request) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.doPost(request, response);
		return response.getContentAsString();
	}

	private static MockHttpServletRequest form(String objectId, String... params) {
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/comments");
		request.addParameter("objectId", objectId);
		request.addParameter("objectType", "1");
		// Extra arguments are name/value pairs, as in ("action", "new") giving action=new.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return request;
	}

	private static JsonArray threads(String objectId) throws Exception {
		return new JsonParser().parse(post(form(objectId))).getAsJsonArray();
	}

	@Test
	public void replyIsListedInItsTopicsThread() throws Exception {
		// An empty parentId opens a new topic on alert-1; the post on alert-2 shows that listings
		// are kept per objectId, since alert-1 then lists one thread.
		post(form("alert-1", "action", "new", "subject", "Suspicious", "text", "First look", "parentId", ""));
		post(form("alert-2", "action", "new", "subject", "Other", "text", "Elsewhere"));
		// The topic's id exists only after the servlet stores it, so it is read from the listing
		// for the reply's parentId.
		long topic = threads("alert-1").get(0).getAsJsonObject().get("id").getAsLong();
		post(form("alert-1", "action", "new", "subject", "Re", "text", "Confirmed", "parentId", String.valueOf(topic)));

		JsonArray threads = threads("alert-1");
		assertEquals(1, threads.size());
		JsonObject thread = threads.get(0).getAsJsonObject();
		assertEquals("First look", thread.get("text").getAsString());
		assertEquals("analyst", thread.get("author").getAsString());
		JsonArray replies = thread.getAsJsonArray("replies");
		assertEquals(1, replies.size());
		assertEquals("Confirmed", replies.get(0).getAsJsonObject().get("text").getAsString());
	}

	@Test
	public void attachmentPostedWithACommentIsListedWithIt() throws Exception {
		String b = "XyZb";
		// The body ends with the closing delimiter "--XyZb--", without which the multipart parser
		// would not see the end of the last part.
		String body = part(b, "objectId", null, "alert-3") + part(b, "objectType", null, "1")
				+ part(b, "subject", null, "Evidence") + part(b, "text", null, "See file")
				+ part(b, "file", "note.txt", "wire transfer") + "--" + b + "--\r\n";
		MockHttpServletRequest request = new MockHttpServletRequest("POST", "/comments");
		// The boundary in the content type is what lets the servlet split the body into its five
		// parts.
		request.setContentType("multipart/form-data; boundary=" + b);
		request.setContent(body.getBytes("UTF-8"));
		post(request);

		JsonObject attachment = threads("alert-3").get(0).getAsJsonObject().getAsJsonArray("attachments").get(0).getAsJsonObject();
		assertEquals("note.txt", attachment.get("name").getAsString());
		assertEquals("analyst", attachment.get("creator").getAsString());
		// contents has one entry per byte: "wire transfer" is 13 ASCII characters, so 13 bytes in
		// UTF-8.
		assertEquals("wire transfer".length(), attachment.getAsJsonArray("contents").size());
	}

	/**
	 * Builds one multipart part: part(b, "subject", null, "Evidence") gives "--XyZb", a
	 * Content-Disposition line naming subject, a blank line, then "Evidence"; a file name adds a
	 * filename attribute and a text/plain Content-Type line.
	 */
	private static String part(String boundary, String name, String fileName, String value) {
		return "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + name + "\""
				+ (fileName == null ? "" : "; filename=\"" + fileName + "\"\r\nContent-Type: text/plain")
				+ "\r\n\r\n" + value + "\r\n";
	}
}
