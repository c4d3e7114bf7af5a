/*
 * Loads the newest persisted social-network snapshot for an entity through Hibernate. It turns the
 * snapshot's node records into merged nodes, each with a change history keyed by index.
 * loadNetwork fills the links, groups and nodes lists inherited from the parent adapter, and
 * getNodes, getLinks and getGroups read them afterward, so loadNetwork must run first. getNodes
 * folds all node records that share a uid into one object kept in nodeMap, which lives beyond a
 * single call.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkCluster;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.util.ParseUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class PersistedSocialNetworkAdapter extends WebServiceSocialNetworkAdapter implements SocialNetworkAdapter {

	private static final Logger logger = Logger.getLogger(PersistedSocialNetworkAdapter.class);

	/**
	 * Keyed by node uid, this holds the first node object seen for each uid; later records for
	 * that uid only add evolutions to it. It is never cleared, so a uid seen in an earlier
	 * getNodes call is not returned again.
	 */
	private Map nodeMap = new HashMap();

	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale) throws Exception {
		Session session = AGPAdminProvider.getHibernateSession();

		Transaction transaction = session.beginTransaction();

		try {

			//The most recent cluster
			if(logger.isDebugEnabled()) logger.debug("Querying for SNA cluster: " + ae.getActionableEntityId());
			// Both sides are upper-cased, so the match ignores case; a null id or type is bound as
			// null. Sorting by lastUpdateDttm descending puts the newest cluster first, and only
			// that one is used.
			List clusterResults = session.createQuery("from SocialNetworkCluster as snac where upper(snac.actionableEntityType)=:actionableEntityType  and upper(snac.actionableEntityId)=:actionableEntityId order by snac.lastUpdateDttm desc")
			.setParameter("actionableEntityId", ae.getActionableEntityId() != null ? ae.getActionableEntityId().toUpperCase() : null)
			.setParameter("actionableEntityType", ae.getActionableEntityType() != null ? ae.getActionableEntityType().toUpperCase() : null )
			.list();

			if(clusterResults.size() > 0) {
				SocialNetworkCluster cluster = (SocialNetworkCluster) clusterResults.get(0);
				String clusterId = cluster.getClusterId() != null ? cluster.getClusterId().toUpperCase() : null;

				// Links and groups are limited to rows stamped with the cluster's exact
				// lastUpdateDttm, so only the snapshot written with that cluster is loaded.
				this.links = session.createQuery("from SocialNetworkLink as snal where upper(snal.clusterId)=:clusterId  and snal.lastUpdateDttm=:lastUpdateDttm")
				.setParameter("clusterId", clusterId)
				.setParameter("lastUpdateDttm", cluster.getLastUpdateDttm())
				.list();

				this.groups = session.createQuery("from SocialNetworkGroup as snag where upper(snag.clusterId)=:clusterId  and snag.lastUpdateDttm=:lastUpdateDttm")
				.setParameter("clusterId", clusterId)
				.setParameter("lastUpdateDttm", cluster.getLastUpdateDttm())
				.list();

				Iterator i = this.links.iterator();
				while(i.hasNext()) {
					SocialNetworkLink link = (SocialNetworkLink) i.next();
					// Each link's endpoints are looked up by uid at the link's own timestamp. A
					// node shared by several links is appended once per link, so nodes may hold
					// duplicates, which getNodes merges by uid.
					List fromNodes = session.createQuery("from SocialNetworkNode as snan where upper(snan.uid)=:from_node_uid  and snan.lastUpdateDttm=:lastUpdateDttm")
					.setParameter("from_node_uid", link.getFromNodeId() != null ? link.getFromNodeId().toUpperCase() : null)
					.setParameter("lastUpdateDttm", link.getLastUpdateDttm())
					.list();
					nodes.addAll(fromNodes);

					List toNodes = session.createQuery("from SocialNetworkNode as snan where upper(snan.uid)=:to_node_uid  and snan.lastUpdateDttm=:lastUpdateDttm")
					.setParameter("to_node_uid", link.getToNodeId() != null ? link.getToNodeId().toUpperCase() : null)
					.setParameter("lastUpdateDttm", link.getLastUpdateDttm())
					.list();
					nodes.addAll(toNodes);

				}
			} else {
				// With no cluster, all three lists are replaced by empty ones, so the getters
				// return empty results.
				this.links = new ArrayList();
				this.groups = new ArrayList();
				this.nodes = new ArrayList();
			}

			transaction.commit();

			session.close();
		} catch(Throwable t) {
			t.printStackTrace();
			if(transaction.isActive()) transaction.rollback();
			// Exceptions, checked or runtime, and Errors are rethrown unchanged; any other
			// Throwable is wrapped, so the method only declares Exception.
			if(t instanceof Exception) throw (Exception) t;
			if(t instanceof Error) throw (Error) t;
			throw new Exception(t);
		} finally {
			// Covers the failure path, where the close inside the try is skipped.
			if(session.isOpen()) session.close();
		}
	}

	public List getNodes() throws Exception {

		List evolutionaryNodes = new ArrayList();

		Iterator i = this.nodes.iterator();

		while(i.hasNext()) {
			SocialNetworkNode node = (SocialNetworkNode) i.next();

			if(!nodeMap.containsKey(node.getUid())) {
				nodeMap.put(node.getUid(), node);
				evolutionaryNodes.add(node);
			}

			// n is the merged node for this uid, which may be an earlier record; the change is
			// written into n, not into node.
			SocialNetworkNode n = (SocialNetworkNode)nodeMap.get(node.getUid());

			// A change index of 0 holds the initial state; other indexes hold only the attributes that changed
			if(node.getChangeDt() == null || node.getChangeDt() == 0) {
				List changes = new ArrayList();

				changes.add("nodeColor");
				changes.add(node.getNodeColor());

				changes.add("latitude");
				changes.add(node.getLatitude());

				changes.add("longitude");
				changes.add(node.getLongitude());

				changes.add("nodeSymbol");
				changes.add(node.getNodeSymbol());

				// A snapshot writes all four attributes, nulls included, under key "0" as a flat
				// name/value array, such as ["nodeColor", c, "latitude", lat, "longitude", lon,
				// "nodeSymbol", s]. A later record with the same index replaces it.
				n.getEvolutions().put("0", changes.toArray());

			} else {
				Integer change = node.getChangeDt();
				String changeIndex = change.toString();
				List changes = new ArrayList();

				if(node.getNodeColor() != null && node.getNodeColor().length() > 0) {
					changes.add("nodeColor");
					changes.add(node.getNodeColor());
				}

				if(node.getLatitude() != null && !ParseUtil.isNaN(node.getLatitude())){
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

				// Only non-empty strings and non-NaN coordinates are recorded. A record with
				// changeDt 3 and only a color of "red" yields key "3" with ["nodeColor", "red"].
				n.getEvolutions().put(changeIndex, changes.toArray());
				n.setEvolves(true);
			}
		}

		return evolutionaryNodes;
	}

	public List getLinks() throws Exception {
		return this.links;
	}

	public List getGroups() throws Exception {
		return this.groups;
	}

}
