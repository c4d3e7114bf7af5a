// Stands in for the maker's platform (not served by any registry): the two analytic SOAP services
// "<vertical>Alerts" and "<vertical>SocialNetworkAnalysis" under the web-service root ("/services/"
// of the registration the configuration service names). Requests and answers are the code's JAXB types;
// every answer is computed from platform.json: "entities" (id, type, name, symbol, group, validFrom,
// validTo, latitude, longitude), "alerts" (id, headerId, vertical, actionableEntity, entity, type,
// status, scenario, description, trigger, triggerDttm, score, responseOptions), "transactions"
// (alert, date, other columns), "measures" (entity, measure columns), "links" (SNALINK columns) and
// "colorModel" (COLORMODEL columns, indicator "alertScore"). Dispositions are kept in memory. A request
// must carry a WS-Security UsernameToken: a one-time password of the metadata server stand-in, or the
// user's password.
package stubs.analytics;

import static stubs.platform.PlatformData.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ralnoro.services.information.MetadataServer;
import com.ralnoro.sso.fraud.alerts.GetActionableEntities;
import com.ralnoro.sso.fraud.alerts.GetActionableEntitiesResponse;
import com.ralnoro.sso.fraud.alerts.GetAlertTransactions;
import com.ralnoro.sso.fraud.alerts.GetAlertTransactionsResponse;
import com.ralnoro.sso.fraud.alerts.GetChartSeries;
import com.ralnoro.sso.fraud.alerts.GetChartSeriesResponse;
import com.ralnoro.sso.fraud.alerts.GetSubAlerts;
import com.ralnoro.sso.fraud.alerts.GetSubAlertsResponse;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponse;
import com.ralnoro.sso.fraud.alerts.ProcessAlertResponseResponse;
import com.ralnoro.sso.fraud.entities.ENTITIES;
import com.ralnoro.sso.fraud.sna.GetSocialNetwork;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetails;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponse;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkParameters;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkResponse;
import com.ralnoro.sso.fraud.sna.GrowSocialNetworkNode;
import com.ralnoro.sso.fraud.sna.GrowSocialNetworkNodeResponse;
import com.ralnoro.sso.fraud.sna.group.SNAGROUP;
import com.ralnoro.sso.fraud.sna.link.SNALINK;
import com.ralnoro.sso.fraud.sna.node.SNANODE;
import com.ralnoro.sso.fraud.sna.score.COLORMODEL;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import stubs.platform.PlatformData;

@WebServlet("/services/*")
public class AnalyticServicesServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;
	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
	private static final String SNA = "http://www.ralnoro.com/sso/fraud/sna/";
	private static final String SCORE = "alertScore";
	private static final JAXBContext JAXB;
	static {
		try {
			JAXB = JAXBContext.newInstance("com.ralnoro.sso.fraud.alerts:com.ralnoro.sso.fraud.sna:com.ralnoro.sso.fraud.sna.node:"
					+ "com.ralnoro.sso.fraud.sna.link:com.ralnoro.sso.fraud.sna.group:com.ralnoro.sso.fraud.sna.score:com.ralnoro.sso.fraud.entities",
					AnalyticServicesServlet.class.getClassLoader());
		} catch (JAXBException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** ENTITIES columns and the alert members they are read from. */
	private static final String[] ALERT_COLUMNS = { "headerId", "headerId", "alertId", "id", "alertType", "type", "alertStatus", "status",
			"alertResponseOptions", "responseOptions", "alertTriggerDttm", "triggerDttm", "alertScore", "score",
			"alertDescription", "description", "alertScenario", "scenario", "alertTrigger", "trigger" };

	/** The status a disposition gave an alert, by alert id. */
	private static final Map<String, String> STATUS = new ConcurrentHashMap<String, String>();

	@Override
	protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
		String service = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
		String vertical = service.replaceFirst("(Alerts|SocialNetworkAnalysis)$", "");
		if (vertical.equals(service)) {
			resp.sendError(HttpServletResponse.SC_NOT_FOUND);
			return;
		}
		try {
			MimeHeaders headers = new MimeHeaders();
			headers.addHeader("Content-Type", req.getContentType());
			MessageFactory factory = MessageFactory.newInstance();
			SOAPMessage in = factory.createMessage(headers, req.getInputStream());
			SOAPMessage out = factory.createMessage();
			String user = user(in.getSOAPHeader());
			if (user == null) {
				out.getSOAPBody().addFault(new QName(SOAPConstants.URI_NS_SOAP_1_1_ENVELOPE, "Client"),
						"A WS-Security UsernameToken of a signed-in user is required");
				resp.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			} else {
				Object request = JAXB.createUnmarshaller().unmarshal(in.getSOAPBody().extractContentAsDocument());
				JAXB.createMarshaller().marshal(answer(vertical, user, request), out.getSOAPBody());
			}
			resp.setContentType("text/xml; charset=utf-8");
			out.writeTo(resp.getOutputStream());
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	/** The user of the UsernameToken when its password is a one-time password issued to him or his own. */
	private static String user(SOAPHeader header) {
		NodeList names = header == null ? null : header.getElementsByTagNameNS(WSSE, "Username");
		NodeList passwords = header == null ? null : header.getElementsByTagNameNS(WSSE, "Password");
		if (names == null || names.getLength() == 0 || passwords.getLength() == 0) {
			return null;
		}
		String name = names.item(0).getTextContent().trim();
		String password = passwords.item(0).getTextContent().trim();
		return MetadataServer.usePassword(name, password)
				|| password.equals(str(PlatformData.byName("users", name), "password")) ? name : null;
	}

	private Object answer(String vertical, String user, Object request) throws Exception {
		if (request instanceof GetActionableEntities) {
			return search(vertical, (GetActionableEntities) request);
		} else if (request instanceof GetSubAlerts) {
			List<Map<String, Object>> rows = subAlerts(vertical, ((GetSubAlerts) request).getParameters().getActionableEntityId());
			return fill(new GetSubAlertsResponse(), "getSubAlertsResult.streams.",
					"custom.value.any", measures(rows, "entityId"), "response.value.TABLE", entities(rows));
		} else if (request instanceof GetAlertTransactions) {
			return transactions(vertical, (GetAlertTransactions) request);
		} else if (request instanceof GetChartSeries) {
			String ae = ((GetChartSeries) request).getParameters().getActionableEntityId();
			return fill(new GetChartSeriesResponse(), "getChartSeriesResult.streams.",
					"response.value.any", charts(transactionsOf(vertical, ae, "actionableEntity")));
		} else if (request instanceof ProcessAlertResponse) {
			return dispose(vertical, user, (ProcessAlertResponse) request);
		} else if (request instanceof GetSocialNetwork) {
			GetSocialNetworkParameters p = ((GetSocialNetwork) request).getParameters();
			Set<String> seeds = new LinkedHashSet<String>();
			if ("TOPDOWN".equals(p.getNetMethod())) {
				for (JsonObject link : rows("links")) {
					if (p.getTdIdvalue().equals(str(link, "cluster_id"))) {
						seeds.add(str(link, "from_node_id"));
						seeds.add(str(link, "to_node_id"));
					}
				}
			} else {
				seeds.add(p.getBuIdvalue());
			}
			Set<String> ids = reach(seeds, p.getBuDepth() == null ? 1 : (int) Double.parseDouble(p.getBuDepth()));
			return fill(network(new GetSocialNetworkResponse(), "getSocialNetworkResult.streams.", vertical, ids),
					"getSocialNetworkResult.streams.", "cmodel.value.TABLE", colorModel());
		} else if (request instanceof GrowSocialNetworkNode) {
			Set<String> ids = reach(Collections.singleton(((GrowSocialNetworkNode) request).getParameters().getIdvalue()), 1);
			return network(new GrowSocialNetworkNodeResponse(), "growSocialNetworkNodeResult.streams.", vertical, ids);
		} else if (request instanceof GetSocialNetworkNodeDetails) {
			String id = ((GetSocialNetworkNodeDetails) request).getParameters().getNodeValue();
			Map<String, Object> row = measures(id);
			row.put("alerts", alertsOf(vertical, id).size());
			return fill(new GetSocialNetworkNodeDetailsResponse(), "getSocialNetworkNodeDetailsResult.streams.",
					"cmodel.value.TABLE", colorModel(), "response.value.any", table("MEASURES", Collections.singletonList(row)),
					"graphs.value.any", charts(transactionsOf(vertical, id, null)));
		}
		throw new IllegalArgumentException("No operation for " + request);
	}

	/** One row per actionable entity of the alerts matching every search row, by its highest score. */
	private Object search(String vertical, GetActionableEntities request) throws Exception {
		Element search = (Element) request.getStreams().getSearch().getValue().getAny();
		Map<String, List<Map<String, Object>>> byEntity = new LinkedHashMap<String, List<Map<String, Object>>>();
		for (Map<String, Object> row : subAlerts(vertical, null)) {
			if (matches(row, search)) {
				String ae = (String) row.get("actionableEntityId");
				if (!byEntity.containsKey(ae)) {
					byEntity.put(ae, new ArrayList<Map<String, Object>>());
				}
				byEntity.get(ae).add(row);
			}
		}
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (List<Map<String, Object>> alerts : byEntity.values()) {
			Map<String, Object> row = new LinkedHashMap<String, Object>(alerts.get(0));
			Set<Object> scenarios = new TreeSet<Object>();
			for (Map<String, Object> alert : alerts) {
				scenarios.add(alert.get("alertScenario"));
			}
			row.put("alertAggregationDescription", alerts.size() + " alerts: " + scenarios);
			row.put("actionableEntityRank", rows.size() + 1);
			rows.add(row);
		}
		return fill(new GetActionableEntitiesResponse(), "getActionableEntitiesResult.streams.", "cmodel.value.TABLE", colorModel(),
				"custom.value.any", measures(rows, "actionableEntityId"), "response.value.TABLE", entities(rows));
	}

	private static boolean matches(Map<String, Object> row, Element search) {
		NodeList criteria = search == null ? null : search.getElementsByTagName("AlertSearch");
		for (int i = 0; criteria != null && i < criteria.getLength(); i++) {
			Element c = (Element) criteria.item(i);
			String want = text(c, "QueryValue");
			String have = String.valueOf(row.get(text(c, "QueryParameter")));
			String type = text(c, "QueryType");
			if (want.length() > 0 && !("CONTAINS".equals(type) ? have.toLowerCase().contains(want.toLowerCase())
					: "GE".equals(type) ? number(have) >= number(want)
					: "LE".equals(type) ? number(have) <= number(want) : have.equalsIgnoreCase(want))) {
				return false;
			}
		}
		return true;
	}

	/** The alerts of the vertical (of one actionable entity when given) as ENTITIES rows, highest score first. */
	private static List<Map<String, Object>> subAlerts(String vertical, String actionableEntity) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (JsonObject alert : alertsOf(vertical, actionableEntity)) {
			if (actionableEntity == null || actionableEntity.equals(str(alert, "actionableEntity"))) {
				Map<String, Object> row = new LinkedHashMap<String, Object>();
				for (String role : new String[] { "entity", "actionableEntity" }) {
					JsonObject entity = entity(str(alert, role));
					row.put(role + "Id", str(entity, "id"));
					row.put(role + "Type", str(entity, "type"));
					row.put(role + "Name", str(entity, "name"));
				}
				row.put("entityValidFromDttm", str(entity(str(alert, "entity")), "validFrom"));
				row.put("entityValidToDttm", str(entity(str(alert, "entity")), "validTo"));
				for (int i = 0; i < ALERT_COLUMNS.length; i += 2) {
					row.put(ALERT_COLUMNS[i], str(alert, ALERT_COLUMNS[i + 1]));
				}
				if (STATUS.containsKey(str(alert, "id"))) {
					row.put("alertStatus", STATUS.get(str(alert, "id")));
				}
				row.put("actionableEntityScore", score(vertical, str(alert, "actionableEntity")));
				rows.add(row);
			}
		}
		Collections.sort(rows, (a, b) -> Double.compare(number(b.get("alertScore")), number(a.get("alertScore"))));
		for (int i = 0; i < rows.size(); i++) {
			rows.get(i).put("alertRank", i + 1);
		}
		return rows;
	}

	private Object transactions(String vertical, GetAlertTransactions request) throws Exception {
		double header = number(request.getParameters().getHeaderId());
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (JsonObject alert : alertsOf(vertical, request.getParameters().getEntityId())) {
			if (number(str(alert, "headerId")) == header) {
				for (JsonObject t : rows("transactions")) {
					if (str(alert, "id").equals(str(t, "alert"))) {
						Map<String, Object> row = values(t);
						row.remove("alert");
						rows.add(row);
					}
				}
			}
		}
		return fill(new GetAlertTransactionsResponse(), "getAlertTransactionsResult.streams.", "cmodel.value.TABLE", colorModel(),
				"custom.value.any", table("TRANSACTIONS", rows));
	}

	/** Gives the alerts named in the entities stream (all alerts of an entity row without alert id) the chosen response. */
	private Object dispose(String vertical, String user, ProcessAlertResponse request) throws Exception {
		String code = request.getParameters().getResponseCode();
		List<String> done = new ArrayList<String>();
		Element table = (Element) request.getStreams().getEntities().getValue().getAny();
		NodeList entities = table == null ? null : table.getElementsByTagName("ENTITIES");
		for (int i = 0; entities != null && i < entities.getLength(); i++) {
			String alertId = text((Element) entities.item(i), "alertId");
			String ae = text((Element) entities.item(i), "actionableEntityId");
			for (JsonObject alert : alertsOf(vertical, null)) {
				if (alertId.length() > 0 ? alertId.equals(str(alert, "id")) : ae.equals(str(alert, "actionableEntity"))) {
					String status = code;
					for (String option : String.valueOf(str(alert, "responseOptions")).split(",")) {
						if (option.startsWith(code + "|")) {
							status = option.substring(code.length() + 1);
						}
					}
					STATUS.put(str(alert, "id"), status);
					done.add(str(alert, "id"));
				}
			}
		}
		return fill(new ProcessAlertResponseResponse(), "processAlertResponseResult.parameters.", "rc.value", done.isEmpty() ? 1 : 0,
				"message.value", done.isEmpty() ? "No alert of " + vertical + " matched" : "Alerts " + done + " given " + code + " by " + user);
	}

	/** Nodes, links between them and group memberships of the entities, in the response's streams below the prefix. */
	private static <T> T network(T response, String prefix, String vertical, Set<String> ids) throws Exception {
		com.ralnoro.sso.fraud.sna.node.TABLE nodes = new com.ralnoro.sso.fraud.sna.node.TABLE();
		com.ralnoro.sso.fraud.sna.link.TABLE links = new com.ralnoro.sso.fraud.sna.link.TABLE();
		com.ralnoro.sso.fraud.sna.group.TABLE groups = new com.ralnoro.sso.fraud.sna.group.TABLE();
		for (String id : ids) {
			JsonObject e = entity(id);
			String color = color(score(vertical, id));
			int degrees = 0;
			for (JsonObject link : rows("links")) {
				if (id.equals(str(link, "from_node_id")) || id.equals(str(link, "to_node_id"))) {
					degrees++;
				}
			}
			nodes.getSNANODE().add(bind(SNANODE.class, SNA + "node", "uid", id, "node_type", str(e, "type"), "node_label", str(e, "name"),
					"node_tooltip", str(e, "type") + ": " + str(e, "name"), "node_color", color, "node_symbol", str(e, "symbol"),
					"node_degrees", degrees, "latitude", str(e, "latitude"), "longitude", str(e, "longitude")));
			if (str(e, "group") != null) {
				groups.getSNAGROUP().add(bind(SNAGROUP.class, SNA + "group", "uid", str(e, "group"), "node_uid", id,
						"group_label", str(e, "group"), "group_color", color, "group_symbol", "group"));
			}
		}
		for (JsonObject link : rows("links")) {
			if (ids.contains(str(link, "from_node_id")) && ids.contains(str(link, "to_node_id"))) {
				links.getSNALINK().add(bind(SNALINK.class, SNA + "link", values(link)));
			}
		}
		return fill(response, prefix, "respN.value.TABLE", nodes, "respL.value.TABLE", links, "respG.value.TABLE", groups);
	}

	/** The entities within the number of link steps of the seeds. */
	private static Set<String> reach(Collection<String> seeds, int depth) {
		Set<String> seen = new LinkedHashSet<String>(seeds);
		Set<String> edge = new LinkedHashSet<String>(seeds);
		for (int step = 0; step < depth; step++) {
			Set<String> next = new LinkedHashSet<String>();
			for (JsonObject link : rows("links")) {
				if (edge.contains(str(link, "from_node_id"))) {
					next.add(str(link, "to_node_id"));
				}
				if (edge.contains(str(link, "to_node_id"))) {
					next.add(str(link, "from_node_id"));
				}
			}
			next.removeAll(seen);
			seen.addAll(next);
			edge = next;
		}
		return seen;
	}

	/** The alerts of the vertical about the entity (as alerted or actionable entity) or all when null. */
	private static List<JsonObject> alertsOf(String vertical, String entity) {
		List<JsonObject> alerts = new ArrayList<JsonObject>();
		for (JsonObject alert : rows("alerts")) {
			if (vertical.equals(str(alert, "vertical"))
					&& (entity == null || entity.equals(str(alert, "entity")) || entity.equals(str(alert, "actionableEntity")))) {
				alerts.add(alert);
			}
		}
		return alerts;
	}

	/** The transactions of the alerts about the entity; only those where it is the actionable entity when a role is named. */
	private static List<JsonObject> transactionsOf(String vertical, String entity, String role) {
		Set<String> alerts = new LinkedHashSet<String>();
		for (JsonObject alert : alertsOf(vertical, entity)) {
			if (role == null || entity.equals(str(alert, role))) {
				alerts.add(str(alert, "id"));
			}
		}
		List<JsonObject> found = new ArrayList<JsonObject>();
		for (JsonObject t : rows("transactions")) {
			if (alerts.contains(str(t, "alert"))) {
				found.add(t);
			}
		}
		return found;
	}

	/** The highest alert score of the entity in the vertical, or null. */
	private static Double score(String vertical, String entity) {
		Double max = null;
		for (JsonObject alert : alertsOf(vertical, entity)) {
			max = max == null ? number(str(alert, "score")) : Math.max(max, number(str(alert, "score")));
		}
		return max;
	}

	/** The colour the model gives the score. */
	private static String color(Double score) {
		for (JsonObject c : score == null ? Collections.<JsonObject>emptyList() : rows("colorModel")) {
			double start = number(str(c, "START"));
			double end = number(str(c, "END"));
			if (SCORE.equals(str(c, "FMTNAME")) && ("N".equals(str(c, "SEXCL")) ? score >= start : score > start)
					&& ("N".equals(str(c, "EEXCL")) ? score <= end : score < end)) {
				return str(c, "LABEL");
			}
		}
		return null;
	}

	private static com.ralnoro.sso.fraud.sna.score.TABLE colorModel() throws Exception {
		com.ralnoro.sso.fraud.sna.score.TABLE table = new com.ralnoro.sso.fraud.sna.score.TABLE();
		for (JsonObject c : rows("colorModel")) {
			table.getCOLORMODEL().add(bind(COLORMODEL.class, SNA + "score", values(c)));
		}
		return table;
	}

	private static com.ralnoro.sso.fraud.entities.TABLE entities(List<Map<String, Object>> rows) throws Exception {
		com.ralnoro.sso.fraud.entities.TABLE table = new com.ralnoro.sso.fraud.entities.TABLE();
		for (Map<String, Object> row : rows) {
			table.getENTITIES().add(bind(ENTITIES.class, "http://www.ralnoro.com/sso/fraud/entities", row));
		}
		return table;
	}

	/** The measures of each row's entity, in the rows' order (an empty row for an entity without). */
	private static Element measures(List<Map<String, Object>> rows, String key) throws Exception {
		List<Map<String, Object>> measures = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			measures.add(measures((String) row.get(key)));
		}
		return table("MEASURES", measures);
	}

	private static Map<String, Object> measures(String entity) {
		for (JsonObject m : rows("measures")) {
			if (entity != null && entity.equals(str(m, "entity"))) {
				Map<String, Object> row = values(m);
				row.remove("entity");
				return row;
			}
		}
		return new LinkedHashMap<String, Object>();
	}

	/**
	 * A table: one element per row, each with every column of the table (empty where the row has
	 * no value, as in a data set), then a METADATA element per column, typed by its values.
	 */
	private static Element table(String name, List<Map<String, Object>> rows) throws Exception {
		Element table = element(null, "TABLE");
		Map<String, String> types = new LinkedHashMap<String, String>();
		for (Map<String, Object> row : rows) {
			for (Map.Entry<String, Object> column : row.entrySet()) {
				if (!"string".equals(types.get(column.getKey()))) {
					types.put(column.getKey(), column.getValue() instanceof Number ? "number" : "string");
				}
			}
		}
		for (Map<String, Object> row : rows) {
			Element r = add(table, name, null);
			for (String column : types.keySet()) {
				add(r, column, row.get(column));
			}
		}
		for (Map.Entry<String, String> column : types.entrySet()) {
			Element m = add(table, "METADATA", null);
			add(m, "table_name", name);
			add(m, "table_display_name", name.charAt(0) + name.substring(1).toLowerCase());
			add(m, "column_name", column.getKey());
			add(m, "column_display_name", column.getKey().replace('_', ' '));
			add(m, "datatype", column.getValue());
		}
		return table;
	}

	/** Chart rows by month of the transactions' dates: one series per numeric column, its monthly sum. */
	private static Element charts(List<JsonObject> transactions) throws Exception {
		Set<String> series = new TreeSet<String>();
		Map<String, Map<String, Double>> months = new TreeMap<String, Map<String, Double>>();
		for (JsonObject t : transactions) {
			String month = str(t, "date").substring(0, 7);
			if (!months.containsKey(month)) {
				months.put(month, new TreeMap<String, Double>());
			}
			for (Map.Entry<String, Object> column : values(t).entrySet()) {
				if (column.getValue() instanceof Number) {
					series.add(column.getKey());
					Double sum = months.get(month).get(column.getKey());
					months.get(month).put(column.getKey(), (sum == null ? 0 : sum) + number(column.getValue()));
				}
			}
		}
		Element charts = element(null, "CHARTS");
		for (Map.Entry<String, Map<String, Double>> month : months.entrySet()) {
			Element row = add(charts, "CHART", null);
			add(row, "chart_id", "transactions_by_month");
			add(row, "chart_type", "bar");
			add(row, "category_field", month.getKey());
			int i = 1;
			for (String s : series) {
				add(row, "series" + i + "_name", s);
				add(row, "series" + i++, month.getValue().containsKey(s) ? month.getValue().get(s) : 0);
			}
		}
		return charts;
	}

	/** The object with the values set at the paths below the prefix, the objects on the way made. */
	private static <T> T fill(T object, String prefix, Object... pathsAndValues) {
		BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(object);
		wrapper.setAutoGrowNestedPaths(true);
		for (int i = 0; i < pathsAndValues.length; i += 2) {
			wrapper.setPropertyValue(prefix + pathsAndValues[i], pathsAndValues[i + 1]);
		}
		return object;
	}

	private static <T> T bind(Class<T> type, String namespace, Object... namesAndValues) throws Exception {
		Map<String, Object> fields = new LinkedHashMap<String, Object>();
		for (int i = 0; i < namesAndValues.length; i += 2) {
			fields.put((String) namesAndValues[i], namesAndValues[i + 1]);
		}
		return bind(type, namespace, fields);
	}

	/** The JAXB object read from an element of the fields (null values left out). */
	private static <T> T bind(Class<T> type, String namespace, Map<String, Object> fields) throws Exception {
		Element e = element(namespace, type.getSimpleName());
		for (Map.Entry<String, Object> field : fields.entrySet()) {
			if (field.getValue() != null) {
				e.appendChild(e.getOwnerDocument().createElementNS(namespace, field.getKey())).setTextContent(String.valueOf(field.getValue()));
			}
		}
		return JAXB.createUnmarshaller().unmarshal(e, type).getValue();
	}

	private static Element element(String namespace, String name) throws Exception {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		return factory.newDocumentBuilder().newDocument().createElementNS(namespace, name);
	}

	private static Element add(Element parent, String name, Object text) {
		Element child = parent.getOwnerDocument().createElementNS(null, name);
		if (text != null) {
			child.setTextContent(String.valueOf(text));
		}
		parent.appendChild(child);
		return child;
	}

	private static String text(Element parent, String name) {
		NodeList found = parent.getElementsByTagName(name);
		return found.getLength() == 0 ? "" : found.item(0).getTextContent().trim();
	}

	private static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(String.valueOf(value));
	}

	private static List<JsonObject> rows(String section) {
		List<JsonObject> rows = new ArrayList<JsonObject>();
		for (JsonElement e : PlatformData.array(section)) {
			rows.add(e.getAsJsonObject());
		}
		return rows;
	}

	private static JsonObject entity(String id) {
		for (JsonObject e : rows("entities")) {
			if (e.get("id").getAsString().equals(id)) {
				return e;
			}
		}
		return null;
	}

	/** The members, numbers as numbers. */
	private static Map<String, Object> values(JsonObject o) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			JsonPrimitive p = e.getValue().getAsJsonPrimitive();
			values.put(e.getKey(), p.isNumber() ? (Object) p.getAsNumber() : p.getAsString());
		}
		return values;
	}
}
