/*
 * Calls a social network analysis SOAP service through a Spring WebServiceTemplate and turns its
 * response streams into node, link, group, color-model, detail and chart data kept in instance
 * fields. loadNetwork and growNetwork pass their node, link and group tables to processNodes,
 * processLinks and processGroups, which rebuild the lists that getNodes, getLinks and getGroups
 * return. loadNetwork then runs a layout over those lists. loadDetails fills the element arrays
 * that getNodeDetails and getNodeCharts read, so a load has to come before the matching getter.
 * Results stay in the fields until a later load of the same kind replaces them.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.beans.ChartMetadata;
import com.ralnoro.sso.fraud.beans.ColorModel;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkGroup;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.network.layouts.LayoutUtil;
import com.ralnoro.sso.fraud.network.layouts.fruchterman.FRLayout;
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
import com.ralnoro.sso.fraud.utils.ProviderUtils;
import com.ralnoro.sso.fraud.webapp.servlet.util.ChartFormatter;
import com.ralnoro.sso.fraud.webapp.servlet.util.MeasureFormatter;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;
import com.ralnoro.sso.util.ParseUtil;
import com.ralnoro.sso.util.Utils;

import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WebServiceSocialNetworkAdapter implements SocialNetworkAdapter {
	private static final Logger logger = Logger.getLogger( WebServiceSocialNetworkAdapter.class );
	/**
	 * Color-model rows from the last loadNetwork or loadDetails response that carried a cmodel
	 * stream. loadNetwork and growNetwork clear it first, so after growNetwork getColorModel
	 * yields an empty list.
	 */
	private TABLE colorModelTable;
	/**
	 * Lists handed out by getNodes, getLinks and getGroups. The process methods assign a fresh
	 * list instead of clearing the old one, so a list a caller obtained earlier keeps its old
	 * contents.
	 */
	protected List<SocialNetworkNode> nodes = new ArrayList<SocialNetworkNode>();
	protected List<SocialNetworkLink> links = new ArrayList<SocialNetworkLink>();
	protected List<SocialNetworkGroup> groups = new ArrayList<SocialNetworkGroup>();
	
	/**
	 * Passed to every WebServiceSecurityCallback; it stays null when the no-argument constructor
	 * is used.
	 */
	private HttpServletRequest request;
	/**
	 * Stream elements of the most recent single-node details call, reset to null at its start. The
	 * multi-node loadDetails reads them right after each inner call.
	 */
	private Element tabularNodeData;
	private Element chartSeries;
	/**
	 * Arrays read by getNodeDetails and getNodeCharts; they are null until a loadDetails call
	 * assigns them.
	 */
	private Element[] tabularNodeDataArray;
	private Element[] chartSeriesArray;
	
    public WebServiceSocialNetworkAdapter(HttpServletRequest request){
        this.request = request;
    }

    /**
     * Without a request, as from Flex: the service calls read the user context from the Flex
     * session.
     */
    public WebServiceSocialNetworkAdapter() {
    }
    
    /**
     * Load the details for one node from a Social Network
     * 
     * @param vertical The vertical name of this Social Network
     * @param userid The userId (for the SAS Server connection)
     * @param nodeUid The Node ID (uid)
     * @param nodeType The Node Type
     * @param nodeValue The Node value
     * @param locale Locale
     */
    @Override
    public void loadDetails(String vertical, String userid, String nodeUid, String nodeType, String nodeValue, String locale) throws Exception {
        // Clearing first means a response without a response or graphs stream leaves null here, so
        // the multi-node loop does not re-add the previous node's element.
        tabularNodeData = null;
     	chartSeries = null;    
        
		// The template is fetched from Spring on each call. The endpoint is the configured base
		// URL followed by the vertical and the fixed service suffix, and here the vertical is
		// appended without URL encoding.
		WebServiceTemplate template = (WebServiceTemplate)SpringComponentFacade.getInstance().getComponent("webServiceTemplate"); 
		
		String URI = ApplicationProperties.getInstance().getSasBIWSURL()+vertical+"SocialNetworkAnalysis";

		ObjectFactory factory = new ObjectFactory();
		GetSocialNetworkNodeDetails query = factory.createGetSocialNetworkNodeDetails();
		GetSocialNetworkNodeDetailsParameters params = factory.createGetSocialNetworkNodeDetailsParameters();
		params.setLocale(locale);
		params.setUserid(userid);
		params.setNodeValue(nodeUid); // the node UID is sent as the node value
		params.setNodeType(nodeType);
		query.setParameters(params);

		logger.debug(URI);
		logger.debug("UID:" + nodeUid + "Type: " + nodeType + ", value: " + nodeValue);
		logger.debug("**********************************UID:" + nodeUid + "Type: " + nodeType + ", value: " + nodeValue);
		logger.debug(params);
		logger.debug("preparing to call ws");
		
		// Blocking SOAP round trip. The cast expects the node-details response type; any other
		// type throws ClassCastException to the caller.
		GetSocialNetworkNodeDetailsResponse wsResponse = (GetSocialNetworkNodeDetailsResponse)template.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback(request));
		
		logger.debug("Service was called and returned");
		
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams streams = wsResponse.getGetSocialNetworkNodeDetailsResult().getStreams();
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel cModel = streams.getCmodel();
		// Only a response that carries a cmodel stream replaces colorModelTable; otherwise the
		// table from an earlier call stays in place.
		if(cModel != null) {
			GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Cmodel.Value cModelValue = cModel.getValue();
			this.colorModelTable = cModelValue.getTABLE();	
		}
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response response = streams.getResponse();
		if(response != null) {
			GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Response.Value value = response.getValue();
			tabularNodeData = (Element)value.getAny();		}
		GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs series = streams.getGraphs();
		if(series != null) {
			GetSocialNetworkNodeDetailsResponse.GetSocialNetworkNodeDetailsResult.Streams.Graphs.Value value = series.getValue();
			chartSeries = (Element)value.getAny();
		}   
        
        // Wraps the zero or one element in lists so the arrays are built the same way as in the
        // multi-node variant; the tabular array here has length 0 or 1.
        List<Element> tabularNodeDataList = new ArrayList<Element>();
        List<Element> chartSeriesList = new ArrayList<Element>();
        if( this.tabularNodeData != null )
        {
            tabularNodeDataList.add(this.tabularNodeData);
        }
        if( this.chartSeries != null )
        {
            chartSeriesList.add(this.chartSeries);
        }
        
        this.tabularNodeDataArray = new Element[tabularNodeDataList.size()];
        // Chart elements pass through ProviderUtils.getNetworkChartElements, so chartSeriesArray
        // is what that helper returns for the graphs element, not the raw element itself.
        this.chartSeriesArray = ProviderUtils.getNetworkChartElements(chartSeriesList);
        int i = 0;
        for( Element theTabElement : tabularNodeDataList )
        {
            this.tabularNodeDataArray[i++] = theTabElement;
        } 
    }
	
    /**
     * Load the details for multiple nodes from a Social Network
     * 
     * @param requests (A two dimensional array of details for nodes: [n][0]=vertical, [1]=userId, [2]=node id, [3]=nodeType, [4]=nodeValue, [5]=locale)
     */
    @Override
    public void loadDetails(String[][] requests) throws Exception {
        // Each inner call overwrites both arrays, so elements are gathered here after every call
        // and the arrays are rebuilt once at the end. Example: three requests where the second
        // returns no graphs stream give a tabular array of 3 and a chart array of 2. An empty
        // requests array leaves both arrays empty, not null.
        List<Element> tabularNodeDataList = new ArrayList<Element>();
        List<Element> chartSeriesList = new ArrayList<Element>();
        for( int i=0;i<requests.length;i++ )
        {
            // Column order per row must match the javadoc: vertical, userid, uid, type, value,
            // locale. A row with fewer than six entries throws ArrayIndexOutOfBoundsException.
            loadDetails(requests[i][0], requests[i][1], requests[i][2], requests[i][3], requests[i][4], requests[i][5]);
            if( this.tabularNodeData != null )
            {
                tabularNodeDataList.add(this.tabularNodeData);
            }
            if( this.chartSeries != null )
            {
                chartSeriesList.add(this.chartSeries);
            }            
        }

        this.tabularNodeDataArray = new Element[tabularNodeDataList.size()];
        // Unlike the single-node path, the collected graphs elements are stored as they are,
        // without getNetworkChartElements.
        this.chartSeriesArray = new Element[chartSeriesList.size()];
        int i = 0;
        for( Element theTabElement : tabularNodeDataList )
        {
            this.tabularNodeDataArray[i++] = theTabElement;
        }
        i = 0;
        for( Element theChartElement : chartSeriesList )
        {
            this.chartSeriesArray[i++] = theChartElement;
        }
    }

	
	/**
	 * Load the Social Network from the data service.
	 */
	@Override
	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale) throws Exception{
		// Cleared up front so a response without a cmodel stream leaves getColorModel empty
		// instead of showing the previous network's colors.
		colorModelTable = null;
		if( logger.isDebugEnabled() )
		{
			logger.debug("--------------------------------");
			logger.debug("-------- Load Network ----------");
			logger.debug("--------------------------------");
		}
		
		String net_method;
		String bu_depth;
		// A NETWORK entity is requested top-down with depth 2, and every other entity type
		// bottom-up with depth 3. The entity id is sent in both the top-down and bottom-up id
		// fields.
		if( "NETWORK".equals(ae.getActionableEntityType()) )
		{
			net_method = "TOPDOWN";
			bu_depth = "2";
		}
		else
		{
			net_method = "BOTTOMUP";
			bu_depth = "3";
		}

		String td_idvalue = ae.getActionableEntityId();
		String bu_idvalue = ae.getActionableEntityId();
		String bu_idtype = ae.getActionableEntityType();
		
		if( logger.isDebugEnabled() )
		{
			logger.debug("net_method: " + net_method);	
			logger.debug("td_idvalue: " + td_idvalue);
			logger.debug("bu_idvalue: " + bu_idvalue);
			logger.debug("bu_idtype: "  + bu_idtype);
			logger.debug("bu_depth: "   + bu_depth);
			logger.debug("AE type: "    + ae.getActionableEntityType() + ", id: " + ae.getActionableEntityId());
		}

		try{

			WebServiceTemplate template = (WebServiceTemplate)SpringComponentFacade.getInstance().getComponent("webServiceTemplate");		
			String URI = null;
			// fall back to the platform default encoding if UTF-8 encoding fails
			try {
				URI = ApplicationProperties.getInstance().getSasBIWSURL() + java.net.URLEncoder.encode(vertical,"utf-8") + "SocialNetworkAnalysis";
				logger.info("URI:"+URI);
				logger.info("SNA url: " + java.net.URLEncoder.encode(vertical, "utf-8"));
			} catch (Exception ex) {
				URI = ApplicationProperties.getInstance().getSasBIWSURL()+java.net.URLEncoder.encode(vertical)+"SocialNetworkAnalysis";
			}

			ObjectFactory factory = new ObjectFactory();
			GetSocialNetwork query = factory.createGetSocialNetwork();
			com.ralnoro.sso.fraud.sna.GetSocialNetworkParameters params = factory.createGetSocialNetworkParameters();
			params.setUserid(userid);
			params.setLocale(locale);
			params.setBuDepth(bu_depth);
			params.setBuIdtype(bu_idtype);
			params.setBuIdvalue(bu_idvalue);
			params.setNetMethod(net_method);
			params.setTdIdvalue(td_idvalue);
			query.setParameters(params);

			if( logger.isDebugEnabled() )
			{
				logger.debug(URI);
				logger.debug(params);
			}
			logger.debug("preparing to call ws");
			// A fault from the service surfaces as an exception in the catch clauses below, where
			// it is logged and rethrown unchanged.
			GetSocialNetworkResponse wsResponse = (GetSocialNetworkResponse)template.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback(request));
			logger.debug("Service was called and returned");

			// Put all data streams into populated JavaBean objects
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams streams = wsResponse.getGetSocialNetworkResult().getStreams();
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN responseN = streams.getRespN();
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL responseL = streams.getRespL();
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG responseG = streams.getRespG();
			GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel cModel = streams.getCmodel();
			// Each stream is optional. When one is missing, the matching list keeps what an
			// earlier call left in it; colorModelTable is the exception, because it was cleared
			// above.
			if( responseN != null )
			{
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespN.Value respnValue = responseN.getValue();	
				processNodes(respnValue.getTABLE());
			}
			if( responseL != null )
			{
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespL.Value resplValue = responseL.getValue();	
				processLinks(resplValue.getTABLE());
			}
			if( responseG != null )
			{
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.RespG.Value respgValue = responseG.getValue();	
				processGroups(respgValue.getTABLE());
			}
			if(cModel != null) {
				GetSocialNetworkResponse.GetSocialNetworkResult.Streams.Cmodel.Value cModelValue = cModel.getValue();
				this.colorModelTable = cModelValue.getTABLE();	
			}
			
			// run the Fruchterman-Reingold layout
			LayoutUtil.runLayout(nodes, links, FRLayout.class.getSimpleName(),false, 400 , vertical);
		}catch(RemoteException e){
			logger.error(e,e);
			throw e;
		}catch(Exception e){
			logger.error(e,e);
			throw e;
		}	
	}
	
    public static final Double VIEW_SIZE_X = 850.0;
    public static final Double VIEW_SIZE_Y = 350.0;
	
	/**
	 * Builds nodes from service rows that may repeat a uid. A row with no changeDt or a zero
	 * changeDt is the node's base state, and any other row is a later snapshot stored in the
	 * node's evolutions map. nodeMap lives only for this call, so uids are never matched across
	 * calls.
	 */
	private void processNodes(com.ralnoro.sso.fraud.sna.node.TABLE nodeTable) throws Exception {
		Map<String, SocialNetworkNode> nodeMap = new HashMap<String, SocialNetworkNode>();
		nodes = new ArrayList<SocialNetworkNode>();
		if( nodeTable != null )
		{
			List<SNANODE> nodeList = nodeTable.getSNANODE();
			for( SNANODE node : nodeList )
			{
				// Set the (raw) node data
				if(!nodeMap.containsKey(node.getUid())) {
				    SocialNetworkNode originalNode = new SocialNetworkNode();
				    originalNode.setUid(node.getUid());
					nodeMap.put(node.getUid(), originalNode);					
				}
				
				SocialNetworkNode n = nodeMap.get(node.getUid());
				// Only base rows add the node to nodes. A uid that appears only in change rows
				// gets its evolutions built but is not listed.
				if(node.getChangeDt() == null || node.getChangeDt().doubleValue() == 0.0) {
					n.setNodeType(node.getNodeType());
					n.setNodeSymbol(node.getNodeSymbol());
					n.setNodeLabel( node.getNodeLabel() );
					n.setNodeToolTip(node.getNodeTooltip());
					n.setNodeColor(node.getNodeColor());	
					n.setBorderColor(node.getBorderColor());	
					n.setBorderSize(Utils.toInteger(node.getBorderSize()));
					n.setNodeDegrees(Utils.toInteger(node.getNodeDegrees()));
					n.setPositionX(node.getPositionX());
					n.setPositionY(node.getPositionY());
					n.setLatitude(node.getLatitude());
					n.setLongitude(node.getLongitude());
					nodes.add(n);
					
					// Snapshot "0" records the base values as a flat array of name/value pairs,
					// such as ["nodeColor", color, "latitude", lat, "longitude", lon,
					// "nodeSymbol", symbol, "borderColor", border]. It always holds all five
					// names, even when a value is null.
					List changes = new ArrayList();
					changes.add("nodeColor");
					changes.add(node.getNodeColor());
					changes.add("latitude");
					changes.add(node.getLatitude());
					changes.add("longitude");
					changes.add(node.getLongitude());
					changes.add("nodeSymbol");
					changes.add(node.getNodeSymbol());
					changes.add("borderColor");
					changes.add(node.getBorderColor());
					n.getEvolutions().put("0", changes.toArray());
				} else {
					// Evolution
					Map evolutions = n.getEvolutions();
					// The snapshot key is changeDt converted through Utils.toInteger. Rows whose
					// changeDt gives the same integer share a key, and the later row replaces the
					// earlier one.
					Integer change = Utils.toInteger(node.getChangeDt());
					String changeIndex = change.toString();
					List changes = new ArrayList();
					// Only the properties a change row actually sets are recorded: strings must be
					// non-empty, and coordinates must be non-null and not NaN. So a row that
					// carries only a new color yields ["nodeColor", color].
					if(node.getNodeColor() != null && node.getNodeColor().length() > 0) {
						changes.add("nodeColor");
						changes.add(node.getNodeColor());						
					}
					if(node.getLatitude() != null && !ParseUtil.isNaN(node.getLatitude())) {
						changes.add("latitude");
						changes.add(node.getLatitude());						
					}
					if(node.getLongitude() != null && !ParseUtil.isNaN(node.getLongitude())) {
						changes.add("longitude");
						changes.add(node.getLongitude());						
					}
					if(node.getNodeSymbol() != null && node.getNodeSymbol().length() > 0) {
						changes.add("nodeSymbol");
						changes.add(node.getNodeSymbol());						
					}
					if(node.getBorderColor() != null && node.getBorderColor().length() > 0) {
						changes.add("borderColor");
						changes.add(node.getBorderColor());
					}
					evolutions.put(changeIndex, changes.toArray());
					n.setEvolutions(evolutions);
					// Flags the node as having snapshots beyond the base entry "0".
					n.setEvolves(true);
				}
			}
		}
	}
	
	@Override
	public List getColorModel() throws Exception {
		// Maps each non-null COLORMODEL row to a ColorModel. A null table yields an empty list
		// rather than null.
		List boundaryValues = new ArrayList();
		if( this.colorModelTable != null ) {
			List<COLORMODEL> modelList = this.colorModelTable.getCOLORMODEL();
			for( COLORMODEL cmodel : modelList ) {
			    if(cmodel == null) {
			        continue;
			    }
			    ColorModel m = new ColorModel();
			    m.setIndicatorName(cmodel.getFMTNAME());
			    m.setLowerBound(cmodel.getSTART());
			    m.setUpperBound(cmodel.getEND());
			    m.setNodeColor(cmodel.getLABEL());
			    m.setType(cmodel.getTYPE());
			    // A bound is inclusive only when its exclusion flag is exactly "N"; any other
			    // value, null included, makes it exclusive. Example: SEXCL "N" with EEXCL "Y"
			    // gives an inclusive lower bound and an exclusive upper bound.
			    m.setLowerBoundInclusive("N".equals(cmodel.getSEXCL()));
			    m.setUpperBoundInclusive("N".equals(cmodel.getEEXCL()));
				boundaryValues.add(m);
			}
		}
		return boundaryValues;
	}
	
	private void processLinks(com.ralnoro.sso.fraud.sna.link.TABLE linkTable) throws Exception {
		// Links are copied one to one, with no lookup of their endpoint ids in nodes.
		links = new ArrayList<SocialNetworkLink>();
		if( linkTable != null )
		{
			List<SNALINK> linkList = linkTable.getSNALINK();
			for( SNALINK link : linkList )
			{
				SocialNetworkLink l = new SocialNetworkLink();
				l.setUid(link.getUid());
				l.setClusterId(link.getClusterId());
				l.setFromNodeId(link.getFromNodeId());
				l.setToNodeId(link.getToNodeId());
				l.setLinkStartDt(link.getLinkStartDt());
				l.setLinkEndDt(link.getLinkEndDt());
				l.setLinkColor(link.getLinkColor());
				l.setLinkLabel(link.getLinkLabel());
				// A missing style stays null rather than getting a default.
				if(link.getLinkStyle() != null) {
				    l.setLinkStyle(link.getLinkStyle().intValue());
				} else {
				    l.setLinkStyle(null);
				}
				// A missing, zero or negative width becomes 1; for example, null or 0 gives 1.
				if(link.getLinkWidth() != null && link.getLinkWidth() > 0 ) {
					l.setLinkWidth(Utils.toInteger(link.getLinkWidth()));
				} else {
				    l.setLinkWidth(1);
				}
				// Type is assigned only when non-empty; otherwise the bean keeps whatever default
				// it has.
				if(link.getLinkType() != null && link.getLinkType().length() > 0) {
					l.setType(link.getLinkType());
				}
				this.links.add(l);
			}
		}
	}
	
	@Override
	public void growNetwork(String vertical, String userid, String nodeUid, String nodeType, String nodeValue, String aeType, String aeValue, String locale) throws Exception{
        // Cleared and not set again in this method, so getColorModel returns an empty list after a
        // grow.
        colorModelTable = null;
		if( logger.isDebugEnabled() )
		{
			logger.debug("--------------------------------");
			logger.debug("-------- Grow Network ----------");
			logger.debug("--------------------------------");
			logger.debug("nodeUid: " + nodeUid);
			logger.debug("nodeType: " + nodeType);
			logger.debug("nodeValue: " + nodeValue);
			logger.debug("aeType: " + aeType);
			logger.debug("aeValue: " + aeValue);
		}

		try
		{
			WebServiceTemplate template = (WebServiceTemplate)SpringComponentFacade.getInstance().getComponent("webServiceTemplate");		
			// As in the single-node loadDetails, the vertical is appended without URL encoding.
			String URI = ApplicationProperties.getInstance().getSasBIWSURL()+vertical+"SocialNetworkAnalysis";

			ObjectFactory factory = new ObjectFactory();
			GrowSocialNetworkNode query = factory.createGrowSocialNetworkNode();
			com.ralnoro.sso.fraud.sna.GrowSocialNetworkNodeParameters params = factory.createGrowSocialNetworkNodeParameters();
			params.setUserid(userid);
			params.setLocale(locale);
			// The request sends the node uid as the id value together with the actionable entity
			// id and type. nodeValue is only logged.
			params.setAeId(aeValue);
			params.setAeType(aeType);
			params.setIdtype(nodeType);
			params.setIdvalue(nodeUid);
			query.setParameters(params);

			if( logger.isDebugEnabled() )
			{
				logger.debug(URI);
				logger.debug(params);
			}
			logger.debug("preparing to call ws");
			GrowSocialNetworkNodeResponse wsResponse = (GrowSocialNetworkNodeResponse)template.marshalSendAndReceive(URI, query, new WebServiceSecurityCallback(request));
			logger.debug("Service was called and returned");

			// Put all data streams into populated JavaBean objects
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams streams = wsResponse.getGrowSocialNetworkNodeResult().getStreams();
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN responseN = streams.getRespN();
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL responseL = streams.getRespL();
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG responseG = streams.getRespG();
			// The node and link streams are read directly; only the group stream is checked for
			// presence here.
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespN.Value respnValue = responseN.getValue();	
			GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespL.Value resplValue = responseL.getValue();				

			// The returned tables replace the node and link lists wholesale. No layout runs here,
			// unlike in loadNetwork.
			processNodes(respnValue.getTABLE());
			processLinks(resplValue.getTABLE());
			if( responseG != null )
			{
				GrowSocialNetworkNodeResponse.GrowSocialNetworkNodeResult.Streams.RespG.Value respgValue = responseG.getValue();	
				processGroups(respgValue.getTABLE());
			}
		}catch(RemoteException e){
			logger.error(e,e);
		}
	}
	
	@Override
	public CustomMeasures getNodeDetails() throws Exception {
		// Returns an empty CustomMeasures when no loadDetails call has assigned the array. Once
		// one has, the method always populates, even from an empty array.
		CustomMeasures results = new CustomMeasures();

		if( this.tabularNodeDataArray != null )
		{
			Element[] obs;
			if( tabularNodeDataArray.length > 0 )
			{
				// Extract metadata
	            List measuresCollection = new ArrayList();
	            List metadataCollection = new ArrayList();
	            
	            // The direct element children of every node's response are pooled. Metadata and
	            // measures from several nodes therefore end up in one metadata map and one
	            // observation array, in request order.
	            for( int i=0;i<tabularNodeDataArray.length;i++ )
	            {
		            NodeList childList = tabularNodeDataArray[i].getChildNodes();
		            for (int j = 0; j < childList.getLength(); j++) 
		            {
		                Object o = childList.item(j);
		                if (o instanceof Element) 
		                {
		                    Element element = (Element) o;
		                    // METADATA elements hold table metadata; all others are measures
		                    if ("METADATA".equalsIgnoreCase(element.getLocalName())) {
		                        metadataCollection.add(element);
		                    } else {
		                        measuresCollection.add(element);
		                    }
		                }
		            }
	            }
	            results.setTableMetadata(TableMetadataFactory.getTableMetadataMap(metadataCollection));
	            // Non-element children such as text nodes were skipped above, so only elements
	            // reach populateDetailData.
	            obs = (Element[])measuresCollection.toArray(new Element[measuresCollection.size()]);
			}
			else
			{
				obs = new Element[0];
			}
			
			// Fills the custom measures collection of results in place.
			ProviderUtils.populateDetailData(results.getCustomMeasures(), obs);
		}

		return results;
	}
	
	@Override
	public Map getNodeCharts(boolean useNewFeatures, String nodeId, String nodeLabel, String locale) throws Exception{
		// Keyed by chart id. bundleCharts fills the map and returns the metadata whose chart ids
		// are looked up in it below.
		Map<String, Chart> chartMap = new Hashtable<String, Chart>();	
		// The guard tests chartSeriesArray, from which the charts themselves are built.
		if( this.chartSeriesArray != null && this.chartSeriesArray.length > 0 )
		{
			List<ChartMetadata> chartMetadata = ProviderUtils.bundleCharts(chartMap, this.chartSeriesArray, 
					ProviderUtils.CHART_MODE.NODE_DETAILS, nodeId);
			MeasureFormatter measureFormatter = new MeasureFormatter();
			ChartFormatter chartFormatter = new ChartFormatter();
			for( ChartMetadata metadata : chartMetadata )
				
			{
				// Applies each metadata entry to the chart stored under its id, using a locale
				// parsed from the string on every iteration.
				chartFormatter.applyMetadataToChart(chartMap.get(metadata.getChartId()), metadata, measureFormatter, LocaleUtil.getLocaleFromString(locale));
			}
		}
		return chartMap;
	}
	
	/**
	 * Converts the group table returned from the web service into
	 * SocialNetworkGroup beans, skipping empty entries.
	 * 
	 * @param groupTable
	 * @throws Exception
	 */
	private void processGroups(com.ralnoro.sso.fraud.sna.group.TABLE groupTable) throws Exception{

	    // Replaced on every call; a null table gives an empty list.
	    groups = new ArrayList<SocialNetworkGroup>();
		if( groupTable != null )
		{
			List<SNAGROUP> groupList = groupTable.getSNAGROUP();
			for( SNAGROUP group : groupList )
			{
                // Null rows in the table are skipped, so groups never holds a null entry.
                if(group == null) {
                    continue;
                }
			    SocialNetworkGroup g = new SocialNetworkGroup();
			    g.setUid(group.getUid());
			    g.setNodeUid(group.getNodeUid());
			    // Group symbol, label and color go into the node-style setters of
			    // SocialNetworkGroup.
			    g.setNodeSymbol(group.getGroupSymbol());
			    g.setNodeLabel(group.getGroupLabel());
			    g.setNodeColor(group.getGroupColor());
			    g.setBorderColor(group.getBorderColor());
			    g.setBorderSize(Utils.toInteger(group.getBorderSize()));
				groups.add(g);
			}
		}
	}

	
	@Override
	public List getNodes() throws Exception {
		// Returns the field's list itself, not a copy. A later load assigns a new list to the
		// field, while a reference returned here still points to the old one.
		return this.nodes;
	}

	@Override
	public List getLinks() throws Exception {
		return this.links;
	}
	
	@Override
	public List getGroups() throws Exception {
		return this.groups;
	}
}
