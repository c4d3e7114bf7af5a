/*
 * Starts the REST DispatcherServlet once per class and drives it with mock requests that all share
 * one signed-in session. call builds each request, json checks the status and parses the body, and
 * items flattens a collection's items array into a map from key to value. The tests cover the
 * lookup endpoints, the full life of a project with its duplicate-name and validation errors, the
 * scenario library paths and the settings answers.
 */
package com.ralnoro.sso.fcm.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnoro.sso.fcm.omr.OmrFile;
import com.ralnoro.sso.fcm.representation.ScenarioLibraryRep;
import com.ralnoro.sso.fcm.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpSession;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletConfig;
import org.springframework.web.servlet.DispatcherServlet;

import testsupport.SiteContext;

/**
 * The REST API as web.xml joins it: the DispatcherServlet of rest-servlet.xml over the site's root
 * context, called by the signed-in administrator behind FCMAuthorizationFilter (whose licence
 * check the stand-in always refuses).
 */
public class RestApiTest {

	/**
	 * Project body template. The first %s is the name. The second is spliced in just before
	 * alertTemplateDatasetNm, so passing LIBRARY adds the library field and passing an empty
	 * string leaves it out.
	 */
	private static final String PROJECT = "{\"projectNm\":\"%s\",\"segmentId\":\"Default\",%s\"alertTemplateDatasetNm\":\"ALERTS\","
			+ "\"recipientTypeCd\":\"USR\",\"recipientId\":\"admin\",\"jobCalendarSettings\":{\"segmentId\":\"Default\","
			+ "\"startDt\":1704067200000,\"endDt\":1704240000000,\"dailyRunFlag\":\"E\",\"dailyNumber\":1,\"weeklyNumber\":0,"
			+ "\"monthlyFrequency\":0,\"dayOfMonth\":0}}";
	/**
	 * Ends with a comma so it fits the second slot of PROJECT as a complete field.
	 */
	private static final String LIBRARY = "\"alertTemplateLibrefNm\":\"FCMALRT\",";

	/**
	 * Shared by every test. Changes one test makes to the session, such as the timeout, stay in
	 * place for the tests after it.
	 */
	private static DispatcherServlet servlet;
	private static HttpSession session;

	@BeforeClass
	public static void init() throws Exception {
		session = SiteContext.signIn("admin", "admin1");
		// what FCMAuthorizationFilter keeps in the session for a licensed administrator
		session.setAttribute("SSOPrincipal", new SSOPrincipal((SecurityContext) session.getAttribute("waf_security")));
		servlet = new DispatcherServlet();
		// init builds the servlet's own context from this file. Spring makes the root web
		// application context registered in the servlet context its parent, so the REST beans can
		// reach the site's beans.
		servlet.setContextConfigLocation("/WEB-INF/spring-config/rest-servlet.xml");
		servlet.init(new MockServletConfig(SiteContext.servletContext(), "rest"));
	}

	private static MockHttpServletResponse call(String method, String path, String body) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), method, "/rest" + path);
		request.setServletPath("/rest");
		request.setPathInfo(path);
		request.setSession(session);
		request.addHeader("Accept", "application/json");
		if (body != null) {
			// Every body is sent with the project media type, so call only suits project payloads.
			request.setContentType("application/vnd.sas.sso.fcm.project+json");
			request.setContent(body.getBytes("UTF-8"));
		}
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}

	private static JsonObject json(MockHttpServletResponse response, int status) throws Exception {
		// The response body is the failure message, so a wrong status shows what the server
		// answered. A body that is not a JSON object fails when it is parsed.
		assertEquals(response.getContentAsString(), status, response.getStatus());
		return new JsonParser().parse(response.getContentAsString()).getAsJsonObject();
	}

	private static JsonObject get(String path) throws Exception {
		return json(call("GET", path, null), 200);
	}

	private static Map<String, String> items(JsonObject collection, String key, String value) {
		Map<String, String> map = new HashMap<String, String>();
		for (JsonElement e : collection.getAsJsonArray("items")) {
			JsonElement v = e.getAsJsonObject().get(value);
			// Primitive values are kept as their string, and objects or arrays as their JSON text.
			// A missing key or value throws, and an item with a repeated key replaces the earlier
			// one.
			map.put(e.getAsJsonObject().get(key).getAsString(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
		}
		return map;
	}

	@Test
	public void groupsAreTheMetadataServersGroups() throws Exception {
		Map<String, String> groups = items(get("/groups"), "name", "displayName");
		assertEquals(2, groups.size());
		assertEquals("Scenario Administrators", groups.get("Scenario Administrators"));
	}

	@Test
	public void usersAreListedAndTheCurrentOneIsTheSignedInUser() throws Exception {
		Map<String, String> users = items(get("/users"), "name", "displayName");
		assertEquals(2, users.size());
		assertEquals("Fraud Analyst", users.get("analyst"));
		JsonObject current = get("/users/current");
		assertEquals("admin", current.get("id").getAsString());
		assertEquals("Scenario Administrator", current.get("displayName").getAsString());
	}

	@Test
	public void librariesCarryTheirTablesAndColumns() throws Exception {
		// The tables value is an array, so it arrives as JSON text. It is searched for the ALERTS
		// table with both of its columns, field names exactly as served.
		String tables = items(get("/libraries"), "id", "tables").get("FCMALRT");
		assertTrue(tables, tables.contains("{\"name\":\"ALERTS\",\"columns\":[{\"name\":\"ALERT_ID\",\"type\":\"N\",\"variableFieldLenght\":8},"
				+ "{\"name\":\"ENTITY_NAME\",\"type\":\"C\",\"variableFieldLenght\":40}]}"));
	}

	@Test
	public void localizationListsEveryKeyOfTheUserInterfaceBundle() throws Exception {
		// The expected map is built from the English bundle itself. The endpoint must therefore
		// return every key with its English text and no extra keys.
		ResourceBundle bundle = ResourceBundle.getBundle("com.ralnoro.sso.fcm.i18n.UIResources", Locale.ENGLISH);
		Map<String, String> expected = new HashMap<String, String>();
		for (String key : bundle.keySet()) {
			expected.put(key, bundle.getString(key));
		}
		assertEquals(expected, items(get("/localization"), "key", "value"));
	}

	@Test
	public void projectIsCreatedReadUpdatedListedAndDeleted() throws Exception {
		String name = "Retail checks " + System.nanoTime();
		MockHttpServletResponse created = call("POST", "/projects", String.format(PROJECT, name, LIBRARY));
		// A create answers 201 with the stored project, and its primarySk gives the path checked
		// against the Location header.
		long id = json(created, 201).get("primarySk").getAsLong();
		String path = "/projects/" + id;
		assertEquals(path, created.getHeader("Location"));
		// A second POST with the same name is refused with 422 and a message, not stored twice.
		assertEquals("Another project has the same name.", json(call("POST", "/projects", String.format(PROJECT, name, LIBRARY)), 422).get("message").getAsString());

		JsonObject project = get(path);
		assertEquals("E", project.getAsJsonObject("jobCalendarSettings").get("dailyRunFlag").getAsString());
		project.addProperty("projectNm", name + " renamed");
		project.remove("primarySk"); // the path names the project
		// The PUT answers with the updated project, and the list below shows the new name under
		// the same id.
		assertEquals(name + " renamed", json(call("PUT", path, project.toString()), 200).get("projectNm").getAsString());
		assertEquals(name + " renamed", items(get("/projects"), "id", "name").get(String.valueOf(id)));

		// The delete answers 204 with no body. A later read of the same path gives 404 with a
		// message naming the id.
		assertEquals(204, call("DELETE", path, null).getStatus());
		assertEquals("Project " + id + " was not found.", json(call("GET", path, null), 404).get("message").getAsString());
	}

	@Test
	public void projectFailingValidationAnswers422WithItsMessage() throws Exception {
		// An empty second argument leaves alertTemplateLibrefNm out of the body, which trips the
		// library check.
		JsonObject error = json(call("POST", "/projects", String.format(PROJECT, "No library " + System.nanoTime(), "")), 422);
		assertEquals("Select an alert template library.", error.get("message").getAsString());
		// The library is present, but the startDt field is cut out of the body, so the start-date
		// rule answers instead.
		String noStart = String.format(PROJECT, "No start " + System.nanoTime(), LIBRARY).replace("\"startDt\":1704067200000,", "");
		assertEquals("Enter a valid run start date.", json(call("POST", "/projects", noStart), 422).get("message").getAsString());
	}

	@Test
	public void scenarioLibraryFoldersAreListedAndParentPathsRefused() throws Exception {
		// The root listing is keyed by fullPath, and Retail is listed there as a folder.
		assertEquals("DIRECTORY", items(get("/scenarioLibraries"), "fullPath", "type").get("Retail"));
		// Listing a folder gives paths that include the folder, such as the .sas file under
		// Retail.
		assertEquals("FILE", items(get("/scenarioLibraries/Retail"), "fullPath", "type").get("Retail/large_transfers.sas"));
		// A path that climbs to a parent with .. is refused with 400 and a readable message, not
		// listed.
		JsonObject error = json(call("GET", "/scenarioLibraries/Retail~2F..", null), 400);
		assertEquals("The scenario library path is not valid.", error.get("message").getAsString());

		// a folder whose name only begins with a root folder's name keeps its whole name
		OmrFile folder = new OmrFile();
		folder.setFileName("RetailCards");
		folder.setFilePath("/Retail/RetailCards");
		// The path is made relative to the root by removing the root and its separator, so
		// /Retail/RetailCards becomes RetailCards rather than Cards.
		ScenarioLibraryRep rep = ScenarioLibraryRep.fromOmrFile("/Retail", folder);
		assertEquals("RetailCards", rep.getFileName());
		assertEquals("RetailCards", rep.getFilePath());
	}

	@Test
	public void settingsAnswerTheTimeoutAndTheBuildDateOfTheClient() throws Exception {
		// Set on the shared session before the call. The timeout endpoint echoes it back as
		// maxInactiveInterval.
		session.setMaxInactiveInterval(1800);
		JsonObject timeout = get("/settings/timeout");
		assertEquals("/Logoff", timeout.get("url").getAsString());
		assertEquals(1800, timeout.get("maxInactiveInterval").getAsInt());
		String buildDate = get("/settings/about").get("buildDate").getAsString();
		assertTrue(buildDate, buildDate.contains("2026"));
	}
}
