/*
 * Serves network requests for one context of locale, entity id, vertical, entity type and user,
 * forwarding save, grow, load, detail, layout and plugin work to a NodeLinkProvider and shaping
 * the results into responses. The provider is stateful: growNetwork, loadNetwork and loadDetails
 * fill it, and getNodes, getLinks, getColorModel and getNodeDetails read that state back, so each
 * read has to follow its load on the same instance. Grow, load and detail requests return null
 * when no vertical was given. Client-sent node and link JSON is parsed with NodeLinkProvider's
 * static helpers.
 */
package com.ralnoro.sso.fraud.network;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;
import com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO;
import com.ralnoro.sso.fraud.network.layouts.LayoutUtil;
import com.ralnoro.sso.fraud.network.layouts.fruchterman.FRLayout;
import com.ralnoro.sso.fraud.providers.NodeLinkProvider;
import com.ralnoro.sso.fraud.tablemetadata.ColorModelBuilder;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.domain.PluginLoader;
import com.ralnoro.sso.fraud.webapp.entities.Measures;
import com.ralnoro.sso.fraud.webapp.entities.Plugin;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasuresConverter;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class NetworkLoader
{
	private final static Logger logger = Logger.getLogger(NetworkLoader.class);

	private String id;
	private String vertical;
	private String actionableEntityType;
	private String user;
	private String locale;

	private ActionableEntity ae;

	private NodeLinkProvider nodeLinkProvider;

	public NetworkLoader(String locale, String id, String vertical,
			String actionableEntityType, String user,
			NodeLinkProvider nodeLinkProvider)
	{
		this.locale = locale;
		this.id = id;
		this.vertical = vertical;
		this.actionableEntityType = actionableEntityType;
		this.user = user;

		this.nodeLinkProvider = nodeLinkProvider;

		// The entity is built once from id and type and reused by save, grow, load and the
		// saved-network check, so those calls all refer to the same entity.
		ae = new ActionableEntity();
		ae.setActionableEntityType(actionableEntityType);
		ae.setActionableEntityId(id);
	}

	//
	// Save social network action
	//
	public Map<String, String> processSaveSocialNetwork(String nodesJson,
			String linksJson, String groupsJson, String customMeasuresJson)
			throws Exception
	{

		if (logger.isDebugEnabled())
		{
			logger.debug("processing action saveSocialNetwork");
			logger.debug("id = " + id);
			logger.debug("actionableEntityType = " + actionableEntityType);
			logger.debug("nodes (JSON) = " + nodesJson);
			logger.debug("links (JSON) = " + linksJson);
			logger.debug("groups (JSON) = " + groupsJson);
			logger.debug("customMeasures (JSON) = " + customMeasuresJson);
		}

		// Any failure from the provider propagates to the caller, so the success=true map is
		// returned only when the save completes.
		nodeLinkProvider.saveNetwork(ae, nodesJson, linksJson, groupsJson,
				customMeasuresJson, user, vertical);

		// Return success response
		Map<String, String> responseMap = new HashMap<String, String>(1);
		responseMap.put("success", "true");

		return responseMap;
	}

	//
	// Grow social network action
	//
	public Map<String, Object> processGrowSocialNetwork(String nodeUid, String nodeType,String nodesJson,
			String linksJson,HttpServletRequest httpServletRequest) throws Exception
	{
		// Returning before any logging or provider call means a missing vertical yields null
		// instead of an error.
		if (vertical == null)
		{
			// social network cannot be loaded without a vertical
			return null;
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("processing action growSocialNetwork");
			logger.debug("id = " + id);
			logger.debug("actionableEntityType = " + actionableEntityType);
			logger.debug("nodeUid = " + nodeUid);
			logger.debug("nodeType = " + nodeType);
			logger.debug("nodes (JSON) = " + nodesJson);
			logger.debug("links (JSON) = " + linksJson);
		}

		List<SocialNetworkNode> nodeList = NodeLinkProvider.deserializeNodes(nodesJson);

		List<SocialNetworkLink> linkList = NodeLinkProvider.deserializeLinks(linksJson);

		// growNetwork must run before getNodes and getLinks, which return only what this grow
		// added.
		nodeLinkProvider.growNetwork(vertical, user, ae, locale, nodeUid,nodeType,  httpServletRequest, nodeList, linkList);

		List<SocialNetworkNode> additionalNodes = nodeLinkProvider.getNodes();
		List<SocialNetworkLink> additionalLinks = nodeLinkProvider.getLinks();

		// Merge the received network with the results of the grow
		HashMap<String, SocialNetworkNode> nodesMap = new HashMap<String, SocialNetworkNode>();
		HashMap<String, SocialNetworkLink> linksMap = new HashMap<String, SocialNetworkLink>();

		// Merging keys on uid and loads the received items first, so on a duplicate the client's
		// copy wins. For example, received n1,n2 plus grown n2,n3 gives nodeList n1,n2,n3 with the
		// client's n2. nodeList and linkList are extended in place, and the maps serve only to
		// detect duplicates.
		for (SocialNetworkNode node : nodeList)
		{
			nodesMap.put(node.getUid(), node);
		}
		for (SocialNetworkLink link : linkList)
		{
			linksMap.put(link.getUid(), link);
		}

		for (SocialNetworkNode uncheckedNode : additionalNodes)
		{
			String uid = uncheckedNode.getUid();
			if (!nodesMap.containsKey(uid))
			{
				nodesMap.put(uid, uncheckedNode);
				nodeList.add(uncheckedNode);
			}
		}

		for (SocialNetworkLink uncheckedLink : additionalLinks)
		{
			String uid = uncheckedLink.getUid();
			if (!linksMap.containsKey(uid))
			{
				linksMap.put(uid, uncheckedLink);
				linkList.add(uncheckedLink);
			}
		}

		// Perform Layout
		LayoutUtil.runLayout(nodeList, linkList, FRLayout.class
				.getSimpleName(), true, 400, vertical);

		//Create Json
		Map<String, Object> jsonResponseMap = nodeLinkProvider
				.createJsonResponseMap(vertical, locale, additionalNodes);

		// the source is not returned for this call
		jsonResponseMap.remove("source");

		return jsonResponseMap;
	}

	//
	// Returns true if saved network exists
	//
	public boolean savedNetworkExists() throws Exception
	{
		return nodeLinkProvider.savedNetworkExists(ae);
	}

	//
	// Returns map containing links, nodes and facets for the get request
	//
	public Map<String, Object> processGetSocialNetworkAndFacets(
			String preferredLayout, HttpServletRequest httpServletRequest,
			Plugin[] networkPlugins, boolean mvaLicensed, boolean saveEnabled) throws Exception
	{
		if (vertical == null)
		{
			return null;
		}

		boolean isSaveNetworkAllowed = mvaLicensed;

		// When licensed but the id or type is missing, the flag is turned off and a debug line is
		// logged.
		if (isSaveNetworkAllowed
				&& (id == null || actionableEntityType == null))
		{
			logger
					.debug("Missing parameters for actionable entity id, actionable entity type, or both.  Setting 'isSaveNetworkAllowed' to false.");

			isSaveNetworkAllowed = false;
		}

		// loadNetwork must precede createJsonResponseMap and getColorModel, which read the network
		// it loaded.
		nodeLinkProvider.loadNetwork(vertical, user, ae, locale,
				preferredLayout, httpServletRequest);

		// Set network data and specific actionable entity metadata for the
		// request
		Map<String, Object> jsonResponseMap = nodeLinkProvider
				.createJsonResponseMap(vertical, locale);
		jsonResponseMap.put("isSaveNetworkAllowed", isSaveNetworkAllowed);
		jsonResponseMap.put("colorModel", nodeLinkProvider.getColorModel());
		jsonResponseMap.put("isSaveNetworkAllowed", mvaLicensed && saveEnabled);
		jsonResponseMap.put("plugins", networkPlugins);

		return jsonResponseMap;

	}

	//
	// Returns map containing details for non pov node
	//
	//
	public Measures processGetNodeDetails(HttpServletRequest httpServletRequest, String nodeUid, String nodeType, String nodeRole, String clusterLabel, TableMetadataDAO tableMetadataDAO, MeasuresConverter measuresConverter) throws Exception
	{
		ColorModelBuilder colorModelBuilder = new ColorModelBuilder();

		if (vertical == null)
		{
			return null;
		}

		// loadDetails fills the provider state read next by getNodeDetails, and getColorModel is
		// read after it.
		nodeLinkProvider.loadDetails(vertical, user, nodeUid, nodeType, nodeRole, locale, httpServletRequest);

		CustomMeasures results = nodeLinkProvider.getNodeDetails();
		// Two color models are built: a global one from the provider's color model and a per-table
		// one from the vertical's table metadata.
		Map<String, List<ColorModel>> globalColumnColorModelMap = colorModelBuilder.buildGlobalColorModelMap(nodeLinkProvider.getColorModel());
		Map<String, List<ColorModel>> colorModelMap = null;

		List<TableMetadataEntity> tmList = tableMetadataDAO.findTableMetadataForAnalyticDomain(vertical);
		Map<String, TableMetadata> tmMap = MeasuresConverter.buildTableMetadataMap(tmList, locale);
		colorModelMap = colorModelBuilder.buildColorModelMap(tmList);

		//update tableMetadata in CustomMeasures
		for(String key: tmMap.keySet()){
			TableMetadata tm = tmMap.get(key);
			results.getTableMetadata().put(key,tm );
		}
		Measures convertedMeasures = measuresConverter.convertMultipleTables(results,
				globalColumnColorModelMap,colorModelMap, LocaleUtil.getLocaleFromString(locale));
		// Charts are fetched separately for the node and cluster label and attached to the
		// converted measures.
		convertedMeasures.setCharts(nodeLinkProvider.getNodeCharts(nodeUid,  clusterLabel, locale));
		return convertedMeasures;
	}

	//
	// Returns a list of socialnetworknodes with updated x,y coordinates based
	// on the layout algorithm used.
	//
	public List<SocialNetworkNode> processLayoutNetwork(String nodesJson,
			String linksJson, String layoutAlgorithm, String iterationsString, Boolean pinNodes) throws Exception
	{
		// The value stays -1 when no iteration count is sent. Otherwise it is parsed, so "10"
		// becomes 10 and a non-numeric value such as "abc" throws NumberFormatException.
		Integer iterations = -1;

		if (iterationsString != null)
		{
			iterations = Integer.parseInt(iterationsString);
		}

		if (logger.isDebugEnabled())
		{
			logger.debug("processing action layoutNetwork");
			logger.debug("nodes (JSON) = " + nodesJson);
			logger.debug("links (JSON) = " + linksJson);
			logger.debug("layoutAlgorithm = " + layoutAlgorithm);
			logger.debug("iterations = " + iterations);
		}

		List<SocialNetworkNode> nodeList = NodeLinkProvider
				.deserializeNodes(nodesJson);

		List<SocialNetworkLink> linkList = NodeLinkProvider
				.deserializeLinks(linksJson);

		List<SocialNetworkNode> results = null;

		try
		{
			// Perform layout
			boolean layoutSkipped = NodeLinkProvider.layoutNetwork(nodeList,
					linkList, layoutAlgorithm, pinNodes, iterations, vertical);
			// A skipped layout returns null, and otherwise the same deserialized node list is
			// returned after the layout call.
			if (layoutSkipped)
			{
				results = null; // layout was skipped, no coordinates are returned
			}
			else
			{
				results = nodeList;
			}
		}
		catch (Exception e)
		{
			// The error is logged and rethrown unchanged, so callers still see the original
			// exception.
			logger.error(e);
			throw e;
		}

		return results;
	}

	//
	// Returns a list of plugins
	//
	public Plugin[] getNetworkPlugins()
	{
		PluginLoader loader = new PluginLoader();
		// Starting with an empty array means that a missing or unreadable file still reaches the
		// matching step below with no plugins.
		Plugin[] plugins = new Plugin[0];
		try
		{
			ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
			InputStream inputStream = appContext.getResourceAsStream("/plugins.json");
			// getResourceAsStream returns null for a missing resource, and turning that into
			// FileNotFoundException routes it to the warning branch.
			if (inputStream == null)
			{
				throw new FileNotFoundException("/plugins.json");
			}
			StringWriter writer = new StringWriter();
			IOUtils.copy(inputStream, writer);
			plugins = loader.getPlugins(writer.toString());
		}
		catch (FileNotFoundException e)
		{
			logger.warn("plugins.json not loaded");

		}
		catch (IOException e)
		{
			logger.error(e,e);

		}
		// Matching always runs, even after a load failure, and its result is what the caller
		// receives.
		return loader.getMatchedPlugins(vertical, null, user, "network", false, true, plugins, "plugin");
	}
}
