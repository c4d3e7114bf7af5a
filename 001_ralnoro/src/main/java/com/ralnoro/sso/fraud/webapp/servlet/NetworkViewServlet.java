/*
 * Serves the social-network view over HTTP. doGet reads the action from the base servlet and
 * dispatches to one handler per action, and doPost runs the same dispatch. Handlers read request
 * parameters, hand loading, saving, growing, layout and bisection checks to NodeLinkProvider, and
 * print a JSON body; the map action instead redirects to a tile URL. The plugin array is loaded
 * once per class from /plugins.json, shared by all requests, and filtered per user, view and
 * device by getNetworkPlugins. Any exception from a handler is logged and turned into a 500
 * status.
 */
package com.ralnoro.sso.fraud.webapp.servlet;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.hib.ContextPreferenceEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;
import com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO;
import com.ralnoro.sso.fraud.network.layouts.LayoutUtil;
import com.ralnoro.sso.fraud.network.layouts.fruchterman.FRLayout;
import com.ralnoro.sso.fraud.providers.NodeLinkProvider;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.domain.PluginLoader;
import com.ralnoro.sso.fraud.webapp.entities.Measures;
import com.ralnoro.sso.fraud.webapp.entities.Plugin;
import com.ralnoro.sso.fraud.webapp.servlet.util.HtmlEscapingGson;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasuresConverter;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.URISyntaxException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;

public class NetworkViewServlet extends BaseServlet{

	/**
	 * Serialization ID
	 */
	private static final long serialVersionUID = 4106804418213003295L;
	
	/**
	 * Log4j Logger
	 */
	private static final Logger logger = Logger.getLogger(NetworkViewServlet.class);

	//Load Class one time and use everywhere
	private static PluginLoader loader = new PluginLoader();

	
	//Load Plugin JSON one time and run rule on it.
	private static Plugin[] plugins;
	/**
	 * Runs once, when the class is initialised, and relies on ApplicationProperties already
	 * holding the servlet context. If either caught exception occurs, plugins stays null and the
	 * class still loads, so later filtering calls receive a null plugin array.
	 */
	static
	{
		try
		{
			ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
			InputStream inputStream = appContext.getResourceAsStream("/plugins.json");
			plugins = loader.getPlugins(loader.loadPluginFileContents(inputStream));

		}
		catch(FileNotFoundException fe)
		{
			logger.warn("plugins.json not loaded");
		}
		catch(URISyntaxException e)
		{
			logger.error(e,e);
		} 
	}
	
	/**
	 * Returns the plugins for the given vertical, user and view. The user agent decides the mobile
	 * flag, and onlyHidden is passed through unchanged: the network response passes true and node
	 * details passes false.
	 */
	private Plugin[] getNetworkPlugins(HttpServletRequest request, String user, String view, String vertical, boolean onlyHidden)
	{
		Plugin[] results = null;

		//Filter Results for Mobile Device
		String userAgent = request.getHeader("User-Agent");


		// Case-insensitive substring test: "Mozilla/5.0 (iPad; ...)" lowercases to contain "ipad"
		// and takes the mobile branch. A missing header takes the desktop branch.
		if (  userAgent != null && userAgent.toLowerCase().contains("ipad") )
		{
			//Filter plugins based on mobile role
			results =
					loader.getMatchedPlugins(vertical, null, user, view, true,onlyHidden, plugins);
		}
		else
		{
			//Filter plugins based on role
			results =
					loader.getMatchedPlugins(vertical, null, user, view, false, onlyHidden, plugins);
		}
		return results;
	}
	
	
		
	/**
	 * Loads the network around the entity named by id and actionableEntityType. It then adds
	 * bisection, save permission and plugin entries to the provider's response map.
	 */
	private void processGetSocialNetworkAndFacets(HttpServletRequest request,
			HttpServletResponse response)  throws Exception {
		String id = request.getParameter("id");
		
		ActionableEntity ae = new ActionableEntity();
		ae.setActionableEntityType(request.getParameter("actionableEntityType"));
		ae.setActionableEntityId(id);
		//Store the selected analytic context in session
		request.getSession().setAttribute("SELECTED_ANALYTIC_CONTEXT",request.getParameter("vertical"));
		// loadNetwork and the save check use this request parameter, while the response map and
		// the plugins use getVertical() from the base servlet.
		String vertical = request.getParameter("vertical");
		
		
		String preferredSource = request.getParameter("preferredSource");
		NodeLinkProvider provider = new NodeLinkProvider();
		provider.loadNetwork(vertical, getPrincipal().getId(), ae, getPreferredLocale(), preferredSource, request);
		Map<String, Object> jsonResponseMap = provider.createJsonResponseMap(getVertical(), getPreferredLocale());
		boolean isBisectedResult = provider.checkForBisectedNetwork();
		
		
		jsonResponseMap.put("isBisected", isBisectedResult);
		// Save is allowed only when both the licence check and the per-vertical save setting are
		// true.
		jsonResponseMap.put("isSaveNetworkAllowed", ApplicationProperties.getInstance().isMvaLicensed() && ApplicationProperties.getInstance().isSaveEnabled(vertical));
		jsonResponseMap.put("plugins", getNetworkPlugins(request,  getPrincipal().getId(), "network", getVertical(), true));
		
		//register an adapter to render dates using en-US locale
		Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new EnUSDateSerializer()).create();
		
		// Serialized with a plain Gson carrying the date adapter, not HtmlEscapingGson. isBisected
		// goes out as a JSON boolean here.
		String json = gson.toJson(jsonResponseMap);
		response.getWriter().print(json);
	}
	
	
	/**
	 * Renders dates using the en-US locale, independent of the user's locale.
	 */
	private final static class EnUSDateSerializer implements JsonSerializer<Date> {
		/**
		 * A new DateFormat is built on every call, so no formatter instance is shared between
		 * calls; DateFormat instances are not thread-safe.
		 */
		public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
			DateFormat enUsFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM
					, DateFormat.MEDIUM
					, Locale.US);
			String dateFormatAsString =  enUsFormat.format(src);
			return new JsonPrimitive(dateFormatAsString);
		}
	}
	


	
	


	/**
	 * Persists the client's current nodes, links, groups and custom measures for the entity,
	 * passed on as raw JSON strings, under getVertical() and the principal's id. The success body
	 * is written only after saveNetwork returns; a thrown exception reaches doGet, which sets a
	 * 500 status instead.
	 */
	private void processSaveSocialNetwork(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String id = request.getParameter("id");
		String vertical = getVertical();
		ActionableEntity ae = new ActionableEntity();
		ae.setActionableEntityType(request.getParameter("actionableEntityType"));
		ae.setActionableEntityId(id);
		String nodesJson = request.getParameter("nodes");
		String linksJson = request.getParameter("links");
		String groupsJson = request.getParameter("groups");
		String customMeasuresJson = request.getParameter("customMeasures");
		// The guard skips building the concatenated strings, which can hold large JSON payloads,
		// when debug logging is off.
		if ( logger.isDebugEnabled() )
		{
			logger.debug("processing action saveSocialNetwork");
			logger.debug("id = " + id);
			logger.debug("actionableEntityType = " + request.getParameter("actionableEntityType"));
			logger.debug("nodes (JSON) = " + nodesJson);
			logger.debug("links (JSON) = " + linksJson);
			logger.debug("groups (JSON) = " + groupsJson);
			logger.debug("customMeasures (JSON) = " + customMeasuresJson);
		}
		NodeLinkProvider provider = new NodeLinkProvider();
		provider.saveNetwork(ae, nodesJson, linksJson, groupsJson, customMeasuresJson, getPrincipal().getId(), vertical);
		Map<String, String> responseMap = new HashMap<String, String>(1);
		responseMap.put("success", "true");
		String jsonResponse = new HtmlEscapingGson().toJson(responseMap);
		response.getWriter().print(jsonResponse);
	}

	private void processLayoutNetwork(HttpServletRequest request,
			HttpServletResponse response)  throws Exception {
		
		String nodesJson = request.getParameter("nodes");
		String linksJson = request.getParameter("links");
		String layoutAlgorithm = request.getParameter("layoutAlgorithm");
		String iterationsString = request.getParameter("iterations");
		
		// -1 marks an absent iterations parameter. A non-numeric value throws
		// NumberFormatException, which doGet turns into a 500.
		Integer iterations = -1;
		if ( iterationsString != null)
			iterations = Integer.parseInt(iterationsString);
		
		if ( logger.isDebugEnabled() )
		{
			logger.debug("processing action layoutNetwork");
			logger.debug("nodes (JSON) = " + nodesJson);
			logger.debug("links (JSON) = " + linksJson);
			logger.debug("layoutAlgorithm = " + layoutAlgorithm);
			logger.debug("iterations = " + iterations);
		}
		List<SocialNetworkNode> nodeList = NodeLinkProvider.deserializeNodes(nodesJson);
		List<SocialNetworkLink> linkList = NodeLinkProvider.deserializeLinks(linksJson);
		List<SocialNetworkNode> results = null;
		try
		{
			// A true result from layoutNetwork makes the response the JSON literal null. False
			// returns the same node list that was passed to layoutNetwork.
			if ( NodeLinkProvider.layoutNetwork(nodeList, linkList, layoutAlgorithm, iterations) )
				results = null;
			else
				results = nodeList;
			
		}
		catch (Exception e)
		{
			// Logged here and rethrown, so doGet logs it a second time and sets the 500 status.
			logger.error(e);
			throw e;
		}
		
		// Gson writes the literal null when results is null.
		String jsonResponse = new Gson().toJson(results);
		response.getWriter().print(jsonResponse);
	}

	private void processDeleteFromNetwork(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String nodesJson = request.getParameter("nodes");
		String linksJson = request.getParameter("links");
		if ( logger.isDebugEnabled() )
		{
			logger.debug("processing action deleteFromNetwork");
			logger.debug("nodes (JSON) = " + nodesJson);
			logger.debug("links (JSON) = " + linksJson);
		}
		// The nodes and links sent by the client go straight to the bisection check as JSON
		// strings.
		boolean deletionWouldBisect = NodeLinkProvider.checkForBisectedNetwork(nodesJson, linksJson);
		Map<String, String> responseMap = new HashMap<String, String>(1);
		// The flag is sent as the string "true" or "false", not as a JSON boolean.
		responseMap.put("isBisected", Boolean.toString(deletionWouldBisect));
		String jsonResponse = new HtmlEscapingGson().toJson(responseMap);
		response.getWriter().print(jsonResponse);
	}

	/**
	 * Expands the network from one node (nodeUid, nodeType) and merges the provider's new nodes
	 * and links into the client's lists without duplicates. It then lays out the merged graph with
	 * FRLayout and returns it with a bisection flag.
	 */
	private void processGrowSocialNetwork(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String id = request.getParameter("id");
		ActionableEntity ae = new ActionableEntity();
		ae.setActionableEntityType(request.getParameter("actionableEntityType"));
		ae.setActionableEntityId(id);
		String nodeUid = request.getParameter("nodeUid");
		String nodeType = request.getParameter("nodeType");
		String nodesJson = request.getParameter("nodes");
		String linksJson = request.getParameter("links");
		if ( logger.isDebugEnabled() )
		{
			logger.debug("processing action growSocialNetwork");
			logger.debug("id = " + id);
			logger.debug("actionableEntityType = " + request.getParameter("actionableEntityType"));
			logger.debug("nodeUid = " + nodeUid);
			logger.debug("nodeType = " + nodeType);
			logger.debug("nodes (JSON) = " + nodesJson);
			logger.debug("links (JSON) = " + linksJson);
		}
		List<SocialNetworkNode> nodeList = NodeLinkProvider.deserializeNodes(nodesJson); //original, existing nodes in the network
		List<SocialNetworkLink> linkList = NodeLinkProvider.deserializeLinks(linksJson); //original, existing links in the network
		NodeLinkProvider provider = new NodeLinkProvider();
		provider.growNetwork(getVertical(), getPrincipal().getId(), ae, getPreferredLocale(), nodeUid, nodeType, request, nodeList, linkList);
		
		List<SocialNetworkNode> additionalNodes = provider.getNodes();
		List<SocialNetworkLink> additionalLinks = provider.getLinks(); 
		
		//prevent duplicates in nodes
		for ( SocialNetworkNode node: additionalNodes )
		{
			// Each new node is checked against nodeList, which grows as nodes are added, so
			// repeats inside additionalNodes are also dropped. For example, new uids A, B, A
			// against existing [B] add only one A. The scan is quadratic in list size.
			boolean duplicate = false;
			for ( SocialNetworkNode otherNode : nodeList )
			{
				if ( otherNode.getUid().equals(node.getUid()) )
				{
					duplicate = true;
					break;
				}
			}
			if ( ! duplicate ) nodeList.add(node);
		}
		
		//prevent duplicates in links
		for ( SocialNetworkLink link: additionalLinks )
		{
			boolean duplicate = false;
			for ( SocialNetworkLink otherLink : linkList )
			{
				// Links are compared by UID; links without a UID are never treated as duplicates.
				if ( otherLink.getUid() != null && otherLink.getUid().equals(link.getUid()) )
				{
					duplicate = true;
					break;
				}
			}
			
			// As with nodes, linkList grows inside the loop, so a UID repeated among the new links
			// is added only once.
			if ( ! duplicate ) linkList.add(link);
		}			
		
		// Runs the layout over the merged lists, naming the algorithm by FRLayout's simple class
		// name. The response below is built from nodeList after this call.
		LayoutUtil.runLayout(nodeList, linkList, FRLayout.class.getSimpleName(), true, 400);
		
		
		Map<String, Object> jsonResponseMap = provider.createJsonResponseMap(getVertical(), getPreferredLocale(), nodeList );
		
		// Any "source" entry is dropped from the grow response.
		jsonResponseMap.remove("source");
		// Bisection is judged from the client's original JSON plus the provider's additional nodes
		// and links, not from the merged lists. The result goes out as a string.
		boolean isBisected = NodeLinkProvider.checkForBisectedNetwork(nodesJson, linksJson, provider.getNodes(), provider.getLinks());			
		jsonResponseMap.put("isBisected", Boolean.toString(isBisected));
		String json = new Gson().toJson(jsonResponseMap);
		response.getWriter().print(json);
	}

	/**
	 * Redirects to a map tile URL. The template comes from the leaflet_server preference, or the
	 * built-in default, and {x}, {y}, {z} and {c} are replaced in it.
	 */
	private void processMapImageRequest(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String z = request.getParameter("z");
		String x = request.getParameter("x");
		String y = request.getParameter("y");
		
		ContextPreferenceEntity entity = ApplicationProperties.getInstance().getEntityFromDatabase("leaflet_server");
		String url;
		if(entity!=null){
			url = entity.getPropertyValue();
		}else {
			//Default map tile server
			url = "http://maptiles.example/mq_lite/{z}/{x}/{y}.png/{c}";
		}
		
		// Parsing happens here, before the replacements, so a missing or non-numeric x, y or z
		// fails with NumberFormatException and a 500 rather than a redirect.
		int c = getOSMCheckSum(x,y,z);
		
		url = url.replace("{x}", x).replace("{y}", y).replace("{z}", z).replace("{c}", String.valueOf(c));
		
		response.sendRedirect(url);
	}
	
	private int getOSMCheckSum(String xs, String ys, String zs) throws Exception{
		int x = Integer.parseInt(xs);
		int y= Integer.parseInt(ys);
		int z = Integer.parseInt(zs);
		
		// Multiplication binds before %, so this is ((x+y+1960)*z) % 32. For x=1, y=2, z=3: 1963*3
		// = 5889, and 5889 % 32 = 1. Non-negative inputs give 0 to 31, while a negative product
		// gives a negative remainder.
		return (x + y + 1960)*z%32;
	}
	
	/**
	 * Builds the detail data for one node. It loads measures through the provider, overlays the
	 * vertical's table metadata, converts the result with both colour-model maps in the user's
	 * locale, then attaches charts and plugins.
	 */
	private void processGetNodeDetails(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		TableMetadataDAO tableMetadataDAO = (TableMetadataDAO)SpringComponentFacade.getInstance().getComponent("tableMetadataDAOImpl");		
		String vertical = getVertical();
		String locale = getPreferredLocale();
		
		String id = request.getParameter("nodeUid");
		String type = request.getParameter("nodeType");
		String value = request.getParameter("nodeValue");
		
		NodeLinkProvider provider = new NodeLinkProvider();
		provider.loadDetails(vertical, getPrincipal().getId(), id, type, value, locale, request);
		CustomMeasures results = provider.getNodeDetails();
		
		Map<String, List<ColorModel>> globalColumnColorModelMap = buildGlobalColorModelMap(provider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;
		List<TableMetadataEntity> tmList = tableMetadataDAO.findTableMetadataForAnalyticDomain(vertical);
		Map<String, TableMetadata> tmMap = MeasuresConverter.buildTableMetadataMap(tmList, locale);
		colorModelMap = buildColorModelMap(tmList);
		
		// Metadata from the analytic domain replaces any entry in the results with the same key.
		for(String key: tmMap.keySet()){
			TableMetadata tm = tmMap.get(key);
			results.getTableMetadata().put(key, tm);
		}
		
		MeasuresConverter converter = new MeasuresConverter();
		Measures convertedMeasures = converter.convertMultipleTables(results, globalColumnColorModelMap, colorModelMap, (LocaleUtil.getLocaleFromString(locale)));
		
		convertedMeasures.setCharts(provider.getNodeCharts(id));
		
		//Add any Plugins that the user has role to see, but take into account mobile role for ipad.
		convertedMeasures.setPlugins(getNetworkPlugins(request,  getPrincipal().getId(), "network", getVertical(), false));
		
		// Written with HtmlEscapingGson. Plugins here use onlyHidden false, unlike the network
		// response.
		response.getWriter().write(new HtmlEscapingGson().toJson(convertedMeasures));
	}
	
	
		
	/**
	 * POST runs the base POST handling and then doGet, which also runs the base GET handling, so
	 * both methods share one dispatch.
	 */
	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) {
		super.doPost(request, response);
		doGet( request, response );
	}
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) {
		super.doGet(request, response);
		// An unknown or missing action matches no branch and leaves the response body empty.
		String action = getAction();
		try {
		if ( "getSocialNetworkAndFacets".equals(action) ) 
			processGetSocialNetworkAndFacets( request, response );
		else if ( "saveSocialNetwork".equals(action) ) 
			processSaveSocialNetwork( request, response );
		else if ( "growSocialNetwork".equals(action) ) 
			processGrowSocialNetwork(request, response);
		else if ( "deleteFromNetwork".equals(action) ) 
			processDeleteFromNetwork(request, response);
		else if ( "layoutNetwork".equals(action) ) 
			processLayoutNetwork(request, response);
		else if ( "nodedetails".equals(action) ) 
			processGetNodeDetails(request, response);
		else if ( "map".equals(action)) {
			processMapImageRequest(request, response);
			
		}
		}
		catch(Exception e){
			logger.error(e, e);
			// Only the status is set; no error body is written here.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}
	
}
