/*
 * Saves two versions of one new entity's network through the NetworkDAO bean and reads them back.
 * It checks that clusters come newest first and that a version's links are found by its cluster id
 * and last update time.
 */
package com.ralnoro.sso.fraud.hib.dao;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkCluster;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkLink;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import testsupport.SiteContext;

public class NetworkDAOImplTest {

	/**
	 * Builds a single link with uid "from-to" and fixed start and end values, wrapped in a mutable
	 * list as saveNetwork takes it.
	 */
	private static List<SocialNetworkLink> links(String from, String to) {
		SocialNetworkLink link = new SocialNetworkLink();
		link.setUid(from + "-" + to);
		link.setFromNodeId(from);
		link.setToNodeId(to);
		link.setLinkStartDt(19000.0);
		link.setLinkEndDt(19001.0);
		List<SocialNetworkLink> links = new ArrayList<SocialNetworkLink>();
		links.add(link);
		return links;
	}

	/** Each save is a new version of the cluster; the newest comes first with its own links. */
	@Test
	public void savedNetworkIsReadBackAsTheNewestCluster() throws Exception {
		NetworkDAO dao = (NetworkDAO) SiteContext.get().getBean(NetworkDAOImpl.BEAN_NAME);
		ActionableEntity ae = new ActionableEntity();
		// The nanoTime id means the entity has no clusters from earlier runs, so exactly two are
		// expected.
		ae.setActionableEntityId("ae" + System.nanoTime());
		ae.setActionableEntityType("Account");

		dao.saveNetwork(ae, null, links("a", "b"), null, null, "analyst");
		// Sleeping gives the two saves different last-update times, which both the newest-first
		// order and the loadLinks lookup depend on.
		Thread.sleep(5);
		dao.saveNetwork(ae, null, links("a", "c"), null, null, "reviewer");

		// The entity was saved with a lower-case id and "Account", but it is looked up with both
		// values upper-cased.
		List<SocialNetworkCluster> clusters = dao.loadClusters(ae.getActionableEntityId().toUpperCase(), "ACCOUNT");
		assertEquals(2, clusters.size());
		SocialNetworkCluster newest = clusters.get(0);
		assertEquals("reviewer", newest.getUserId());
		// Only the newest version's single link, a to c, comes back; the older a-b link belongs to
		// the other cluster.
		List<SocialNetworkLink> saved = dao.loadLinks(newest.getClusterId().toUpperCase(), newest.getLastUpdateDttm());
		assertEquals(1, saved.size());
		assertEquals("c", saved.get(0).getToNodeId());
	}
}
