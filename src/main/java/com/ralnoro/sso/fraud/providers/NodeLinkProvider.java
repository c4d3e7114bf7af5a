/*
 * Loads a social network of nodes, links and groups for an actionable entity, serves it as a
 * JSON-ready map, and saves edited networks from JSON strings. loadNetwork picks one of two
 * adapters: a database-backed adapter when saved clusters exist, or a request-driven web service
 * adapter otherwise. It copies the adapter's nodes, links and groups into instance fields,
 * rewrites each node's evolutions into string maps (evolutions2), and loads custom measures.
 * getColorModel, getNodeDetails and getNodeCharts delegate to the adapter field, so loadNetwork or
 * the request-taking loadDetails must run first. saveNetwork reverses the evolutions conversion,
 * parses a columns/values measures table and hands typed lists to the network DAO.
 */
package com.ralnoro.sso.fraud.providers;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.PersistedSocialNetworkAdapter;
import com.ralnoro.sso.fraud.SocialNetworkAdapter;
import com.ralnoro.sso.fraud.WebServiceSocialNetworkAdapter;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureItemEntity;
import com.ralnoro.sso.fraud.beans.hib.CustomMeasureItemSavedEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkGroup;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.beans.hib.TableMetadataEntity;
import com.ralnoro.sso.fraud.hib.dao.BaseDAO;
import com.ralnoro.sso.fraud.hib.dao.NetworkDAO;
import com.ralnoro.sso.fraud.hib.dao.TableMetadataDAO;
import com.ralnoro.sso.fraud.network.layouts.BasicLink;
import com.ralnoro.sso.fraud.network.layouts.BasicLinkImpl;
import com.ralnoro.sso.fraud.network.layouts.BasicNode;
import com.ralnoro.sso.fraud.network.layouts.BasicNodeImpl;
import com.ralnoro.sso.fraud.network.layouts.LayoutUtil;
import com.ralnoro.sso.fraud.tablemetadata.TableMetadata;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasuresConverter;
import com.ralnoro.sso.fraud.webapp.servlet.util.NetworkMeasuresConverter;
import com.ralnoro.sso.fraud.webapp.servlet.util.SaveNetworkUtil;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;
import com.ralnoro.sso.util.GenericComparator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

/**
 * Holds per-request state in its fields, so one instance serves one network load at a time; the
 * fields are replaced as a whole by loadNetwork and growNetwork, and reset to empty lists by
 * saveNetwork.
 */
public class NodeLinkProvider extends SNAProvider {
	/**
	 * Set only by loadNetwork and the request-taking loadDetails; growNetwork uses its own local
	 * adapter and leaves this field unchanged.
	 */
	private SocialNetworkAdapter adapter = null;
	private static final org.apache.log4j.Logger logger = Logger.getLogger(NodeLinkProvider.class);
	/**
	 * internal flag for when network data comes from the stored process (first-time)
	 */
	public static final String NETWORK_SOURCE_STOREDPROCESS = "NETWORK_SOURCE_STOREDPROCESS";
	/**
	 * internal flag for when network data comes from the database (previously saved)
	 */
	public static final String NETWORK_SOURCE_DATABASE = "NETWORK_SOURCE_DATABASE";	

	private NetworkDAO networkDAO = null;
	private TableMetadataDAO tableMetadataDAO = null;

	private BaseDAO baseDAO = null;
	private String source = null;

	
	/**
	 * Raw lists of SocialNetworkNode objects from the adapter; addEvolutions2ToNodes and
	 * loadCustomMeasures cast every element to that type.
	 */
	private List nodes = new ArrayList();
	private List links = new ArrayList();
	private List groups = new ArrayList();
	/**
	 * One entity per object id, sorted by object id; read by createJsonResponseMap when it builds
	 * the measures table.
	 */
	private List<CustomMeasureEntity> customMeasures = new ArrayList();
	
	/**
	 * When true, saveNetwork skips the license check and the per-vertical save switch.
	 */
	private final boolean inUnitTest;
	
	public NodeLinkProvider() {
		super(false);
		// Both DAOs come from the Spring facade; baseDAO stays null here, which makes
		// createJsonResponseMap build the table metadata map.
		networkDAO = (NetworkDAO)SpringComponentFacade.getInstance().getComponent("networkDAOImpl");
		tableMetadataDAO = (TableMetadataDAO)SpringComponentFacade.getInstance().getComponent("tableMetadataDAOImpl");
		inUnitTest = false;
	}

	/**
	 * DAOs are passed in directly; a non-null baseDAO makes createJsonResponseMap pass a null
	 * metadata map to the measures converter.
	 */
	public NodeLinkProvider(NetworkDAO networkDAO, TableMetadataDAO tableMetadataDAO, BaseDAO baseDAO) {
		super("unittest");
		this.networkDAO = networkDAO;
		this.tableMetadataDAO = tableMetadataDAO;
		this.baseDAO = baseDAO;
		inUnitTest = true;
	}

	/**
	 * load the details for given node using locale to get facet and variable labels
	 */
	public void loadDetails(String vertical, String userid, String nodeUid, String nodeType, String nodeValue, String locale) throws Exception {
		throw new Exception("method not implemented");
	}

	/**
	 * load the details for given node using locale to get facet and variable labels
	 */
	public void loadDetails(String vertical, String userid, String nodeUid, String nodeType, String nodeValue, String locale, HttpServletRequest request) throws Exception {	
		// Replaces the adapter field, so later getNodeDetails and getNodeCharts calls read this
		// detail load.
		adapter = new WebServiceSocialNetworkAdapter(request);
		((WebServiceSocialNetworkAdapter)adapter).loadDetails(vertical, userid, nodeUid, nodeType, nodeValue, locale);
	}


    /* (non-Javadoc)
     * @see com.ralnoro.sso.fraud.providers.SNAProvider#loadDetails(java.lang.String[][])
     */
    public void loadDetails(String[][] requests) throws Exception {
        throw new Exception("method not implemented");
    }	
	
	/**
	 * load the network using preferred source from stored proc or database (if previously saved)
	 */
	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale, String preferredSource, HttpServletRequest request) throws Exception {
		loadNetwork(vertical,userid,ae,locale,preferredSource,request,false);
	}

	/**
	 * check if any existing network has already been saved for custom annotations (color,symbol,lat,long)
	 */	
	public boolean savedNetworkExists(ActionableEntity ae) throws Exception {
		// Ids and types are upper-cased before the lookup, and a null id or type is passed through
		// as null; any cluster row counts as a saved network.
		List clusterResults = networkDAO.loadClusters(ae.getActionableEntityId()!=null? ae.getActionableEntityId().toUpperCase(): null,ae.getActionableEntityType()!=null?ae.getActionableEntityType().toUpperCase(): null);
		return (clusterResults.size() > 0);
	}
	
	/**
	 * load the network using preferred source from stored proc or database (if previously saved)
	 */
	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale, String preferredSource, HttpServletRequest request, boolean forceLoadDeclaredCustomMeasures) throws Exception {
		// Example: preferredSource null with saved clusters gives the persisted adapter;
		// preferredSource NETWORK_SOURCE_STOREDPROCESS always gives the web service adapter,
		// because the cluster lookup is skipped.
		boolean loadFromDB = false;
		//default to the database unless the stored process is explicitly preferred
		if (preferredSource == null || (preferredSource != null && !preferredSource.equals(NETWORK_SOURCE_STOREDPROCESS))) preferredSource = NodeLinkProvider.NETWORK_SOURCE_DATABASE;
		if (preferredSource.equals(NETWORK_SOURCE_DATABASE)){
			// Same upper-cased cluster lookup as savedNetworkExists.
			List clusterResults = networkDAO.loadClusters(ae.getActionableEntityId()!=null? ae.getActionableEntityId().toUpperCase(): null,ae.getActionableEntityType()!=null?ae.getActionableEntityType().toUpperCase(): null);
			if (clusterResults.size() > 0) loadFromDB = true;
		}
		//null out previous adapter (if any)
		adapter = null;
		
		//pick stored process or database adapter
		if (loadFromDB) {
			adapter  = new PersistedSocialNetworkAdapter (networkDAO);
			// source tells createJsonResponseMap and the measures branch below which adapter
			// produced the data.
			source = NETWORK_SOURCE_DATABASE;
		} else {
			adapter  = new WebServiceSocialNetworkAdapter (request);
			source = NETWORK_SOURCE_STOREDPROCESS;
		}
		//get network from adapter
		adapter.loadNetwork(vertical,userid,ae,locale);
		// The adapter's own lists are kept, not copies, so later changes to these lists also reach
		// any list the adapter still holds.
		nodes = adapter.getNodes();
		links = adapter.getLinks();
		groups = adapter.getGroups();
		
		//add evolutions2 and load custom measures (specified by configuration)
		addEvolutions2ToNodes();
		// Freshly computed networks, or callers forcing it, query declared measures by uid; saved
		// networks read the measure values stored with them.
		if (source.equals(NETWORK_SOURCE_STOREDPROCESS) || forceLoadDeclaredCustomMeasures) {
			loadCustomMeasures(vertical);
		} else if (source.equals(NETWORK_SOURCE_DATABASE)) {
			loadCustomMeasuresForSavedNetwork();
		}
		
	}
		
	/**
	 * save network to database with customizations (latitude,longitude,symbol,color) and custom measures data
	 */	
	private void saveNetwork(ActionableEntity ae,
			List<SocialNetworkNode> snaNodeObjList,
			List<SocialNetworkLink> snaLinkObjList,
			List<SocialNetworkGroup> snaGroupObjList,
			List<CustomMeasureItemSavedEntity> customMeasures, 
			String userId, String vertical) throws Exception {

		// Null lists become empty lists, so the DAO always receives four non-null lists.
		if (snaNodeObjList == null) snaNodeObjList = Collections.EMPTY_LIST;
		if (snaLinkObjList == null) snaLinkObjList = Collections.EMPTY_LIST;
		if (snaGroupObjList == null) snaGroupObjList = Collections.EMPTY_LIST;
		if (customMeasures == null) customMeasures = Collections.EMPTY_LIST;
		
		networkDAO.saveNetwork(ae, snaNodeObjList, snaLinkObjList, snaGroupObjList, customMeasures, userId);
		
	}	
	
	/**
	 * save network to database with customizations (latitude,longitude,symbol,color) and custom measures data
	 * 
	 * convert parameters from json String to Collections and call typed signature saveNetwork(...)
	 */

	public void saveNetwork(ActionableEntity ae, String nodesJson, String linksJson, String groupsJson, String customMeasuresJson, String userId, String vertical) throws Exception {
		/* check license */
	    if (!inUnitTest) { /* skipped in unit tests */
	        // Throws before any parsing, so a disabled vertical saves nothing.
	        ApplicationProperties.getInstance().checkLicense(true);
	        if (! ApplicationProperties.getInstance().isSaveEnabled(vertical)) throw new RuntimeException("Save is disabled for this context "+vertical);
        }
		
    	// Clears the loaded state, so getters return empty lists after a save until the next load.
    	nodes  = new ArrayList();
    	links = new ArrayList();
    	groups = new ArrayList();    	
    	customMeasures = new ArrayList();

    	//nodes: convert json string to list of SocialNetworkNode objects
    	List<SocialNetworkNode> nodeCollection = deserializeNodes(nodesJson);
    	//nodes: convert evolutions2 map objects to evolutions map objects with range of Object array members and collect nodeUids
    	Set<String> nodeUidSet = new HashSet<String>();
    	// A null node collection (null or "{}" input) is treated as empty; the later link and
    	// measures steps still run.
    	for (SocialNetworkNode node: nodeCollection != null ? nodeCollection : Collections.<SocialNetworkNode>emptyList()) {
    		// Nodes without evolutions2 keep whatever evolutions they were deserialized with and
    		// are left out of nodeUidSet, so measures rows for them match no node.
    		if (node.getEvolutions2() == null) continue;
    		node.setEvolutions(new HashMap());

    		for (String sasDateKey: node.getEvolutions2().keySet()) {
    			Map<String,String> innerEvolutionsMap = node.getEvolutions2().get(sasDateKey);
    			String nodeColorString = innerEvolutionsMap.get("nodeColor");
    			String latitudeString = innerEvolutionsMap.get("latitude");
    			String longitudeString = innerEvolutionsMap.get("longitude");
    			String nodeSymbolString = innerEvolutionsMap.get("nodeSymbol");
    			String borderColorString = innerEvolutionsMap.get("borderColor");
    			Double latitude = null;
    			// Double.valueOf throws NumberFormatException on a non-numeric latitude or
    			// longitude, which aborts the whole save.
    			if (latitudeString != null) latitude = Double.valueOf(latitudeString);
    			Double longitude = null;
    			if (longitudeString != null) longitude = Double.valueOf(longitudeString);
    			
    			// Rebuilds the flat name/value array that addEvolutions2ToNodes reads, in the
    			// fixed order nodeColor, latitude, longitude, nodeSymbol, borderColor; absent
    			// values stay as null entries. Example: {"nodeColor":"#39712c"} becomes
    			// ["nodeColor","#39712c","latitude",null,"longitude",null,"nodeSymbol",null,"borderColor",null].
    			List changes = new ArrayList();
    			changes.add("nodeColor");
    			changes.add(nodeColorString);
    			changes.add("latitude");
    			changes.add(latitude);
    			changes.add("longitude");
    			changes.add(longitude);
    			changes.add("nodeSymbol");
    			changes.add(nodeSymbolString);
    			changes.add("borderColor");
    			changes.add(borderColorString);
    			
    			node.getEvolutions().put(sasDateKey, changes.toArray());
    		}
    		//collect nodeUids
    		if (node.getUid() != null) {
    			// Collected only to decide below whether a measures row belongs to a node or a
    			// link.
    			nodeUidSet.add(node.getUid());
    		}
    	}  	 	

    	//links: convert json string to list of SocialNetworkLink objects and collect linkUid(s)
    	List<SocialNetworkLink> linkCollection = deserializeLinks(linksJson);
    	Set<String> linkUidSet = new HashSet<String>();
    	for (SocialNetworkLink link: linkCollection != null ? linkCollection : Collections.<SocialNetworkLink>emptyList()) {
    		//collect linkUids
    		if (link.getUid() != null) {
    			linkUidSet.add(link.getUid());
    		}
    	}
    	
    	//groups: convert json string to list of SocialNetworkGroup objects
    	List<SocialNetworkGroup> groupCollection = deserializeGroups(groupsJson);
    	
    	/* customMeasures: parse array-encoded JSON string into list of CustomMeasureItemSavedEntity objects */
    	JsonParser parser = new JsonParser();
    	// The measures string may arrive HTML-escaped, like the other three JSON strings.
    	customMeasuresJson = unescapeJsonIfNeeded(customMeasuresJson);
    	
    	JsonElement je = parser.parse(customMeasuresJson);
    	JsonObject jo = je.getAsJsonObject();
    	
    	// Each column is an array whose first element is the raw name and, optionally, whose
    	// second is the formatted name; slot 0 of measureNameArray stays null because index 0 of
    	// each values row holds the object id.
    	JsonArray columnsArray = jo.get("columns").getAsJsonArray();
    	String[] measureNameArray = new String[columnsArray.size()+1];
    	for (int i=0;i<columnsArray.size();i++) {
    		JsonElement columnElement = columnsArray.get(i);
    		JsonArray columnAsArray = columnElement.getAsJsonArray();
    		String columnName = columnAsArray.get(0).getAsString();
    		// Example: column ["","Status"] gets the name "Status"; column ["age","Age"] keeps
    		// "age".
    		if (columnName.length() == 0 && columnAsArray.size() >= 2) {
    			String columnNameFormatted = columnAsArray.get(1).getAsString();
    			if (columnNameFormatted != null && columnNameFormatted.length() > 0) {
    				columnName = columnNameFormatted;
    			}
    		}
    		// Column i lines up with values index i+1.
    		measureNameArray[i+1] = columnName;
    	}
    	
    	
    	List<CustomMeasureItemSavedEntity> customMeasureItemsToSave = new ArrayList();
       	JsonArray valuesArray = jo.get("values").getAsJsonArray();
       	for (JsonElement valueElement: valuesArray) {
       		JsonArray valueAsArray = valueElement.getAsJsonArray();
       		//rows without an object id are skipped
       		JsonArray firstArray = (JsonArray)valueAsArray.get(0);
       		if (firstArray.get(0).isJsonNull()) {
       			continue;
       		}
       		
       		//gather measures for each row
       		
       		String nodeOrLinkUid = firstArray.get(0).getAsString();
       		String nodeUid = null;
       		String linkUid = null;
       		// Node uids are checked before link uids; an id found in neither set leaves both null,
       		// and the item is still saved with no node or link id.
       		if (nodeUidSet.contains(nodeOrLinkUid)) {
       			nodeUid = nodeOrLinkUid;
       		} else if (linkUidSet.contains(nodeOrLinkUid)) {
       			linkUid = nodeOrLinkUid;
       		}
       		// Loop starts at 1 to skip the id element; a row longer than the columns array would
       		// index past measureNameArray.
       		for (int i=1;i<valueAsArray.size();i++) {
       			String measureName = measureNameArray[i];
       			/*
				[
					[["1456624",1456624],["1456624","1456624"]],
					[["42064",42064],[null,""]]
				]
				
				[["18 - 34",18],["18 - 34","18 - 34"]],
				[["ACTIVE",100],["ACTIVE","100%"]],
				[["ACTIVE",null],["ACTIVE","Active"]],
       			 */
           		JsonArray propertyArray = valueAsArray.get(i).getAsJsonArray();
           		// JSON null reads as an empty string. Example: [null,""] gives "" for both, so the
           		// cell is skipped; [null,"Active"] gives "Active".
           		String measureValueRaw = propertyArray.get(0).isJsonNull() ? "" : propertyArray.get(0).getAsString();
           		String measureValueFormatted = propertyArray.get(1).isJsonNull() ? "" : propertyArray.get(1).getAsString();
           		String measureValue = measureValueRaw;
           		if (measureValueRaw.length() == 0 && measureValueFormatted.length() > 0) {
           			measureValue = measureValueFormatted;
           		}
           		// Blank cells produce no saved item, so absent measures are not stored as empty
           		// strings.
           		if (measureValue == null || measureValue.trim().length() == 0) {
           			continue;
           		}
           		
           		CustomMeasureItemSavedEntity itemToSave = new CustomMeasureItemSavedEntity();
           		itemToSave.setMeasureName(measureName);
           		itemToSave.setMeasureValue(measureValue);
           		itemToSave.setNodeUniqueId(nodeUid);
           		itemToSave.setLinkUniqueId(linkUid);
           		customMeasureItemsToSave.add(itemToSave);
       		}
       	}

       	// Hands the typed lists to the private overload, which replaces nulls with empty lists
       	// before calling the DAO.
       	saveNetwork(ae, nodeCollection, linkCollection, groupCollection, customMeasureItemsToSave, userId, vertical);
    	
    }	
	
	/**
	 * return nodes from stored process or database (if previously saved)
	 */
	public List getNodes() throws Exception {
		// Returns the field itself, so callers that modify the list change this provider's state;
		// createJsonResponseMap depends on this through buildNodes.
		return nodes;
	}
	
	/**
	 * return links from stored process or database (if previously saved)
	 */
	public List getLinks() throws Exception {
		return links;
	}	
	
	/**
	 * return groups from stored process or database (if previously saved)
	 */
	public List getGroups() throws Exception {
		return groups;
	}	
	
	/**
	 * return source flag (stored process or database)
	 */
	public String getSource() {
		return source;
	}

 	
	/**
	 * return custom measures grouped by object_id
	 */
	public List<CustomMeasureEntity> getCustomMeasures() {
		return customMeasures;
	}

	/**
	 * return color and symbol model
	 */
	public List getColorModel() throws Exception  {
		// Delegates to the adapter chosen by the last loadNetwork or request-taking loadDetails.
		return adapter.getColorModel();	
			
	}
	
	/**
	 * return node details from the current adapter
	 */
	public CustomMeasures getNodeDetails() throws Exception {
		return adapter.getNodeDetails();
	}
	
	/**
	 * grow the network around the given node using the stored process
	 */
	public void growNetwork(String vertical, String userid, ActionableEntity ae, String locale, String nodeUid, String nodeType, HttpServletRequest request
	                       ,List<SocialNetworkNode> existingNodes,List<SocialNetworkLink> existingLinks ) throws Exception {
		logger.debug("entering growNetwork()");

		String aeType = ae.getActionableEntityType();
		String aeValue = ae.getActionableEntityId();
		
		// Local variable shadows the adapter field, so getColorModel and getNodeCharts keep using
		// the adapter from the last full load.
		SocialNetworkAdapter adapter  = new  WebServiceSocialNetworkAdapter (request);
		//get network from adapter using updated grow network stored process parameters
		adapter.growNetwork(vertical,userid,nodeUid,nodeType,null,aeType,aeValue,locale);
		// The grown network replaces the loaded lists; the caller supplies what is already
		// displayed through existingNodes and existingLinks.
		nodes = adapter.getNodes();
		links = adapter.getLinks();
		groups = adapter.getGroups();
		
		addEvolutions2ToNodes();
		
		// Measures are queried for the new objects plus the existing ones, so the measures table
		// covers everything on screen after the merge.
		loadCustomMeasures(vertical,existingNodes,existingLinks);
		
	}
	

	/**
	 * node.getEvolutions delivers an untyped Map of String,Object[]{nodePropertyKey,nodePropertyValue,..}
	 * convert each entry into a map of property name to string value, e.g.
	 * 
	 * { "nodeColor" : "#39712c", "latitude": "38.53317995" etc }
	 * 
	 * and store the result as evolutions2
	 */
	private void addEvolutions2ToNodes() {
		// Requires every node to have a non-null evolutions map.
		if (nodes == null) return;
		for (Object nodeObject: nodes) {
			SocialNetworkNode node = (SocialNetworkNode)nodeObject;
			Map oldEvolutionsMap = node.getEvolutions();
			// TreeMap keeps the evolution keys in ascending string order in the output.
			Map<String,Map<String,String>> newEvolutionsMap = new TreeMap<String,Map<String,String>>();
			for (Object oldKey: oldEvolutionsMap.keySet()) {
				Object[] oldValueArray = (Object[])oldEvolutionsMap.get(oldKey);
				Map<String,String> propertiesMap = new HashMap<String,String>();
				// Reads the array as consecutive name/value pairs. Example:
				// ["nodeColor","#39712c","latitude",null] yields {"nodeColor":"#39712c"}, since
				// the pair with a null value is dropped.
				for (int i=0;i<oldValueArray.length;i=i+2) {
					String propertyName = (String)oldValueArray[i];
					Object propertyValueObj= oldValueArray[i+1];
					if (propertyName == null || propertyValueObj == null) continue;
					String propertyValue = null;
					// Numbers such as latitude become their toString form, which the
					// Double.valueOf calls in saveNetwork parse back.
					propertyValue = propertyValueObj.toString();
					propertiesMap.put(propertyName, propertyValue);
				}
				newEvolutionsMap.put((String)oldKey, propertiesMap);
			}
			node.setEvolutions2(newEvolutionsMap);
		}
 	}


	
	/**
	 * get node's summary nodeDetails and/or one set of  nodeCharts
	 */	
	public Map getNodeCharts(String nodeId, String nodeLabel, String locale) throws Exception {
		return adapter.getNodeCharts(true, nodeId, nodeLabel, locale);
	}
    
   
    
    /**
     * 
     * load labels for locale from locale- properties file
     */
    public static Map loadLabels(String vertical,String locale) throws Exception {
		// A null or empty locale falls back to the bundle for the vertical alone.
		if (locale != null && locale.length() > 0 ) {
			return ApplicationProperties.getInstance().getBundleAsMap(vertical,LocaleUtil.getLocaleFromString(locale));
		} else {
			return ApplicationProperties.getInstance().getBundleAsMap(vertical);
		}
    }
    
    
	public Map<String,Object> createJsonResponseMap(String vertical,String locale, List<SocialNetworkNode> nodeList) throws Exception {
		// LinkedHashMap keeps the output keys in insertion order: source, nodes, links, groups,
		// then whatever the measures converter adds.
		Map<String,Object> jsonOutputMap = new LinkedHashMap();
		
		jsonOutputMap.put("source",source);
		//fetch and append nodes
		jsonOutputMap.put("nodes", buildNodes(nodeList));
		
		//fetch and append links
		List links = getLinks();
		// An empty list is sent as null, so the JSON carries a null links entry rather than an
		// empty array; groups follow the same rule below.
		if (links.size()==0) links = null;
		jsonOutputMap.put("links", buildLinks(links));
		
		//fetch and append groups
		List groups = getGroups();
		if (groups.size()==0) groups = null;
		jsonOutputMap.put("groups", buildGroups(groups));
		
		//get custom measure labels, create measures map
		List<TableMetadataEntity> tableMetadata = tableMetadataDAO.findTableMetadataForAnalyticDomain(vertical);
		//format table metadata for use
		Map<String, TableMetadata> tableMetadataMap = null;
		// The metadata map is built only with a null baseDAO; otherwise the converter receives
		// null.
		if (baseDAO == null) {
			tableMetadataMap = MeasuresConverter.buildTableMetadataMap(tableMetadata, locale);
		}

		//convert customMeasures by objectId into json having schema: columns[], values[]
		NetworkMeasuresConverter networkMeasuresConverter = new NetworkMeasuresConverter();
		// The converter writes its columns and values output into jsonOutputMap directly; nothing
		// is returned.
		networkMeasuresConverter.addMeasuresTableAndFacets(tableMetadataMap, customMeasures, jsonOutputMap, LocaleUtil.getLocaleFromString(locale));

		return jsonOutputMap;
	}
            
	public Map<String,Object> createJsonResponseMap(String vertical,String locale) throws Exception {
		// Uses the nodes from the last loadNetwork or growNetwork.
		return createJsonResponseMap(vertical,locale,nodes);
	}
	
    /**
     * Links missing either endpoint id are left out, so every BasicLink has both ends.
     */
    private static final List<BasicLink> linkEntitiesToBasicLinks(List links) {
    	List<BasicLink> basicLinkList = new ArrayList<BasicLink>();
    	for (Object linkObject: links) {
    		SocialNetworkLink link = (SocialNetworkLink)linkObject;
    		if (link.getFromNodeId() == null || link.getToNodeId() == null) {
    			continue;
    		}
    		basicLinkList.add(new BasicLinkImpl(link.getFromNodeId(),link.getToNodeId()));
    	}
    	return basicLinkList;
    }

    /**
     * Nodes without a uid are left out, so every BasicNode has an id.
     */
    private static final List<BasicNode> nodeEntitiesToBasicNodes(List nodes) {
    	List<BasicNode> basicNodeList = new ArrayList<BasicNode>();
    	for (Object nodeObject: nodes) {
    		SocialNetworkNode node = (SocialNetworkNode)nodeObject;
    		if (node.getUid() == null) {
    			continue;
    		}
    		basicNodeList.add(new BasicNodeImpl(node.getUid()));
    	}
    	return basicNodeList;
    }
    
    /**
     * Mutates and returns the same list: version, validity, timestamp, color and symbol fields are
     * nulled so they are absent from the JSON.
     */
    private static final List<SocialNetworkNode> buildNodes(List<SocialNetworkNode> nodeList) {
    	if (nodeList == null) return null;
 		for (SocialNetworkNode node:nodeList) {
    		node.setNodeVersionId(null);
    		node.setValidFromDt(null);
    		node.setValidToDt(null);
    		node.setCreateDttm(null);
    		node.setLastUpdateDttm(null);
    		node.setChangeDt(null);    		
    		node.setNodeColor(null);
    		node.setNodeSymbol(null);
   
    		//evolutions are delivered through evolutions2
    		node.setEvolutions(null);
    		
        } 	
    	return nodeList;
    }
    
    private static final List<SocialNetworkLink> buildLinks(List<SocialNetworkLink> linkList) {
    	if (linkList == null) return null; 
    	for (SocialNetworkLink link:linkList) {
    		link.setLinkVersionId(null);
    		link.setValidFromDt(null);
    		link.setValidEndDt(null);
    		link.setCreateDttm(null);
    		link.setLastUpdateDttm(null);
    		//default type for links without one
    		if (link.getType() == null) link.setType("LINK");
        } 	
    	return linkList;
    }
    
    /**
     * Same in-place clearing of version and timestamp fields as buildNodes and buildLinks.
     */
    private static final List<SocialNetworkGroup> buildGroups(List<SocialNetworkGroup> groupList) {
    	if (groupList == null) return null;
    	for (SocialNetworkGroup group:groupList) {
    		group.setGroupVersionId(null);
    		group.setValidFromDt(null);
    		group.setValidToDt(null);
    		group.setCreateDttm(null);
    		group.setLastUpdateDttm(null);  
    	}
    	return groupList;
    }
	
    private void loadCustomMeasures(String analyticDomain) {
		// Passing nulls limits the query to the currently loaded nodes and links.
		loadCustomMeasures(analyticDomain,null,null);
    }
    //collect custom measures for nodes and links that are to be displayed
    private void loadCustomMeasures(String analyticDomain, List<SocialNetworkNode> existingNodes, List<SocialNetworkLink> existingLinks) {
		// Duplicate uids across nodes and existingNodes are not removed here; the set built from
		// each chunk drops repeats only inside that chunk.
		List<String> nodeUidsToQuery = new ArrayList<String>();
		
		for (Object nodeObject: nodes) {
    		SocialNetworkNode node = (SocialNetworkNode)nodeObject;
    		if (node.getUid() == null) {
    			continue;
    		}
    		nodeUidsToQuery.add(node.getUid());
    	}
		if (existingNodes != null) {
			for (SocialNetworkNode node: existingNodes) {
				if (node.getUid() == null) {
	    			continue;
	    		}
	    		nodeUidsToQuery.add(node.getUid());
			}
		}
		
		List<String> linkUidsToQuery = new ArrayList<String>();
    	for (Object linkObject: links) {
    		SocialNetworkLink link = (SocialNetworkLink)linkObject;
    		if (link.getUid() == null) {
    			continue;
    		}
    		linkUidsToQuery.add(link.getUid());
    	}
		if (existingLinks != null) {
			for (SocialNetworkLink link: existingLinks) {
				if (link.getUid() == null) {
					continue;
				}
				linkUidsToQuery.add(link.getUid());
			}
		}
		
		List<CustomMeasureEntity> cmList = new ArrayList<CustomMeasureEntity>();
		
		// getChunk removes what it returns, so the loop ends once the list is empty. Example: 500
		// uids give chunks of 245, 245 and 10, so three DAO calls.
		while(nodeUidsToQuery.size() > 0) {
			List<String> chunk = getChunk(nodeUidsToQuery);
			Set<String> chunkSet = new LinkedHashSet<String>(chunk);
			cmList.addAll( networkDAO.loadCustomMeasures("Node", chunkSet, analyticDomain) );
		}
		
		while(linkUidsToQuery.size() > 0) {
			List<String> chunk = getChunk(linkUidsToQuery);
			Set<String> chunkSet = new LinkedHashSet<String>(chunk);
			cmList.addAll( networkDAO.loadCustomMeasures("Link", chunkSet, analyticDomain) );
		}
		
		// Sorting by object id puts node and link entities into one combined order.
		GenericComparator<CustomMeasureEntity> comp = new GenericComparator<CustomMeasureEntity>("getObjectId",false);
		Collections.sort(cmList,comp);
		
		this.customMeasures = cmList;
    }

    private void loadCustomMeasuresForSavedNetwork() {
   		List<CustomMeasureItemSavedEntity> cmisList = new ArrayList<CustomMeasureItemSavedEntity>();
    	// No links means no save date to look up, so the measures are set to an empty list.
    	if (this.links == null || this.links.size() == 0) {
    		this.customMeasures = new ArrayList<CustomMeasureEntity>();
    		return;
    	}

   		// Saved measures are looked up by the last update time of the first link, so a network
   		// with no links loads none, and customMeasures is left empty.
   		SocialNetworkLink firstLink = (SocialNetworkLink)this.links.get(0);
    	// Only the first link's timestamp is used; saved measures are looked up by that date
    	// alone, not by entity.
    	Date networkSaveDate = firstLink.getLastUpdateDttm();
    	cmisList.addAll( networkDAO.loadCustomMeasuresSaved(networkSaveDate) );
		//map saved items into custom measures grouped by object id

    	Map<String, CustomMeasureEntity> objectIdToCMMap = new HashMap<String, CustomMeasureEntity>();
		
    	for (CustomMeasureItemSavedEntity cmis: cmisList) {
    		String objectType = null;
    		String uniqueId = null;
    		// A node id wins over a link id; an item with neither is grouped under a null key with
    		// a null object type.
    		if (cmis.getNodeUniqueId() != null) {
    			objectType = "Node";
    			uniqueId = cmis.getNodeUniqueId();
    		} else if (cmis.getLinkUniqueId() != null) {
    			objectType = "Link";
    			uniqueId = cmis.getLinkUniqueId();
    		}
    		// Groups saved items by unique id, so each object gets one CustomMeasureEntity holding
    		// all its items.
    		if (!objectIdToCMMap.containsKey(uniqueId)) {

    			CustomMeasureEntity cm = new CustomMeasureEntity();
    			cm.setObjectType(objectType);
    			cm.setObjectId(uniqueId);
    			objectIdToCMMap.put(uniqueId, cm);
    		}
    		CustomMeasureEntity cm = objectIdToCMMap.get(uniqueId);
    		CustomMeasureItemEntity cmi = new CustomMeasureItemEntity();
    		cmi.setCustomMeasure(cm);
    		// Saved items carry no datatype, so an empty string is set.
    		cmi.setDatatype("");
    		cmi.setMeasureName(cmis.getMeasureName());
    		cmi.setMeasureValue(cmis.getMeasureValue());
    		cm.getItems().add(cmi);
    		
    	}
		// Sorted the same way as loadCustomMeasures, so both sources feed createJsonResponseMap in
		// object id order.
		List<CustomMeasureEntity> list = new ArrayList<CustomMeasureEntity>(objectIdToCMMap.values());
		GenericComparator<CustomMeasureEntity> comp = new GenericComparator<CustomMeasureEntity>("getObjectId",false);
		Collections.sort(list,comp);
		
		this.customMeasures = list;
    }
    
    
    //list.subList returns a view of the original list, extracting a new list (chunk) alters the original list
    private static List<String> getChunk(List<String> listToSplit) {
    	if (listToSplit == null) {
    		throw new NullPointerException("parameter 'listToSplit' cannot be null");
    	}
    	List<String> result;
		// Small lists are copied whole and cleared, which ends the caller's while loop.
		if (listToSplit.size() <= IN_CHUNK_SIZE ) {
			result = new ArrayList<String>(listToSplit);
			listToSplit.clear();
		} else {
			// Clearing the first 245 entries through the subList view removes them from
			// listToSplit itself, shrinking it for the next call.
			List subList = listToSplit.subList(0, IN_CHUNK_SIZE);
			result = new ArrayList<String>(subList);
			subList.clear();
		} 
		return result;
    
    }    
    
    /**
     * number of unique ids passed in one IN clause
     */
    private static final int IN_CHUNK_SIZE = 245;
    
    /**
     * runs the layout on the given nodes and links
     * 
     * if the layout fails, type and evolutions of the nodes are cleared
     */
    public static boolean layoutNetwork(List<SocialNetworkNode> nodeList, List<SocialNetworkLink> linkList, String layoutAlgorithm, boolean pinNodes, Integer iterations, String vertical) {
    	// On failure every node in nodeList loses its type and both evolutions maps, so the caller
    	// sees no partial layout data.
    	if (LayoutUtil.runLayout(nodeList,linkList,layoutAlgorithm,pinNodes,iterations,vertical)) {
    		return true;
    	}
		//layout did not succeed, clear type and evolutions of all nodes
		for (SocialNetworkNode node:nodeList) {
    		node.setType(null);
    		node.setEvolutions(null);
    		node.setEvolutions2(null);
    	}
		return false;
    }

	public final static List<SocialNetworkNode> deserializeNodes(String nodesJson) {
    	// Null or the literal "{}" means no nodes and returns null; saveNetwork then treats the
    	// collection as empty.
    	if (nodesJson == null) return null; 
    	if (nodesJson.equals("{}")) return null;
    	// Must run before Gson parses, because HTML-escaped quotes are not valid JSON.
    	nodesJson = unescapeJsonIfNeeded(nodesJson);
    	// TypeToken keeps the generic element type, so Gson builds SocialNetworkNode objects
    	// rather than plain maps.
    	Type collectionOfNodesType = new TypeToken<List<SocialNetworkNode>>(){}.getType();
		return (List<SocialNetworkNode>)(new Gson()).fromJson(nodesJson, collectionOfNodesType);
	}

	public final static List<SocialNetworkLink> deserializeLinks(String linksJson) {
    	if (linksJson == null) return null; 
    	if (linksJson.equals("{}")) return null;
    	linksJson = unescapeJsonIfNeeded(linksJson);
    	Type collectionOfLinksType = new TypeToken<List<SocialNetworkLink>>(){}.getType();
		// Only links get a registered Date adapter; nodes and groups are parsed with a default
		// Gson.
		Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new SaveNetworkUtil.DateAdapter()).create();
    	return (List<SocialNetworkLink>)gson.fromJson(linksJson, collectionOfLinksType);
	}

	public final static List<SocialNetworkGroup> deserializeGroups(String groupsJson) {
    	if (groupsJson == null) return null; 
    	if (groupsJson.equals("{}")) return null;
    	groupsJson = unescapeJsonIfNeeded(groupsJson);
    	Type collectionOfGroupsType = new TypeToken<List<SocialNetworkGroup>>(){}.getType();
    	return (List<SocialNetworkGroup>)(new Gson()).fromJson(groupsJson, collectionOfGroupsType);
	}

	private final static String unescapeJsonIfNeeded(String json) {
    	if (json == null) return null;
		// Unescapes only strings starting with an escaped quote after a bracket or brace. Example:
		// {&quot;uid&quot;:1} becomes {"uid":1}; plain JSON passes through unchanged.
		if (json.startsWith("[{&quot;") || json.startsWith("{&quot;")) json = StringEscapeUtils.unescapeHtml(json);
		return json;
	}
	
}
