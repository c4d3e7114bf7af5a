/*
 * Drives NetworkViewServlet with mock requests for each action of the network screen and parses
 * its JSON answers. Setup runs once: it routes the web service template in process, gives the
 * servlet an AGPAdminProvider and a network factory, signs in, and seeds one custom measure. Every
 * request shares one session and carries vertical=Cards by default. The security context and
 * request attributes are bound to the thread and cleared after the class. One test calls
 * ChartFormatter directly without the servlet.
 */
package com.ralnoro.sso.fraud.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.beans.ChartMetadata;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureItemEntity;
import com.ralnoro.sso.fraud.hib.dao.BaseDAO;
import com.ralnoro.sso.fraud.hib.dao.NetworkDAO;
import com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO;
import com.ralnoro.sso.fraud.providers.AGPAdminProvider;
import com.ralnoro.sso.fraud.providers.NodeLinkProvider;
import com.ralnoro.sso.fraud.webapp.servlet.NetworkViewServlet;
import com.ralnoro.sso.fraud.webapp.servlet.util.ChartFormatter;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasureFormatter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import javax.servlet.http.HttpSession;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.ws.client.core.WebServiceTemplate;

import stubs.analytics.AnalyticServicesServlet;
import testsupport.BehindLicence;
import testsupport.InProcessMessageSender;
import testsupport.SiteContext;

/**
 * The network screen's actions through NetworkViewServlet, begun behind the licence check: its
 * provider and each loader's NodeLinkProvider come from the code's unchecked constructors, over the
 * site's DAOs on PostgreSQL and the analytic services stand-in served in process.
 */
public class NetworkViewTest {

	/**
	 * Shared by every test and set once in start, so the tests rely on state that earlier requests
	 * in the session left behind.
	 */
	private static NetworkViewServlet servlet;
	private static HttpSession session;

	@BeforeClass
	public static void start() throws Exception {
		final WebApplicationContext site = SiteContext.get();
		site.getBean("webServiceTemplate", WebServiceTemplate.class).setMessageSender(new InProcessMessageSender(new AnalyticServicesServlet(), "/services"));
		servlet = new NetworkViewServlet();
		servlet.setAgpAdminProvider(BehindLicence.create(AGPAdminProvider.class));
		// The factory is replaced by reflection. Each createNetworkLoader call builds a new
		// NodeLinkProvider over the site's network and table metadata DAOs, so no two loaders
		// share a provider.
		ReflectionTestUtils.setField(servlet, "networkFactory", new NetworkFactory() {
			public NetworkLoader createNetworkLoader(String locale, String id, String vertical, String type, String user) {
				return new NetworkLoader(locale, id, vertical, type, user,
						new NodeLinkProvider((NetworkDAO) site.getBean("networkDAOImpl"), (TableMetadataDAO) site.getBean("tableMetadataDAOImpl"), null));
			}
		});
		// signIn answers a session holding SPRING_SECURITY_CONTEXT; binding that to the holder
		// lets code that reads SecurityContextHolder see the analyst.
		session = SiteContext.signIn("analyst", "analyst1");
		SecurityContextHolder.setContext((SecurityContext) session.getAttribute("SPRING_SECURITY_CONTEXT"));
		seedCustomMeasure();
	}

	@AfterClass
	public static void clear() {
		// Both holders are thread-bound, so they are cleared here to keep later test classes on
		// the same thread from inheriting this user or request.
		SecurityContextHolder.clearContext();
		RequestContextHolder.resetRequestAttributes();
	}

	/**
	 * Parameters come as name/value pairs in order, and an odd count fails at params[i + 1].
	 * setParameter replaces the default vertical, so the pair ("vertical", null) leaves
	 * getParameter answering null.
	 */
	private static MockHttpServletResponse send(String method, String... params) throws Exception {
		MockHttpServletRequest request = new MockHttpServletRequest(SiteContext.servletContext(), method, "/networkView");
		request.setSession(session);
		request.addParameter("vertical", "Cards");
		for (int i = 0; i < params.length; i += 2) {
			request.setParameter(params[i], params[i + 1]);
		}
		// Each call binds its own request to the thread before service, so code using
		// RequestContextHolder sees the current request.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		MockHttpServletResponse response = new MockHttpServletResponse();
		servlet.service(request, response);
		return response;
	}

	private static JsonElement post(String... params) throws Exception {
		// Parses the POST answer's body, so it suits only actions that answer JSON.
		return new JsonParser().parse(send("POST", params).getContentAsString());
	}

	private static List<String> uids(JsonElement nodes) {
		List<String> uids = new ArrayList<String>();
		for (JsonElement node : nodes.getAsJsonArray()) {
			uids.add(node.getAsJsonObject().get("uid").getAsString());
		}
		return uids;
	}

	/** A custom measure of C101 as the analytics load them into SNA_CUSTOM_MEASURES, once. */
	private static void seedCustomMeasure() {
		BaseDAO dao = (BaseDAO) SiteContext.get().getBean("fraudBaseDAOImpl");
		CustomMeasureEntity measure = new CustomMeasureEntity();
		measure.setAnalyticContext("Cards");
		measure.setObjectId("C101");
		measure.setObjectType("Node");
		// The insert is skipped when a matching row already exists, so repeated runs keep one row.
		// The measure and its item point at each other before the merge.
		if (dao.findByExample(measure, false, false).isEmpty()) {
			CustomMeasureItemEntity item = new CustomMeasureItemEntity();
			item.setCustomMeasure(measure);
			item.setMeasureName("watch");
			item.setMeasureValue("yes");
			item.setDatatype("string");
			measure.getItems().add(item);
			dao.merge(measure);
		}
	}

	/** "object=value" of the first custom measure row of a loaded network. */
	private static String firstMeasure(JsonObject network) {
		// Reads tables.MEASURES.values[0]. Cell 0 is [object id, sort key] and cell 1 is [raw,
		// shown]; for [["C101",101],[null,"yes"]] this gives "C101=yes".
		JsonArray row = network.getAsJsonObject("tables").getAsJsonObject("MEASURES").getAsJsonArray("values").get(0).getAsJsonArray();
		return row.get(0).getAsJsonArray().get(0).getAsString() + "=" + row.get(1).getAsJsonArray().get(1).getAsString();
	}

	@Test
	public void theNetworkOfAnAlertedEntityComesFromTheServiceWithItsCustomMeasures() throws Exception {
		// The requested source is echoed back. The answer carries seven nodes in this order and
		// seven links, the first node gets a position, and the one measure column is the seeded
		// "watch".
		JsonObject network = post("action", "getSocialNetworkAndFacets", "id", "C100", "actionableEntityType", "CUSTOMER",
				"preferredSource", NodeLinkProvider.NETWORK_SOURCE_STOREDPROCESS).getAsJsonObject();
		assertEquals(NodeLinkProvider.NETWORK_SOURCE_STOREDPROCESS, network.get("source").getAsString());
		assertEquals(Arrays.asList("C100", "A200", "C101", "A201", "D300", "M400", "C102"), uids(network.get("nodes")));
		assertEquals(7, network.getAsJsonArray("links").size());
		assertTrue(network.getAsJsonArray("nodes").get(0).getAsJsonObject().has("positionX"));
		assertEquals("#C62828", network.getAsJsonArray("colorModel").get(2).getAsJsonObject().get("nodeColor").getAsString());
		assertEquals("watch", network.getAsJsonObject("tables").getAsJsonObject("MEASURES").getAsJsonArray("columns").get(0).getAsJsonArray().get(0).getAsString());
		assertEquals("C101=yes", firstMeasure(network));
		assertTrue(network.get("plugins").isJsonArray());
	}

	@Test
	public void aGrowAnswersTheNodesNeighboursFromTheService() throws Exception {
		// The client sends only D300 and no links. The answer holds D300, its three neighbours and
		// three links, and unlike a load it has no "source" field.
		JsonObject grown = post("action", "growSocialNetwork", "id", "C100", "actionableEntityType", "CUSTOMER", "nodeUid", "D300",
				"nodeType", "DEVICE", "nodes", "[{\"uid\":\"D300\"}]", "links", "[]").getAsJsonObject();
		assertEquals(Arrays.asList("D300", "A200", "A201", "C102"), uids(grown.get("nodes")));
		assertEquals(3, grown.getAsJsonArray("links").size());
		assertFalse(grown.has("source"));
	}

	@Test
	public void nodeDetailsGiveTheNodesMeasuresAndCharts() throws Exception {
		JsonObject details = post("action", "nodedetails", "id", "C100", "actionableEntityType", "CUSTOMER", "nodeUid", "A200",
				"nodeType", "ACCOUNT", "nodeLabel", "Card 4000-1200").getAsJsonObject();
		// The values are read from the first MEASURES row of node A200, at cells 0 and 2. The
		// chart's categories come back as a JSON array of two months.
		JsonArray values = details.getAsJsonObject("tables").getAsJsonObject("MEASURES").getAsJsonArray("values").get(0).getAsJsonArray();
		assertEquals("5000", values.get(0).getAsJsonArray().get(0).getAsString());
		assertEquals("2", values.get(2).getAsJsonArray().get(0).getAsString());
		JsonObject series = details.getAsJsonObject("charts").getAsJsonObject("transactions_by_month").getAsJsonObject("series");
		assertEquals("[\"2024-01\",\"2024-02\"]", series.get("category_field").toString());
	}

	@Test
	public void aChartWithASmallRangeGetsALabelForEachOfItsElevenTicks() {
		// A numeric axis from 0.0 to 1.0 gets a formatted label for each of its 11 ticks.
		ChartMetadata metadata = new ChartMetadata();
		metadata.setyType("number");
		metadata.setMin(0.0);
		metadata.setMax(1.0);
		Chart chart = new Chart();
		new ChartFormatter().applyMetadataToChart(chart, metadata, new MeasureFormatter(), Locale.US);
		assertEquals(11, chart.getyAxisPattern().getTickFormatting().size());
	}

	@Test
	public void aLayoutMovesTheUnpinnedNodesOnly() throws Exception {
		// With pinNodes true, C100, which arrives with a position, keeps 10.0 and 20.0. A200 and
		// C101 arrive without positions and get one. The answer is an array of nodes in the order
		// sent.
		JsonArray nodes = post("action", "layoutNetwork", "layoutAlgorithm", "FRLayout", "iterations", "50", "pinNodes", "true",
				"nodes", "[{\"uid\":\"C100\",\"positionX\":10.0,\"positionY\":20.0},{\"uid\":\"A200\"},{\"uid\":\"C101\"}]",
				"links", "[{\"uid\":\"L1\",\"fromNodeId\":\"C100\",\"toNodeId\":\"A200\"},{\"uid\":\"L3\",\"fromNodeId\":\"C100\",\"toNodeId\":\"C101\"}]")
				.getAsJsonArray();
		assertEquals(10.0, nodes.get(0).getAsJsonObject().get("positionX").getAsDouble(), 0);
		assertEquals(20.0, nodes.get(0).getAsJsonObject().get("positionY").getAsDouble(), 0);
		assertTrue(nodes.get(1).getAsJsonObject().has("positionX"));
		assertTrue(nodes.get(2).getAsJsonObject().has("positionY"));
	}

	@Test
	public void aSavedNetworkIsFoundAndLoadedBackFromTheDatabase() throws Exception {
		// C102's network is loaded from the service, and its links' dates are parsed back with the
		// medium US date-time format they are written in.
		JsonObject network = post("action", "getSocialNetworkAndFacets", "id", "C102", "actionableEntityType", "CUSTOMER",
				"preferredSource", NodeLinkProvider.NETWORK_SOURCE_STOREDPROCESS).getAsJsonObject();
		DateFormat written = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
		for (JsonElement link : network.getAsJsonArray("links")) {
			for (String date : new String[] { "linkStartDt", "linkEndDt" }) { // the save reads dates as milliseconds
				link.getAsJsonObject().addProperty(date, written.parse(link.getAsJsonObject().get(date).getAsString()).getTime());
			}
		}
		// A fresh id has no saved network, so the check answers plain "false" before the save and
		// "true" after it.
		String id = "C" + System.nanoTime();
		assertEquals("false", send("POST", "action", "checkForSavedNetwork", "id", id, "actionableEntityType", "CUSTOMER").getContentAsString());
		JsonObject saved = post("action", "saveSocialNetwork", "id", id, "actionableEntityType", "CUSTOMER", "nodes", network.get("nodes").toString(),
				"links", network.get("links").toString(), "groups", network.get("groups").toString(),
				// rows as the client sends them: [object id, sort key], [raw value, shown value]
				"customMeasures", "{\"columns\":[[\"watch\",\"Watch\"]],\"values\":[[[\"C101\",101],[null,\"yes\"]]]}").getAsJsonObject();
		assertEquals("true", saved.get("success").getAsString());
		assertEquals("true", send("POST", "action", "checkForSavedNetwork", "id", id, "actionableEntityType", "CUSTOMER").getContentAsString());

		// Without preferredSource, the saved copy is loaded from the database. Nodes are compared
		// as sets, so their order is not asserted, and the custom measure survives the round trip.
		JsonObject loaded = post("action", "getSocialNetworkAndFacets", "id", id, "actionableEntityType", "CUSTOMER").getAsJsonObject();
		assertEquals(NodeLinkProvider.NETWORK_SOURCE_DATABASE, loaded.get("source").getAsString());
		assertEquals(new HashSet<String>(uids(network.get("nodes"))), new HashSet<String>(uids(loaded.get("nodes"))));
		assertEquals("C101=yes", firstMeasure(loaded));
	}

	@Test
	public void withoutAVerticalTheAnswerIsTheErrorAlone() throws Exception {
		// With vertical set to null, the body is an object holding only an error whose code is
		// error_no_rows.
		JsonObject answer = new JsonParser().parse(send("POST", "action", "checkForSavedNetwork", "vertical", null, "id", "C100",
				"actionableEntityType", "CUSTOMER").getContentAsString()).getAsJsonObject();
		assertEquals("error_no_rows", answer.getAsJsonObject("error").get("code").getAsString());
	}

	@Test
	public void aMapTileIsRedirectedToTheTileServerOfTheSettings() throws Exception {
		// checkMap answers the tile URL template as text. A map request is redirected with its
		// values filled in: z=3, x=1 and y=2 give .../3/1/2.png.
		String server = send("POST", "action", "checkMap").getContentAsString();
		assertEquals("http://localhost:8080/tiles/{z}/{x}/{y}.png", server);
		assertEquals("http://localhost:8080/tiles/3/1/2.png", send("GET", "action", "map", "x", "1", "y", "2", "z", "3").getRedirectedUrl());
	}
}
