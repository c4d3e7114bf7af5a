package com.ralnoro.sso.fraud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserIdentityInterface;
import com.ralnoro.sso.fraud.alerts.GetActionableEntities;
import com.ralnoro.sso.fraud.alerts.GetActionableEntitiesResponse;
import com.ralnoro.sso.fraud.alerts.GetAlertTransactions;
import com.ralnoro.sso.fraud.alerts.GetAlertTransactionsResponse;
import com.ralnoro.sso.fraud.alerts.GetChartSeries;
import com.ralnoro.sso.fraud.alerts.GetChartSeriesResponse;
import com.ralnoro.sso.fraud.alerts.GetSubAlerts;
import com.ralnoro.sso.fraud.alerts.GetSubAlertsResponse;
import com.ralnoro.sso.fraud.alerts.ObjectFactory;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponse;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseResponse;
import com.ralnoro.sso.fraud.entities.ENTITIES;
import com.ralnoro.sso.fraud.sna.GetSocialNetwork;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetails;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponse;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkResponse;
import com.ralnoro.sso.fraud.sna.GrowSocialNetworkNode;
import com.ralnoro.sso.fraud.sna.GrowSocialNetworkNodeResponse;
import com.ralnoro.sso.fraud.sna.link.SNALINK;
import com.ralnoro.sso.fraud.sna.node.SNANODE;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadataFactory;
import com.ralnoro.sso.util.ApplicationProperties;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.SOAPElement;

import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.soap.client.SoapFaultClientException;
import org.springframework.ws.soap.saaj.SaajSoapMessage;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.analytics.AnalyticServicesServlet;
import testsupport.InProcessMessageSender;
import testsupport.SiteContext;

/**
 * The site's webServiceTemplate bean sends 003's requests to the analytic services at the address
 * of the site's settings (served in process) and reads their answers as the providers do (until
 * 002's AlertProvider and WebServiceSocialNetworkAdapter compile, they are called the way those
 * classes call them).
 */
public class AnalyticWebServicesTest {

	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	private static WebServiceTemplate template;
	private static String root;
	private final ObjectFactory alerts = new ObjectFactory();
	private final com.ralnoro.sso.fraud.sna.ObjectFactory sna = new com.ralnoro.sso.fraud.sna.ObjectFactory();

	@BeforeClass
	public static void start() {
		template = SiteContext.get().getBean("webServiceTemplate", WebServiceTemplate.class);
		template.setMessageSender(new InProcessMessageSender(new AnalyticServicesServlet(), "/services"));
		root = ApplicationProperties.getInstance().getSasBIWSURL() + "Cards";
	}

	@Test
	public void searchAnswersOneRowPerActionableEntityOfTheMatchingAlertsWithItsMeasures() throws Exception {
		GetActionableEntities query = alerts.createGetActionableEntities();
		query.setParameters(alerts.createGetActionableEntitiesParameters());
		query.setStreams(alerts.createGetActionableEntitiesStreams());
		query.getStreams().setSearch(alerts.createGetActionableEntitiesStreamsSearch());
		query.getStreams().getSearch().setValue(alerts.createGetActionableEntitiesStreamsSearchValue());
		query.getStreams().getSearch().getValue().setAny(search("GE", "alertScore", "600"));
		GetActionableEntitiesResponse.GetActionableEntitiesResult.Streams streams =
				((GetActionableEntitiesResponse) send("Alerts", query)).getGetActionableEntitiesResult().getStreams();

		List<ENTITIES> rows = streams.getResponse().getValue().getTABLE().getENTITIES();
		assertEquals("N500", rows.get(0).getActionableEntityId());
		assertEquals("C100", rows.get(1).getActionableEntityId());
		assertEquals(2, rows.size());
		assertEquals("AL-1", rows.get(1).getAlertId());
		assertEquals(870.0, rows.get(1).getActionableEntityScore(), 0);
		assertEquals("2 alerts: [Card velocity, Foreign use]", rows.get(1).getAlertAggregationDescription());
		List<Element> measures = children((Element) streams.getCustom().getValue().getAny(), "MEASURES");
		assertEquals("7", children(measures.get(1), "tenure_years").get(0).getTextContent());
		TableMetadata metadata = TableMetadataFactory.getTableMetadataMap(children((Element) streams.getCustom().getValue().getAny(), "METADATA")).get("MEASURES");
		assertEquals("number", metadata.getColumnMap().get("tenure_years").getDataType());
		assertEquals(3, streams.getCmodel().getValue().getTABLE().getCOLORMODEL().size());
	}

	@Test
	public void alertDetailsGiveTheSubAlertsTheirTransactionsAndMonthlyCharts() throws Exception {
		List<ENTITIES> subAlerts = subAlerts("C100");
		assertEquals("AL-1", subAlerts.get(0).getAlertId());
		assertEquals("AL-2", subAlerts.get(1).getAlertId());
		assertEquals(2, subAlerts.size());

		GetAlertTransactions transactions = alerts.createGetAlertTransactions();
		transactions.setParameters(alerts.createGetAlertTransactionsParameters());
		transactions.getParameters().setAeId("C100");
		transactions.getParameters().setEntityId("A200");
		transactions.getParameters().setHeaderId(String.valueOf(subAlerts.get(0).getHeaderId().intValue()));
		Element table = (Element) ((GetAlertTransactionsResponse) send("Alerts", transactions)).getGetAlertTransactionsResult()
				.getStreams().getCustom().getValue().getAny();
		assertEquals(3, children(table, "TRANSACTIONS").size());
		assertEquals("number", TableMetadataFactory.getTableMetadataMap(children(table, "METADATA")).get("TRANSACTIONS")
				.getColumnMap().get("amount").getDataType());

		GetChartSeries charts = alerts.createGetChartSeries();
		charts.setParameters(alerts.createGetChartSeriesParameters());
		charts.getParameters().setActionableEntityId("C100");
		Element series = (Element) ((GetChartSeriesResponse) send("Alerts", charts)).getGetChartSeriesResult().getStreams()
				.getResponse().getValue().getAny();
		assertEquals(Arrays.asList("2024-01 1100.5", "2024-02 1575.25"), months(series));
	}

	@Test
	public void aDispositionIsRecordedOnTheAlertsOfTheEntities() throws Exception {
		ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters result = dispose("C102");
		assertEquals(0, result.getRc().getValue());
		assertTrue(result.getMessage().getValue(), result.getMessage().getValue().contains("AL-3"));
		assertEquals("Close", subAlerts("C102").get(0).getAlertStatus());
		assertEquals(1, dispose("X999").getRc().getValue());
	}

	@Test
	public void theNetworkReachesTheRequestedDepthAndAGrowAddsTheNodesNeighbours() throws Exception {
		GetSocialNetwork load = sna.createGetSocialNetwork();
		load.setParameters(sna.createGetSocialNetworkParameters());
		load.getParameters().setNetMethod("BOTTOMUP");
		load.getParameters().setBuIdvalue("C100");
		load.getParameters().setBuDepth("1");
		GetSocialNetworkResponse.GetSocialNetworkResult.Streams network =
				((GetSocialNetworkResponse) send("SocialNetworkAnalysis", load)).getGetSocialNetworkResult().getStreams();
		List<SNANODE> nodes = network.getRespN().getValue().getTABLE().getSNANODE();
		assertEquals(Arrays.asList("C100", "A200", "C101"), uids(nodes));
		assertEquals("#C62828", nodes.get(0).getNodeColor());
		assertEquals(Arrays.asList("L1", "L3"), linkUids(network.getRespL().getValue().getTABLE().getSNALINK()));
		assertEquals(2, network.getRespG().getValue().getTABLE().getSNAGROUP().size());

		GrowSocialNetworkNode grow = sna.createGrowSocialNetworkNode();
		grow.setParameters(sna.createGrowSocialNetworkNodeParameters());
		grow.getParameters().setIdvalue("D300");
		GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams grown =
				((GrowSocialNetworkNodeResponse) send("SocialNetworkAnalysis", grow)).getGrowSocialNetworkNodeResult().getStreams();
		assertEquals(Arrays.asList("D300", "A200", "A201", "C102"), uids(grown.getRespN().getValue().getTABLE().getSNANODE()));
		assertEquals(Arrays.asList("L4", "L5", "L7"), linkUids(grown.getRespL().getValue().getTABLE().getSNALINK()));
	}

	@Test
	public void nodeDetailsGiveTheNodesMeasuresAndCharts() throws Exception {
		GetSocialNetworkNodeDetails details = sna.createGetSocialNetworkNodeDetails();
		details.setParameters(sna.createGetSocialNetworkNodeDetailsParameters());
		details.getParameters().setNodeValue("A200");
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams streams =
				((GetSocialNetworkNodeDetailsResponse) send("SocialNetworkAnalysis", details)).getGetSocialNetworkNodeDetailsResult().getStreams();
		Element row = children((Element) streams.getResponse().getValue().getAny(), "MEASURES").get(0);
		assertEquals("5000", children(row, "credit_limit").get(0).getTextContent());
		assertEquals("2", children(row, "alerts").get(0).getTextContent());
		assertEquals(Arrays.asList("2024-01 1100.5", "2024-02 1575.25"), months((Element) streams.getGraphs().getValue().getAny()));
	}

	@Test(expected = SoapFaultClientException.class)
	public void aRequestWithoutTheSecurityHeaderIsRefused() {
		GetSubAlerts query = alerts.createGetSubAlerts();
		query.setParameters(alerts.createGetSubAlertsParameters());
		template.marshalSendAndReceive(root + "Alerts", query);
	}

	/** Sends with the UsernameToken that WebServiceSecurityCallback adds: a one-time password of the signed-in user. */
	private static Object send(String service, Object request) {
		return template.marshalSendAndReceive(root + service, request, message -> {
			try {
				UserIdentityInterface identity = new UserContext("analyst").getAuthServer().generatePassword(null);
				SOAPElement token = ((SaajSoapMessage) message).getSaajMessage().getSOAPHeader()
						.addChildElement("Security", "wsse", WSSE).addChildElement("UsernameToken", "wsse");
				token.addChildElement("Username", "wsse").addTextNode((String) identity.getPrincipal());
				token.addChildElement("Password", "wsse").addTextNode((String) identity.getCredential());
			} catch (Exception e) {
				throw new IOException(e);
			}
		});
	}

	private List<ENTITIES> subAlerts(String entity) {
		GetSubAlerts query = alerts.createGetSubAlerts();
		query.setParameters(alerts.createGetSubAlertsParameters());
		query.getParameters().setActionableEntityId(entity);
		return ((GetSubAlertsResponse) send("Alerts", query)).getGetSubAlertsResult().getStreams().getResponse().getValue().getTABLE().getENTITIES();
	}

	private ProcessAlertResponseResponse.ProcessAlertResponseResult.Parameters dispose(String entity) throws Exception {
		ProcessAlertResponse query = alerts.createProcessAlertResponse();
		query.setParameters(alerts.createProcessAlertResponseParameters());
		query.getParameters().setResponseCode("C");
		query.setStreams(alerts.createProcessAlertResponseStreams());
		query.getStreams().setEntities(alerts.createProcessAlertResponseStreamsEntities());
		query.getStreams().getEntities().setValue(alerts.createProcessAlertResponseStreamsEntitiesValue());
		Element table = document().createElement("TABLE");
		table.appendChild(table.getOwnerDocument().createElement("ENTITIES"))
				.appendChild(table.getOwnerDocument().createElement("actionableEntityId")).setTextContent(entity);
		query.getStreams().getEntities().getValue().setAny(table);
		return ((ProcessAlertResponseResponse) send("Alerts", query)).getProcessAlertResponseResult().getParameters();
	}

	/** The search stream AlertProviderUtil.getSearchStreams builds for one query parameter. */
	private static Element search(String type, String parameter, String value) throws Exception {
		Document doc = document();
		Element table = doc.createElement("TABLE");
		Element row = (Element) table.appendChild(doc.createElement("AlertSearch"));
		row.appendChild(doc.createElement("QueryType")).setTextContent(type);
		row.appendChild(doc.createElement("QueryParameter")).setTextContent(parameter);
		row.appendChild(doc.createElement("QueryValue")).setTextContent(value);
		return table;
	}

	private static Document document() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	private static List<Element> children(Element parent, String name) {
		List<Element> found = new ArrayList<Element>();
		NodeList nodes = parent.getChildNodes();
		for (int i = 0; i < nodes.getLength(); i++) {
			if (nodes.item(i) instanceof Element && name.equals(nodes.item(i).getLocalName())) {
				found.add((Element) nodes.item(i));
			}
		}
		return found;
	}

	/** "category first-series-value" of each chart row. */
	private static List<String> months(Element charts) {
		List<String> months = new ArrayList<String>();
		for (Element row : children(charts, "CHART")) {
			months.add(children(row, "category_field").get(0).getTextContent() + " " + children(row, "series1").get(0).getTextContent());
		}
		return months;
	}

	private static List<String> uids(List<SNANODE> nodes) {
		List<String> uids = new ArrayList<String>();
		for (SNANODE node : nodes) {
			uids.add(node.getUid());
		}
		return uids;
	}

	private static List<String> linkUids(List<SNALINK> links) {
		List<String> uids = new ArrayList<String>();
		for (SNALINK link : links) {
			uids.add(link.getUid());
		}
		return uids;
	}
}
