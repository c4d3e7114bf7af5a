package com.ralnoro.sso.fraud.flex.providers;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.PersistedSocialNetworkAdapter;
import com.ralnoro.sso.fraud.SocialNetworkAdapter;
import com.ralnoro.sso.fraud.WebServiceSocialNetworkAdapter;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.Chart;
import com.ralnoro.sso.fraud.hib.dao.NetworkDAO;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;

import java.util.List;
import java.util.Map;

/**
 * This class is used as the facade to which AMF calls to get the complete
 * set of Nodes and Links for the center network graph.
 *
 *
 */
public class NodeLinkProvider extends SNAProvider implements SocialNetworkAdapter {

	// adapter chosen in loadNetwork, to which all other calls are delegated
	private SocialNetworkAdapter adapter;

	/**
	 * The DAO is looked up by bean name. The constructor also runs the license check without
	 * requiring MVA.
	 */
	private NetworkDAO networkDAO = null;

	
    public NodeLinkProvider() { 
    	super(false);
    	
        networkDAO = (NetworkDAO) SpringComponentFacade.getInstance().getComponent("networkDAOImpl");

    }

    /**
     * Returns the details for the node based on the params
     * @param vertical
     * @param userid
     * @param nodeUid unique id for the node
     * @param nodeType the type of node
     * @param nodeValue the value of the node
     * @param locale - required for external calls
     */
	public void loadDetails(String vertical, String userid, String nodeUid, String nodeType, String nodeValue, String locale) throws Exception{
		// adapter stays null until loadNetwork runs, so this and every other delegating method
		// throws NullPointerException if called first.
		adapter.loadDetails(vertical, userid, nodeUid, nodeType, nodeValue, locale);
	}

	/**
	 * Used when making multiple calls for loadDetails ...
	 */
	public void loadDetails(String[][] values) throws Exception{
		adapter.loadDetails(values);
	}

	/**
	 * Loads the current network 
	 */
	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale) throws Exception {
		// check to see if we should retrieve the entity from the database or not
		boolean isPersisted = false;
		// The instance is fetched so the singleton exists before its static datasourcePresent flag
		// is read.
		ApplicationProperties.getInstance();
		if(ApplicationProperties.datasourcePresent) {
			// Ids are upper-cased before the lookup, and null values are passed through unchanged.
			List clusterResults = networkDAO.loadClusters( (ae.getActionableEntityId() != null)?ae.getActionableEntityId().toUpperCase():null, 
					(ae.getActionableEntityType() != null)?ae.getActionableEntityType().toUpperCase():null); 
			// Any cluster row counts as persisted. Without a datasource the web service adapter is
			// always used.
			isPersisted = clusterResults.size() > 0;
		}
		
		
		
		if (isPersisted) {
			adapter = new PersistedSocialNetworkAdapter(networkDAO);
		} else {
			adapter = new WebServiceSocialNetworkAdapter(null);
		}
		// Each call replaces the adapter, so nodes, links and details from an earlier network are
		// dropped.
		adapter.loadNetwork(vertical, userid, ae, locale);
	}

	/**
	 * Get all nodes that were retrieved via loadNetwork
	 */
	public List getNodes() throws Exception{
		return adapter.getNodes();
	}

	/**
	 * Returns the colormodel configured whithin the web server...This is used for 
	 * coloring the cluster portion of the network graph.
	 */
	public List getColorModel() throws Exception {
		return adapter.getColorModel();
	}

	/**
	 * Returns all links for the network
	 */
	public List getLinks() throws Exception {
		return adapter.getLinks();
	}

	/**
	 * Returns the details of the current / previously clicked node
	 */
	public CustomMeasures getNodeDetails() throws Exception{
		return adapter.getNodeDetails();
	}

	/**
	 * Grows the current network  based on a node / linked entity selection / act 
	 */
	public void growNetwork(String vertical, String userid, String nodeUid, String nodeType,
			String nodeValue, String aeType, String aeValue, String locale) throws Exception {
		adapter.growNetwork(vertical, userid, nodeUid, nodeType, nodeValue, aeType, aeValue, locale);
	}

	/**
	 * Return the cached charts for the current selection
	 */
	public Map getNodeCharts() throws Exception {
		// This goes to the adapter's two-argument version and does not use the override below.
		return adapter.getNodeCharts(false, null);
	}

	/**
	 * Return all groups
	 */
	public List getGroups() throws Exception {
		return adapter.getGroups();
	}
	
	/**
	 * Loads labels from the ApplicationProperties...
	 */
	public static Map loadLabels(String vert, String locale) throws Exception {
		// A null or empty locale falls back to the default bundle.
		if(locale != null && locale.length() > 0) {
			return ApplicationProperties.getInstance().getBundleAsMap(vert, LocaleUtil.getLocaleFromString(locale));
		}
		return ApplicationProperties.getInstance().getBundleAsMap(vert);
	}

	@Override
	public Map<String, Chart> getNodeCharts(boolean useNewFeatures, String nodeId) throws Exception {
		// This overload always throws. Callers must use the no-argument getNodeCharts.
		throw new Exception("not implemented for flex land");
	}

}
