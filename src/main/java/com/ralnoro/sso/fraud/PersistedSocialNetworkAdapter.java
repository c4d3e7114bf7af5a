/*
 * Builds a social network for one actionable entity from stored data read through NetworkDAO,
 * filling the links, groups and nodes fields inherited from WebServiceSocialNetworkAdapter.
 * loadNetwork finds the entity's cluster, loads that cluster's links and groups, then loads both
 * end nodes of every link. buildNodes then merges the node rows by uid into one node each,
 * carrying a map of per-change attribute snapshots.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkCluster;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkGroup;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.hib.dao.NetworkDAO;
import com.ralnoro.sso.fraud.hib.dao.NetworkDAOImpl;
import com.ralnoro.sso.util.ParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class PersistedSocialNetworkAdapter extends WebServiceSocialNetworkAdapter {

	private static final Logger logger = Logger.getLogger(PersistedSocialNetworkAdapter.class);

	private NetworkDAO networkDAO = null;

	/**
	 * Reads through the site's NetworkDAO bean.
	 */
	public PersistedSocialNetworkAdapter() {
		// The no-argument constructor looks up the DAO bean by NetworkDAOImpl.BEAN_NAME and
		// delegates to the injecting constructor.
		this((NetworkDAO) SpringComponentFacade.getInstance().getComponent(NetworkDAOImpl.BEAN_NAME));
	}

	public PersistedSocialNetworkAdapter(NetworkDAO networkDAO) {
		// The parent is given null, and all network data here comes from the DAO instead.
		super(null);
		this.networkDAO = networkDAO;
	}

	@Override
	public void loadNetwork(String domainName, String jobName,
			ActionableEntity ae, String networkId) throws Exception {
		logger.debug("entering loadNetwork()");
		// This check runs explicitly so the failure names the parameter instead of surfacing from
		// the first getter call; of the four arguments, only ae is read.
		if (ae == null) {
			throw new NullPointerException(
					"ActionableEntity parameter 'ae' must not be null.");
		}
		List<SocialNetworkNode> nodeList = null;

		try {
			logger.debug("Querying for SNA cluster: "
					+ ae.getActionableEntityId());
			// Entity id and type are upper-cased before the query, and a null id or type is passed
			// on as null.
			List clusterResults = networkDAO
					.loadClusters(
							ae.getActionableEntityId() != null ? ae
									.getActionableEntityId().toUpperCase()
									: null,
							ae.getActionableEntityType() != null ? ae
									.getActionableEntityType().toUpperCase()
									: null);
			if (logger.isDebugEnabled())
				logger.debug("clusterResults=" + clusterResults);

			// Only the first cluster returned is used. With no cluster, all three lists are set
			// empty rather than left over from an earlier load.
			if (clusterResults.size() > 0) {
				SocialNetworkCluster cluster = (SocialNetworkCluster) clusterResults.get(0);
				// Links and groups are both keyed by the upper-cased cluster id and the cluster's
				// last update time.
				String clusterId = cluster.getClusterId() != null ? cluster
						.getClusterId().toUpperCase() : null;
				// load the links and the groups
				super.links = networkDAO.loadLinks(clusterId,
						cluster.getLastUpdateDttm());
				super.groups = networkDAO.loadGroups(clusterId,
						cluster.getLastUpdateDttm());
				// get the nodes for the links in the cluster
				nodeList = new ArrayList<SocialNetworkNode>();
				Iterator idx = super.links.iterator();
				while (idx.hasNext()) {
					SocialNetworkLink link = (SocialNetworkLink) idx.next();
					// Each link adds the rows of its from-node and its to-node, queried with the
					// link's own update time. A node shared by several links therefore appears
					// several times in nodeList, and buildNodes merges these by uid.
					String fromNodeId = link.getFromNodeId() != null ? link
							.getFromNodeId().toUpperCase() : null;
					List fromNodes = networkDAO
							.loadNodesFrom(fromNodeId, link.getLastUpdateDttm());
					nodeList.addAll(fromNodes);
					String toNodeId = link.getToNodeId() != null ? link
							.getToNodeId().toUpperCase() : null;
					List toNodes = networkDAO.loadNodesTo(
							toNodeId, link.getLastUpdateDttm());
					nodeList.addAll(toNodes);
				}
				super.nodes = buildNodes(nodeList);
			} else {
				super.links = new ArrayList<SocialNetworkLink>();
				super.groups = new ArrayList<SocialNetworkGroup>();
				super.nodes = new ArrayList<SocialNetworkNode>();				
			}			
		} catch (Exception e) {
			// The exception is logged and rethrown unchanged, so callers still see the original
			// exception.
			logger.error(e);
			throw e;
		}
	}
	
	
	private static final List<SocialNetworkNode> buildNodes(
			List<SocialNetworkNode> nodeList) throws Exception {

		List<SocialNetworkNode> evolutionaryNodes = new ArrayList<SocialNetworkNode>();
		Map<String, SocialNetworkNode> nodeMap = new HashMap<String, SocialNetworkNode>();
		for (SocialNetworkNode node : nodeList) {
			// A coordinate of exactly 0.0 is treated as absent and set to null, so it drops out of
			// the partial snapshots below.
			if (node.getLatitude() != null && node.getLatitude().equals(0.0)) {
				node.setLatitude(null);
			}
			if (node.getLongitude() != null && node.getLongitude().equals(0.0)) {
				node.setLongitude(null);
			}
			// The first row for a uid becomes the kept node, in first-seen order; later rows with
			// the same uid only add evolutions to that node.
			if (!nodeMap.containsKey(node.getUid())) {
				nodeMap.put(node.getUid(), node);
				evolutionaryNodes.add(node);
			}
			SocialNetworkNode n = nodeMap.get(node.getUid());
			// A non-zero change date keys a partial snapshot holding only the set fields as
			// alternating name/value pairs. For example, changeDt 3 with colour "red" and latitude
			// 1.5 gives "3" -> ["nodeColor","red","latitude",1.5], and a later row with the same
			// change date replaces it.
			if (node.getChangeDt() != null && node.getChangeDt() != 0) {
				Integer change = node.getChangeDt();
				String changeIndex = change.toString();
				List<Object> changes = new ArrayList<Object>();
				if (node.getNodeColor() != null
						&& node.getNodeColor().length() > 0) {
					changes.add("nodeColor");
					changes.add(node.getNodeColor());
				}
				if (node.getLatitude() != null
						&& !ParseUtil.isNaN(node.getLatitude())) {
					changes.add("latitude");
					changes.add(node.getLatitude());
				}
				if (node.getLongitude() != null
						&& !ParseUtil.isNaN(node.getLongitude())) {
					changes.add("longitude");
					changes.add(node.getLongitude());
				}
				if (node.getNodeSymbol() != null
						&& node.getNodeSymbol().length() > 0) {
					changes.add("nodeSymbol");
					changes.add(node.getNodeSymbol());
				}
				if (node.getBorderColor() != null
						&& node.getBorderColor().length() > 0) {
					changes.add("borderColor");
					changes.add(node.getBorderColor());
				}
				n.getEvolutions().put(changeIndex, changes.toArray());
				n.setEvolves(true);
			} else {
				// With a null or zero change date, a full snapshot of all five fields, nulls
				// included, is stored under "0", and this row does not set evolves.
				List<Object> changes = new ArrayList<Object>();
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
			}
		}
		return evolutionaryNodes;
	}


}
