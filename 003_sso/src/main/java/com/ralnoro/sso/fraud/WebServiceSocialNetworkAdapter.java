/*
 * Queries a social network analysis web service through a Spring WebServiceTemplate and keeps the
 * answers in instance fields for the getters to read. loadNetwork and growNetwork send a request,
 * then turn the returned node, link and group tables into SocialNetworkNode, SocialNetworkLink and
 * SocialNetworkGroup lists; loadNetwork also keeps the color model table. loadDetails fetches a
 * detail element and a chart element for one node, or for many nodes through the batch overload.
 * getNodeDetails, getNodeCharts and getColorModel only read what the last load stored, so a load
 * must run before its getter, and later loads overwrite fields set by earlier ones.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.alerts.GetChartSeries;
import com.ralnoro.sso.fraud.alerts.GetChartSeriesParameters;
import com.ralnoro.sso.fraud.sna.GetSocialNetwork;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetails;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsParameters;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkNodeDetailsResponse;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkParameters;
import com.ralnoro.sso.fraud.sna.GetSocialNetworkResponse;
import com.ralnoro.sso.fraud.sna.GrowSocialNetworkNode;
import com.ralnoro.sso.fraud.sna.GrowSocialNetworkNodeParameters;
import com.ralnoro.sso.fraud.sna.GrowSocialNetworkNodeResponse;
import com.ralnoro.sso.fraud.sna.ObjectFactory;
import com.ralnoro.sso.fraud.sna.group.SNAGROUP;
import com.ralnoro.sso.fraud.sna.link.SNALINK;
import com.ralnoro.sso.fraud.sna.node.SNANODE;
import com.ralnoro.sso.fraud.sna.score.COLORMODEL;
import com.ralnoro.sso.fraud.sna.score.TABLE;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadataFactory;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;
import com.ralnoro.sso.util.ParseUtil;
import com.ralnoro.sso.util.Utils;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebServiceSocialNetworkAdapter implements SocialNetworkAdapter {

	/**
	 * Filled from the Cmodel stream by loadNetwork and the single-node loadDetails. loadNetwork
	 * and growNetwork clear it first; loadDetails does not, so a details reply without Cmodel
	 * keeps the previous table. growNetwork never refills it, so getColorModel returns an empty
	 * list after a grow.
	 */
	private TABLE colorModelTable;

	/**
	 * Results of the latest single-node loadDetails call; the batch overload reads them after each
	 * inner call and before the next call resets them.
	 */
	private Element tabularNodeData;
	private Element chartSeries;
	/**
	 * These arrays are what getNodeDetails and getNodeCharts read: a single call leaves 0 or 1
	 * entries, a batch call leaves one entry per request that returned the stream.
	 */
	private Element[] tabularNodeDataArray;
	private Element[] chartSeriesArray;

	/**
	 * Each process method replaces these lists with new ones instead of clearing them, and the
	 * getters hand out the list objects themselves.
	 */
	protected List nodes = new ArrayList();
	protected List links = new ArrayList();
	protected List groups = new ArrayList();

	private static final Logger logger = Logger.getLogger(WebServiceSocialNetworkAdapter.class);

	public WebServiceSocialNetworkAdapter() {
	}

	public void loadDetails(String vertical, String userid, String nodeUid, String nodeType, String nodeValue,
			String locale) throws Exception {

		// Resetting here makes a missing stream give null instead of the previous request's
		// element; without it the batch loop would add the same element again.
		tabularNodeData = chartSeries = null;

		// get the service
		WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade.getInstance()
				.getComponent("webServiceTemplate");

		// No separator is added: a vertical of "Bank" appends "BankSocialNetworkAnalysis" directly
		// to the configured base URL.
		String URI = ApplicationProperties.configuration.getSas_webservice_url() + vertical + "SocialNetworkAnalysis";

		// webservices ObjectFactory
		com.ralnoro.sso.fraud.sna.ObjectFactory factory = new com.ralnoro.sso.fraud.sna.ObjectFactory();
		// input parameters
		GetSocialNetworkNodeDetails query = factory.createGetSocialNetworkNodeDetails();
		GetSocialNetworkNodeDetailsParameters params = factory.createGetSocialNetworkNodeDetailsParameters();

		// Inputs
		params.setLocale(locale);
		// nodeUid is not sent in this request; it is only logged and placed in the unsent chart
		// parameters below.
		params.setUserid(userid);
		params.setNodeValue(nodeValue);
		params.setNodeType(nodeType);
		query.setParameters(params);

		if (logger.isDebugEnabled()) {
			logger.debug(URI);
			logger.debug("UID:" + nodeUid + "Type: " + nodeType + ", value: " + nodeValue);
			logger.debug(params);
		}

		logger.debug("preparing to call ws");

		// call WS
		GetSocialNetworkNodeDetailsResponse wsResponse = (GetSocialNetworkNodeDetailsResponse) template
				.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback());

		logger.debug("Service was called and returned");

		// get output stream
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams streams = wsResponse
				.getGetSocialNetworkNodeDetailsResult().getStreams();
		// get output table
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel cModel = streams
				.getCmodel();
		// With no Cmodel stream the previously stored color model table stays in place.
		if (cModel != null) {
			GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value cModelValue = cModel
					.getValue();
			colorModelTable = cModelValue.getTABLE();
		}

		// get output DETAILS
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response response = streams
				.getResponse();
		if (response != null) {
			GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value value = response
					.getValue();
			// The payload is cast to a DOM Element, so a payload of any other type throws
			// ClassCastException.
			tabularNodeData = (Element) value.getAny();
		}

		// get output GRAPHS
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs series = streams
				.getGraphs();
		if (series != null) {
			GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value value = series
					.getValue();
			chartSeries = (Element) value.getAny();
		}

		// The single results are wrapped in arrays of length 0 or 1 so the getters can treat
		// single and batch loads the same way.
		List<Element> tabularNodeDataList = new ArrayList<Element>();
		List<Element> chartSeriesList = new ArrayList<Element>();
		if (tabularNodeData != null) {
			tabularNodeDataList.add(tabularNodeData);
		}
		if (chartSeries != null) {
			chartSeriesList.add(chartSeries);
		}
		// prepare to return single results in arrays
		tabularNodeDataArray = new Element[tabularNodeDataList.size()];
		chartSeriesArray = new Element[chartSeriesList.size()];
		int i = 0;
		for (Element theTabElement : tabularNodeDataList) {
			tabularNodeDataArray[i++] = theTabElement;
		}
		i = 0;
		for (Element theChartElement : chartSeriesList) {
			chartSeriesArray[i++] = theChartElement;
		}

		// build the chart series query (it is not sent)
		com.ralnoro.sso.fraud.alerts.ObjectFactory chartsFactory = new com.ralnoro.sso.fraud.alerts.ObjectFactory();
		// None of these objects is stored or sent, so this block does not change what the getters
		// return.
		GetChartSeries chartsQuery = chartsFactory.createGetChartSeries();
		GetChartSeriesParameters chartsPrams = chartsFactory.createGetChartSeriesParameters();
		chartsPrams.setUserid(userid);
		chartsPrams.setLocale(locale);
		chartsPrams.setActionableEntityId(nodeUid);
		chartsPrams.setActionableEntityType(nodeType);
		chartsQuery.setParameters(chartsPrams);
	}

	/**
	 * Each row must hold at least six strings, in the order vertical, userid, nodeUid, nodeType,
	 * nodeValue, locale; a shorter row throws ArrayIndexOutOfBoundsException. An empty requests
	 * array leaves both arrays empty.
	 */
	public void loadDetails(String[][] requests) throws Exception {
		// prepare to catch multiple results
		List<Element> tabularNodeDataList = new ArrayList<Element>();
		List<Element> chartSeriesList = new ArrayList<Element>();

		for (int i = 0; i < requests.length; i++) {
			// the call with 6 params
			loadDetails(requests[i][0], requests[i][1], requests[i][2], requests[i][3], requests[i][4],
					requests[i][5]);
			// The results are collected right after each call because the next call resets these
			// fields to null.
			if (tabularNodeData != null) {
				tabularNodeDataList.add(tabularNodeData);
			}
			if (chartSeries != null) {
				chartSeriesList.add(chartSeries);
			}
		}
		// prepare to return multiple results in arrays
		tabularNodeDataArray = new Element[tabularNodeDataList.size()];
		chartSeriesArray = new Element[chartSeriesList.size()];
		int i = 0;
		for (Element theTabElement : tabularNodeDataList) {
			tabularNodeDataArray[i++] = theTabElement;
		}
		i = 0;
		for (Element theChartElement : chartSeriesList) {
			chartSeriesArray[i++] = theChartElement;
		}
	}

	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale) throws Exception {

		// Cleared so that a reply without a Cmodel stream gives an empty color model instead of a
		// stale one.
		colorModelTable = null;

		if (logger.isDebugEnabled()) {
			logger.debug("--------------------------------");
			logger.debug("-------- Load Network ----------");
			logger.debug("--------------------------------");
		}

		String net_method = null;
		String td_idvalue = null;
		String bu_idvalue = null;
		String bu_idtype = null;
		String bu_depth = null;

		// a NETWORK entity is expanded top-down, anything else bottom-up
		if ("NETWORK".equals(ae.getActionableEntityType())) {
			net_method = "TOPDOWN";
			bu_depth = "2";
		} else {
			net_method = "BOTTOMUP";
			bu_depth = "3";
		}
		td_idvalue = ae.getActionableEntityId();
		bu_idvalue = ae.getActionableEntityId();
		bu_idtype = ae.getActionableEntityType();

		if (logger.isDebugEnabled()) {
			logger.debug("net_method: " + net_method);
			logger.debug("td_idvalue: " + td_idvalue);
			logger.debug("bu_idvalue: " + bu_idvalue);
			logger.debug("bu_idtype: " + bu_idtype);
			logger.debug("bu_depth: " + bu_depth);
			logger.debug("AE type: " + ae.getActionableEntityType() + ", id: " + ae.getActionableEntityId());
		}

		// Only RemoteException is caught, and it is printed; any other exception leaves this
		// method, with the fields holding whatever was set before it was thrown.
		try {

			// get the service
			WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade.getInstance()
					.getComponent("webServiceTemplate");

			String URI = ApplicationProperties.configuration.getSas_webservice_url() + vertical
					+ "SocialNetworkAnalysis";

			// webservices ObjectFactory
			com.ralnoro.sso.fraud.sna.ObjectFactory factory = new com.ralnoro.sso.fraud.sna.ObjectFactory();
			// input parameters
			GetSocialNetwork query = factory.createGetSocialNetwork();
			GetSocialNetworkParameters params = factory.createGetSocialNetworkParameters();

			// Inputs
			params.setUserid(userid);
			params.setLocale(locale);

			// Network params
			params.setBuDepth(bu_depth);
			params.setBuIdtype(bu_idtype);
			params.setBuIdvalue(bu_idvalue);
			params.setNetMethod(net_method);
			params.setTdIdvalue(td_idvalue);
			query.setParameters(params);

			if (logger.isDebugEnabled()) {
				logger.debug(URI);
				logger.debug(params);
			}

			logger.debug("preparing to call ws");

			// call WS
			GetSocialNetworkResponse wsResponse = (GetSocialNetworkResponse) template.marshalSendAndReceive(URI, query,
					new WebServiceSecurityCallback());

			logger.debug("Service was called and returned");

			// get output stream
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams streams = wsResponse.getGetSocialNetworkResult()
					.getStreams();

			// get output tables
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN responseN = streams.getRespN();
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL responseL = streams.getRespL();
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG responseG = streams.getRespG();
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel cModel = streams.getCmodel();

			// Each stream is optional: if one is missing, its list keeps the contents from the
			// previous load.
			if (responseN != null) {
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value respnValue = responseN.getValue();
				processNodes(respnValue.getTABLE());
			}
			if (responseL != null) {
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value resplValue = responseL.getValue();
				processLinks(resplValue.getTABLE());
			}
			if (responseG != null) {
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value respgValue = responseG.getValue();
				processGroups(respgValue.getTABLE());
			}

			if (cModel != null) {
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value cModelValue = cModel.getValue();
				colorModelTable = cModelValue.getTABLE();
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Rows are merged by uid into one SocialNetworkNode each. A row with a null or zero changeDt
	 * is a base row: it sets the node's attributes and adds the node to nodes. Any other row is an
	 * evolution stored under a key made from the change date. A uid that has only evolution rows
	 * never reaches nodes, and two base rows for one uid add the same node twice.
	 */
	private void processNodes(com.ralnoro.sso.fraud.sna.node.TABLE nodeTable) throws Exception {
		// The uid map is local, so rows are merged only within one table and never with nodes from
		// an earlier load.
		Map nodeMap = new HashMap();
		nodes = new ArrayList();

		if (nodeTable != null) {
			List nodeList = nodeTable.getSNANODE();

			for (SNANODE node : (List<SNANODE>) nodeList) {

				if (!nodeMap.containsKey(node.getUid())) {
					SocialNetworkNode originalNode = new SocialNetworkNode();
					originalNode.setUid(node.getUid());
					nodeMap.put(node.getUid(), originalNode);
				}

				SocialNetworkNode n = (SocialNetworkNode) nodeMap.get(node.getUid());
				if (node.getChangeDt() != null && node.getChangeDt().doubleValue() != 0.0d) {
					// evolution
					Map evolutions = n.getEvolutions();

					Integer change = Utils.toInteger(node.getChangeDt());
					String changeIndex = change.toString();

					// The list holds alternating name/value pairs, and only attributes that are
					// present are included: a non-empty color or symbol, and a latitude or
					// longitude that is non-null and not NaN.
					List changes = new ArrayList();
					if (node.getNodeColor() != null && node.getNodeColor().length() > 0) {
						changes.add("nodeColor");
						changes.add(node.getNodeColor());
					}
					if (node.getLatitude() != null && !ParseUtil.isNaN(node.getLatitude())) {
						changes.add("latitude");
						changes.add(node.getLatitude());
					}
					if (node.getLongitude() != null && !ParseUtil.isNaN(node.getLongitude())) {
						changes.add("longitude");
						changes.add(node.getLongitude());
					}
					if (node.getNodeSymbol() != null && node.getNodeSymbol().length() > 0) {
						changes.add("nodeSymbol");
						changes.add(node.getNodeSymbol());
					}
					/* Add change to changes */
					evolutions.put(changeIndex, changes.toArray());

					n.setEvolutions(evolutions);
					n.setEvolves(true);

				} else {
					// no evolution

					n.setNodeType(node.getNodeType());
					n.setNodeSymbol(node.getNodeSymbol());
					n.setNodeLabel(node.getNodeLabel());
					n.setNodeToolTip(node.getNodeTooltip());
					// Only the exact string "true" hides the node; null or any other value leaves
					// it visible.
					n.setIsNodeHidden("true".equals(node.getHidden()));
					n.setNodeColor(node.getNodeColor());
					n.setBorderColor(node.getBorderColor());
					n.setBorderSize(Utils.toInteger(node.getBorderSize()));
					n.setNodeDegrees(Utils.toInteger(node.getNodeDegrees()));
					n.setPositionX(node.getPositionX());
					n.setPositionY(node.getPositionY());
					n.setLatitude(node.getLatitude());
					n.setLongitude(node.getLongitude());

					// Nodes are added in the order their base rows appear in the table.
					nodes.add(n);

					/* Fill-out the change bean */
					List changes = new ArrayList();
					changes.add("nodeColor");
					changes.add(node.getNodeColor());
					changes.add("latitude");
					changes.add(node.getLatitude());
					changes.add("longitude");
					changes.add(node.getLongitude());
					changes.add("nodeSymbol");
					changes.add(node.getNodeSymbol());
					/* Add change to changes */
					n.getEvolutions().put("0", changes.toArray());
				}
			}
		}
	}

	/**
	 * Builds a new list of ColorModel objects on each call from the stored table, skipping null
	 * rows; it returns an empty list when no table is stored.
	 */
	public List getColorModel() throws Exception {
		List boundaryValues = new ArrayList();
		if (colorModelTable != null) {

			List<COLORMODEL> modelList = colorModelTable.getCOLORMODEL();

			for (COLORMODEL cmodel : modelList) {

				if (cmodel == null) {
					continue;
				}

				ColorModel m = new ColorModel();
				m.setIndicatorName(cmodel.getFMTNAME());
				m.setLowerBound(cmodel.getSTART());
				m.setUpperBound(cmodel.getEND());
				m.setNodeColor(cmodel.getLABEL());
				m.setType(cmodel.getTYPE());
				// Each flag is true only for exactly "N"; null or any other value gives false.
				m.setLowerBoundInclusive("N".equals(cmodel.getSEXCL()));
				m.setUpperBoundInclusive("N".equals(cmodel.getEEXCL()));
				boundaryValues.add(m);
			}
		}
		return boundaryValues;
	}

	/**
	 * Replaces links with one SocialNetworkLink per row, in table order.
	 */
	private void processLinks(com.ralnoro.sso.fraud.sna.link.TABLE linkTable) throws Exception {
		links = new ArrayList();
		if (linkTable != null) {

			List<SNALINK> linkList = linkTable.getSNALINK();

			for (SNALINK link : linkList) {
				SocialNetworkLink l = new SocialNetworkLink();
				l.setUid(link.getUid());
				l.setClusterId(link.getClusterId());
				l.setFromNodeId(link.getFromNodeId());
				l.setToNodeId(link.getToNodeId());
				l.setLinkStartDt(link.getLinkStartDt());
				l.setLinkEndDt(link.getLinkEndDt());
				l.setLinkColor(link.getLinkColor());
				l.setLinkLabel(link.getLinkLabel());
				// A present style is narrowed to an int; a missing style is passed on as null.
				if (link.getLinkStyle() != null) {
					l.setLinkStyle(link.getLinkStyle().intValue());
				} else {
					l.setLinkStyle(null);
				}
				// Widths are always at least 1: a null, 0 or negative width such as -2 becomes 1,
				// and a positive width is converted with Utils.toInteger.
				if (link.getLinkWidth() != null && link.getLinkWidth() > 0.0) {
					l.setLinkWidth(Utils.toInteger(link.getLinkWidth()));
				} else {
					l.setLinkWidth(1);
				}
				// The type is set only when it is non-empty, leaving SocialNetworkLink's own
				// default otherwise.
				if (link.getLinkType() != null && link.getLinkType().length() > 0) {
					l.setType(link.getLinkType());
				}
				links.add(l);
			}
		}
	}

	/**
	 * Grows the network around the given node.
	 * 
	 * @param vertical
	 * @param userid
	 * @param nodeUid
	 * @param nodeType
	 * @param nodeValue
	 * @param aeType
	 * @param aeValue
	 * @param locale
	 * @throws Exception
	 */
	public void growNetwork(String vertical, String userid, String nodeUid, String nodeType, String nodeValue,
			String aeType, String aeValue, String locale) throws Exception {

		// Cleared here and not refilled by this method, because the grow reply is never read for a
		// color model.
		colorModelTable = null;

		if (logger.isDebugEnabled()) {
			logger.debug("--------------------------------");
			logger.debug("-------- Grow Network ----------");
			logger.debug("--------------------------------");
			logger.debug("nodeUid: " + nodeUid);
			logger.debug("nodeType: " + nodeType);
			logger.debug("nodeValue: " + nodeValue);
			logger.debug("aeType: " + aeType);
			logger.debug("aeValue: " + aeValue);
		}

		try {

			// get the service
			WebServiceTemplate template = (WebServiceTemplate) SpringComponentFacade.getInstance()
					.getComponent("webServiceTemplate");

			String URI = ApplicationProperties.configuration.getSas_webservice_url() + vertical
					+ "SocialNetworkAnalysis";

			// webservices ObjectFactory
			com.ralnoro.sso.fraud.sna.ObjectFactory factory = new com.ralnoro.sso.fraud.sna.ObjectFactory();
			// input parameters
			GrowSocialNetworkNode query = factory.createGrowSocialNetworkNode();
			GrowSocialNetworkNodeParameters params = factory.createGrowSocialNetworkNodeParameters();

			// Inputs
			params.setUserid(userid);
			params.setLocale(locale);
			params.setAeId(aeValue);
			params.setAeType(aeType);
			// The node uid, not nodeValue, is sent as idvalue; nodeValue is only logged.
			params.setIdtype(nodeType);
			params.setIdvalue(nodeUid);
			query.setParameters(params);

			if (logger.isDebugEnabled()) {
				logger.debug(URI);
				logger.debug(params);
			}

			logger.debug("preparing to call ws");

			// call WS
			GrowSocialNetworkNodeResponse wsResponse = (GrowSocialNetworkNodeResponse) template
					.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback());

			logger.debug("Service was called and returned");

			// get output stream
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams streams = wsResponse
					.getGrowSocialNetworkNodeResult().getStreams();

			// get output tables
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN responseN = streams.getRespN();
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL responseL = streams.getRespL();
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG responseG = streams.getRespG();

			// Here the node and link streams are required: unlike in loadNetwork there is no null
			// check, so a reply missing either one throws NullPointerException, which the
			// RemoteException catch does not handle.
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN.Value respnValue = responseN
					.getValue();
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL.Value resplValue = responseL
					.getValue();

			processNodes(respnValue.getTABLE());
			processLinks(resplValue.getTABLE());

			// Only the group stream is optional; without it the groups from the previous load
			// remain.
			if (responseG != null) {
				GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG.Value respgValue = responseG
						.getValue();
				processGroups(respgValue.getTABLE());
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Splits the child elements of every stored detail element into METADATA elements, matched
	 * case-insensitively, and measure elements; text and other non-element children are skipped.
	 * For example, one element with children METADATA, ROW, ROW gives one metadata entry and an
	 * obs array of length 2. Before any loadDetails it returns an empty CustomMeasures; for an
	 * empty array it passes an empty obs array and sets no metadata.
	 */
	public CustomMeasures getNodeDetails() throws Exception {
		CustomMeasures results = new CustomMeasures();
		if (tabularNodeDataArray != null) {
			Element[] obs;
			if (tabularNodeDataArray.length > 0) {
				// collect data
				List measuresCollection = new ArrayList();
				List metadataCollection = new ArrayList();
				// first, populate collections
				for (int i = 0; i < tabularNodeDataArray.length; i++) {
					Element eg1 = tabularNodeDataArray[i];
					NodeList childList = eg1.getChildNodes();

					for (int j = 0; j < childList.getLength(); j++) {
						Object o = childList.item(j);
						if (o instanceof Element) {
							Element element = (Element) o;
							// getLocalName returns null for elements built without namespace
							// support, and equalsIgnoreCase(null) is false, so such elements are
							// counted as measures.
							if ("METADATA".equalsIgnoreCase(element.getLocalName())) {
								metadataCollection.add(element);
							} else {
								measuresCollection.add(element);
							}
						}
					}
				}
				// process collected data
				results.setTableMetadata(TableMetadataFactory.getTableMetadataMap(metadataCollection));
				obs = (Element[]) measuresCollection
						.toArray(new Element[(measuresCollection.size())]);
			} else {
				obs = new Element[0];
			}
			// The parsed measures are written into the CustomMeasures' own collection, which is
			// the one the caller receives.
			ProviderUtils.populateDetailData(results.getCustomMeasures(), obs);
		}
		return results;
	}

	/**
	 * Returns a new empty map when no chart elements are stored; otherwise ProviderUtils fills it
	 * from all stored chart elements.
	 */
	public Map getNodeCharts() throws Exception {
		Map chartMap = new Hashtable();

		// chartSeriesArray holds the individual GRAPHS elements collected by loadDetails
		if (chartSeriesArray != null && chartSeriesArray.length > 0) {
			ProviderUtils.nodeDetailsBundleCharts(chartMap, chartSeriesArray);
		}

		return chartMap;
	}

	/**
	 * Maps each group row onto the node-style setters of SocialNetworkGroup: groupSymbol,
	 * groupLabel and groupColor become the symbol, label and color. Null rows are skipped and the
	 * list is replaced.
	 */
	private void processGroups(com.ralnoro.sso.fraud.sna.group.TABLE groupTable) throws Exception {
		groups = new ArrayList();
		if (groupTable != null) {
			List<SNAGROUP> groupList = groupTable.getSNAGROUP();

			for (SNAGROUP group : groupList) {
				if (group == null) {
					continue;
				}

				SocialNetworkGroup g = new SocialNetworkGroup();
				g.setUid(group.getUid());
				g.setNodeUid(group.getNodeUid());
				g.setNodeSymbol(group.getGroupSymbol());
				g.setNodeLabel(group.getGroupLabel());
				g.setNodeToolTip(group.getNodeTooltip());
				// As with nodes, only the exact string "true" hides a group.
				g.setIsNodeHidden("true".equals(group.getHidden()));
				g.setNodeColor(group.getGroupColor());
				g.setBorderColor(group.getBorderColor());
				g.setBorderSize(Utils.toInteger(group.getBorderSize()));

				groups.add(g);
			}
		}
	}

	/**
	 * A list returned here keeps its contents after a later load, because the load assigns a new
	 * list to the field instead of clearing this one.
	 */
	public List getNodes() throws Exception {
		return nodes;
	}

	public List getLinks() throws Exception {
		return links;
	}

	public List getGroups() throws Exception {
		return groups;
	}
}
