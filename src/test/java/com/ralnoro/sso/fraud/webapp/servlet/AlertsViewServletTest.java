/*
 * Exercises each JSON action of AlertsViewServlet as one signed-in user, with the shared
 * web-service template sending its calls to an in-process stub analytics servlet. The servlet is
 * built once for the class, with the alert and admin providers created by BehindLicence, and every
 * request reuses the one session obtained at sign-in. call binds that session's security context
 * and the request to the thread-local holders before service, because the servlet reads the user
 * from them; the @After method unbinds them. json and names then take the parsed answers apart.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.providers.AlertProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpSession;

import org.junit.After;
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
 * The alert screens' actions through AlertsViewServlet, for a signed-in data-file user, begun
 * behind the licence check (providers made by BehindLicence); the analytic services answer in
 * process, the table metadata comes from the database.
 */
public class AlertsViewServletTest {

	/**
	 * Built once in start and shared by every test; the servlet keeps no per-test state here.
	 */
	private static AlertsViewServlet servlet;
	private static HttpSession session;

	@BeforeClass
	public static void start() throws Exception {
		// The template bean's sender is replaced with one built around the stub servlet and the
		// "/services" path, so its calls reach the stub rather than a remote host.
		SiteContext.get().getBean("webServiceTemplate", WebServiceTemplate.class)
				.setMessageSender(new InProcessMessageSender(new AnalyticServicesServlet(), "/services"));
		session = SiteContext.signIn("analyst", "analyst1");
		// The anonymous subclass overrides newAlertProvider, so the servlet gets the alert
		// provider made by BehindLicence instead of its own.
		servlet = new AlertsViewServlet() {
			private static final long serialVersionUID = 1L;

			protected AlertProvider newAlertProvider() {
				return BehindLicence.create(AlertProvider.class);
			}
		};
		servlet.setAgpAdminProvider(BehindLicence.create(AGPAdminProvider.class));
		// init is called only after the admin provider has been set.
		servlet.init();
	}

	@After
	public void clear() {
		SecurityContextHolder.clearContext();
		RequestContextHolder.resetRequestAttributes();
	}

	private static MockHttpServletResponse call(String... params) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), "POST", "/alertsView");
		request.setServletPath("/alertsView");
		request.setSession(session);
		// Arguments are read as name/value pairs: ("action", "user") adds action=user; an odd
		// count makes params[i + 1] throw ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		// Bound again on every call because the @After method clears the holders after each test.
		SecurityContextHolder.setContext((SecurityContext) session.getAttribute("SPRING_SECURITY_CONTEXT"));
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}

	private static JsonObject json(String... params) throws Exception {
		return new JsonParser().parse(call(params).getContentAsString()).getAsJsonObject();
	}

	/** The member of each object, or (member null) the id that starts each values row. */
	private static List<String> names(JsonArray array, String member) {
		List<String> names = new ArrayList<String>();
		for (JsonElement e : array) {
			// Each values row is an array of cell arrays, and the row's id is the first element of
			// its first cell, e.g. "C100" for the first row of the search table.
			names.add(member == null ? e.getAsJsonArray().get(0).getAsJsonArray().get(0).getAsString() : e.getAsJsonObject().get(member).getAsString());
		}
		return names;
	}

	@Test
	public void domainsAndUserAreTheSignedInUsers() throws Exception {
		// domains answers a bare JSON array rather than an object, so json() cannot be used here.
		JsonArray domains = new JsonParser().parse(call("action", "domains").getContentAsString()).getAsJsonArray();
		assertEquals(Arrays.asList("Cards", "Payments"), names(domains, "id"));
		JsonObject user = json("action", "user");
		assertEquals("analyst", user.get("user").getAsString());
		assertEquals("Fraud Analyst", user.get("displayName").getAsString());
		assertEquals("/Logoff", user.get("logoff").getAsString());
		assertEquals("en", user.get("locale").getAsString());
	}

	@Test
	public void searchGivesTheMatchingEntitiesInTheDatabasesColumnsAndColoursWithTheHiddenAlertPlugins() throws Exception {
		// The search has no action parameter; the filter travels as a JSON queryParams string,
		// here alertScore le 900, which matches C100 and C102.
		JsonObject result = json("vertical", "Cards", "submissions",
				"{\"queryParams\": [{\"queryType\": \"le\", \"queryParameter\": \"alertScore\", \"queryValue\": \"900\"}]}");
		JsonObject table = result.getAsJsonObject("tables").getAsJsonObject("MEASURES");
		assertEquals(Arrays.asList("C100", "C102"), names(table.getAsJsonArray("values"), null));
		// Each column entry is an array whose index 1 holds the label and index 2 the CSS style.
		JsonArray tenure = table.getAsJsonArray("columns").get(0).getAsJsonArray();
		assertEquals("Tenure (years)", tenure.get(1).getAsString());
		assertEquals("text-align:right;", tenure.get(2).getAsString());
		// Row 1 is C102 and cell 1 its tenure; as in the columns, index 1 is the shown value and
		// index 2 the style.
		JsonArray c102Tenure = table.getAsJsonArray("values").get(1).getAsJsonArray().get(1).getAsJsonArray();
		assertEquals("1", c102Tenure.get(1).getAsString());
		assertEquals("background-color:#FFA500;", c102Tenure.get(2).getAsString());
		assertEquals(Arrays.asList("alertExport"), names(result.getAsJsonArray("plugins"), "name"));

		// The same query with 100 matches no entity, and the servlet answers an error object coded
		// error_no_rows instead of tables.
		JsonObject none = json("vertical", "Cards", "submissions",
				"{\"queryParams\": [{\"queryType\": \"le\", \"queryParameter\": \"alertScore\", \"queryValue\": \"100\"}]}");
		assertEquals("error_no_rows", none.getAsJsonObject("error").get("code").getAsString());
	}

	@Test
	public void chartsGiveTheMonthlySeriesOfTheEntitysTransactions() throws Exception {
		JsonObject series = json("action", "charts", "vertical", "Cards", "id", "C100", "type", "CUSTOMER")
				.getAsJsonObject("transactions_by_month").getAsJsonObject("series");
		// Comparing toString() output checks the exact JSON text, so element order and number
		// formatting both matter.
		assertEquals("[\"2024-01\",\"2024-02\"]", series.get("category_field").toString());
		assertEquals("[1100.5,1575.25]", series.get("series1_name").toString());
	}

	@Test
	public void subAlertsAreTheEntitysAlertsWithTheRelatedAlertsCurrencyAndColours() throws Exception {
		JsonObject result = json("action", "subalerts", "vertical", "Cards", "id", "C100", "type", "CUSTOMER");
		assertEquals(Arrays.asList("AL-1", "AL-2"), names(result.getAsJsonArray("actionableEntities"), "alertId"));
		JsonObject table = result.getAsJsonObject("tables").getAsJsonObject("MEASURES");
		assertEquals("Related alerts", table.getAsJsonObject("optional").get("tableDisplayName").getAsString());
		JsonArray balance = table.getAsJsonArray("values").get(0).getAsJsonArray().get(2).getAsJsonArray();
		assertEquals("2.676,00\\u20AC", balance.get(1).getAsString());
		assertEquals("background-color:#FFA500;", balance.get(2).getAsString());
	}

	@Test
	public void alertTransactionsAreTheAlertsTransactionsWithTheAlertDetailsPlugins() throws Exception {
		JsonObject result = json("action", "alerttransactions", "vertical", "Cards", "id", "C100", "type", "CUSTOMER",
				"entityId", "A200", "headerId", "1");
		JsonArray rows = result.getAsJsonObject("tables").getAsJsonObject("TRANSACTIONS").getAsJsonArray("values");
		assertEquals(3, rows.size());
		// Row 2 is the third of the three transactions; its cell 4 holds the amount with its value
		// and style.
		JsonArray amount = rows.get(2).getAsJsonArray().get(4).getAsJsonArray();
		assertEquals("1.500,00\\u20AC", amount.get(1).getAsString());
		assertEquals("background-color:#FF0000;", amount.get(2).getAsString());
		assertEquals(Arrays.asList("transactionMap"), names(result.getAsJsonArray("plugins"), "name"));
		// Visible plugins and hidden ones come back in separate arrays.
		assertEquals(Arrays.asList("alertExport"), names(result.getAsJsonArray("hiddenPlugins"), "name"));
	}

	@Test
	public void customDetailViewsAreThePluginsOfThatTypeForTheEntityType() throws Exception {
		String customer = call("action", "customdetailviews", "vertical", "Cards", "actionableEntityType", "CUSTOMER").getContentAsString();
		assertEquals(Arrays.asList("customerProfile"), names(new JsonParser().parse(customer).getAsJsonArray(), "name"));
		// An entity type with no custom views answers an empty array, while a request without a
		// vertical answers the error object.
		assertEquals("[]", call("action", "customdetailviews", "vertical", "Cards", "actionableEntityType", "ACCOUNT").getContentAsString());
		assertEquals("error_no_rows", json("action", "customdetailviews", "actionableEntityType", "CUSTOMER").getAsJsonObject("error").get("code").getAsString());
	}

	@Test
	public void socialNetworkDiagramForwardsToItsPageOnlyWithAllFourParameters() throws Exception {
		// getForwardedUrl is set only when the servlet forwards through the request dispatcher.
		assertEquals("socialnetworkdiagram.jsp", call("action", "socialnetworkdiagram", "analyticContext", "Cards",
				"actionableEntityID", "C100", "actionableEntityType", "CUSTOMER", "title", "Ana Lima").getForwardedUrl());
		// Without title the servlet refuses with status 403 instead of forwarding.
		assertEquals(403, call("action", "socialnetworkdiagram", "analyticContext", "Cards", "actionableEntityID", "C100",
				"actionableEntityType", "CUSTOMER").getStatus());
	}
}
