/*
 * Calls the GET actions of DispositionServlet that return dialog descriptions (items, ui,
 * advancedsearch) as the signed-in analyst and checks their JSON; the submit test instead calls
 * the alert provider itself after parsing the request parameters. The servlet and a
 * licence-checked admin provider are made once at class load. @BeforeClass signs in and binds the
 * security context for the whole class, request binds each new request to RequestContextHolder as
 * it is built, and @AfterClass clears both holders. child and labels walk the nested dialog
 * objects.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnoro.sso.fraud.beans.DispositionCriteria;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.dynamicdialog.DialogResult;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.providers.AlertProvider;
import com.ralnoro.sso.fraud.utils.DynamicUIUtil;

import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.ws.client.core.WebServiceTemplate;

import stubs.analytics.AnalyticServicesServlet;
import testsupport.BehindLicence;
import testsupport.InProcessMessageSender;
import testsupport.SiteContext;

/**
 * The dialog actions of /disposition for the signed-in analyst over the shipped Cards dialog files
 * (currencies from PostgreSQL), begun behind the licence check.
 */
public class DispositionServletTest {

	/**
	 * Static and final, so one servlet and one admin provider serve all tests; the provider is
	 * given to the servlet in signIn.
	 */
	private static final DispositionServlet servlet = new DispositionServlet();
	private static final AGPAdminProvider agpAdminProvider = BehindLicence.create(AGPAdminProvider.class);
	private static HttpSession session;

	@BeforeClass
	public static void signIn() throws Exception {
		session = SiteContext.signIn("analyst", "analyst1");
		// Bound once for the class rather than per test, since the holder is cleared only in
		// @AfterClass.
		SecurityContextHolder.setContext((SecurityContext) session.getAttribute("SPRING_SECURITY_CONTEXT"));
		servlet.setAgpAdminProvider(agpAdminProvider);
	}

	@AfterClass
	public static void clear() {
		SecurityContextHolder.clearContext();
		RequestContextHolder.resetRequestAttributes();
	}

	private static MockHttpServletRequest request(String... params) {
		MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), "GET", "/disposition");
		request.setSession(session);
		// Binding happens as the request is built, so each call replaces the previously bound
		// request; the submit test relies on this to have its own request in the holder.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		return request;
	}

	private static JsonElement get(String... params) throws Exception {
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.doGet(request(params), response);
		return new JsonParser().parse(response.getContentAsString());
	}

	/**
	 * Each key descends one object level; a missing key yields null and the next step throws
	 * NullPointerException.
	 */
	private static JsonObject child(JsonObject parent, String... path) {
		for (String key : path) {
			parent = parent.getAsJsonObject(key);
		}
		return parent;
	}

	/**
	 * Joins the label of each value with spaces and trims the trailing one, so EUR and USD give
	 * "EUR USD".
	 */
	private static String labels(JsonArray values) {
		StringBuilder labels = new StringBuilder();
		for (JsonElement value : values) {
			labels.append(value.getAsJsonObject().get("label").getAsString()).append(' ');
		}
		return labels.toString().trim();
	}

	@Test
	public void itemsAreTheSectionsOfTheDispositionDialogWithTheParametersTheyUse() throws Exception {
		JsonArray items = get("vertical", "Cards", "action", "items").getAsJsonArray();
		assertEquals(1, items.size());
		JsonObject fraud = items.get(0).getAsJsonObject();
		assertEquals("F", fraud.get("key").getAsString());
		assertEquals("Confirmed fraud", fraud.get("displayValue").getAsString());
		assertEquals("[\"session.user\"]", fraud.get("parameters").toString());
	}

	@Test
	public void uiIsTheChosenSectionWithItsQueriedValuesAndTheUserFilledIn() throws Exception {
		// parameters is a JSON object mapping parameter names to values, here alert.id to AL-1.
		JsonObject dialog = get("vertical", "Cards", "action", "ui", "key", "F", "parameters", "{\"alert.id\":\"AL-1\"}").getAsJsonObject();
		assertEquals("Disposition by analyst", child(dialog, "properties").get("title").getAsString());
		// The keys "1" and "2" are member names of the children object, not array indexes.
		JsonObject loss = child(dialog, "ui", "F", "children", "loss", "children");
		assertEquals("combobox", child(loss, "1").get("type").getAsString());
		assertEquals("EUR USD", labels(child(loss, "1").getAsJsonArray("values")));
		assertEquals("date", child(loss, "2").get("type").getAsString());
		JsonObject comment = child(dialog, "ui", "F", "children", "note", "children", "1");
		assertEquals("Confirmed by analyst", comment.get("text").getAsString());
	}

	@Test
	public void advancedSearchIsTheSearchDialogWithItsQueriedValuesAndTheVerticalFilledIn() throws Exception {
		JsonObject dialog = get("vertical", "Cards", "action", "advancedsearch").getAsJsonObject();
		assertEquals("Cards alert search", child(dialog, "properties").get("title").getAsString());
		JsonObject filter = child(dialog, "ui", "alerts", "children", "filter", "children");
		assertEquals("EUR USD", labels(child(filter, "1").getAsJsonArray("values")));
		assertEquals("textarea", child(filter, "3").get("type").getAsString());
	}

	@Test
	public void aRequestWithoutVerticalAnswersOnlyTheError() throws Exception {
		// Without a vertical the servlet answers the error object, coded error_no_rows, instead of
		// the items.
		assertEquals("error_no_rows", child(get("action", "items").getAsJsonObject(), "error").get("code").getAsString());
	}

	/** submit, from the servlet's provider call on: its AlertProvider checks the licence. */
	@Test
	public void submitRecordsTheDispositionOfTheEntitiesAlerts() throws Exception {
		// The web-service template is sent to the stub analytics servlet before the provider calls
		// below.
		SiteContext.get().getBean("webServiceTemplate", WebServiceTemplate.class)
				.setMessageSender(new InProcessMessageSender(new AnalyticServicesServlet(), "/services"));
		MockHttpServletRequest request = request("selectedPanel", "F",
				"actionableEntities", "[{\"actionableEntityId\":\"C100\",\"alertId\":\"AL-1\"}]",
				"dispositionCriteria", "{\"queryParams\":[{\"queryType\":\"EQ\",\"queryParameter\":\"currency\",\"queryValue\":\"EUR\"}]}");
		// The user id comes from the admin provider's session info for this request and is passed
		// to the provider as the acting user.
		String user = agpAdminProvider.loadUserSessionInfo(request, null).getId();
		// The entities and criteria are parsed from the request's own parameters, so the provider
		// gets the values the form carries.
		List<ActionableEntity> entities = new DynamicUIUtil().getActionableEntities(request.getParameter("actionableEntities"));
		DispositionCriteria criteria = new Gson().fromJson(request.getParameter("dispositionCriteria"), DispositionCriteria.class);
		AlertProvider provider = BehindLicence.create(AlertProvider.class);

		// The provider's answer is wrapped in DialogResult to read its code and message; code 0 is
		// expected for a recorded disposition.
		DialogResult result = new DialogResult(provider.processAlertResponse("Cards", user, request.getParameter("selectedPanel"),
				criteria, entities, "en_US", request));
		assertEquals(0, result.getCode());
		assertEquals("Alerts [AL-1] given F by analyst", result.getMessage());
		// Reading the sub-alerts back shows AL-1 now has status "Confirmed fraud", the display
		// value of key F in the items test.
		List<ActionableEntity> alerts = provider.getSubAlerts("Cards", user, entities.get(0), "en_US", request).getActionableEntities();
		assertEquals(Arrays.asList("AL-1", "Confirmed fraud"), Arrays.asList(alerts.get(0).getAlertId(), alerts.get(0).getAlertStatus()));
	}
}
