/*
 * Acts as a SocialNetworkAdapter that picks a backing adapter on each loadNetwork call and
 * forwards the other instance calls to it. When a JNDI data source is defined, it looks up
 * SocialNetworkCluster rows for the entity and uses stored data if any exist. Otherwise it falls
 * back to the web service adapter. loadNetwork must run before any getter, growNetwork or
 * loadDetails, because until then adapter is null.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.framework.commons.util.LocaleUtil;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.CustomMeasures;

import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class NodeLinkProvider extends SNAProvider implements SocialNetworkAdapter {

	/**
	 * Replaced on every loadNetwork call, so all later calls go to the adapter chosen by the most
	 * recent load.
	 */
	private SocialNetworkAdapter adapter;

	private static final Logger logger = Logger.getLogger(NodeLinkProvider.class);

	public NodeLinkProvider() {
		super(false);
	}

	public void loadDetails(
		String vertical,
		String userid,
		String nodeUid,
		String nodeType,
		String nodeValue,
		String locale) throws Exception {
		adapter.loadDetails(vertical, userid, nodeUid, nodeType, nodeValue, locale);
	}

	public void loadDetails(String[][] requests) throws Exception {
		adapter.loadDetails(requests);
	}

	public void loadNetwork(String vertical, String userid, ActionableEntity ae, String locale) throws Exception {

		boolean isPersisted = false;
		try {
			if (JNDIProvider.hasJNDIDSDefined()) {
				System.out.println("NodeLinkProvider.....in DB section...");
				Session session = AGPAdminProvider.getHibernateSession();
				Transaction transaction = null;
				try {
					transaction = session.beginTransaction();
					// Both the stored columns and the parameters are upper-cased, so an id "abc"
					// matches a stored "ABC".
					List clusterResults = session
							.createQuery(
								"from SocialNetworkCluster as snac where upper(snac.actionableEntityType)=:actionableEntityType  and upper(snac.actionableEntityId)=:actionableEntityId")
							.setParameter("actionableEntityId", ae.getActionableEntityId().toUpperCase())
							.setParameter("actionableEntityType", ae.getActionableEntityType().toUpperCase()).list();
					transaction.commit();

					isPersisted = (clusterResults.size() > 0);
				} catch (RuntimeException e) {
					// Rolls back only if beginTransaction succeeded, then rethrows to the outer
					// catch; the session is closed in finally either way.
					if (transaction != null)
						transaction.rollback();
					throw e;
				} finally {
					session.close();
				}
			}
		} catch (
			Throwable t) {
			// Any failure here, including a null entity id or type, is only logged. isPersisted
			// then stays false and the web service adapter is used.
			logger.error(t.getMessage());
		}

		if (isPersisted)
			adapter = new PersistedSocialNetworkAdapter();
		else
			adapter = new WebServiceSocialNetworkAdapter();

		adapter.loadNetwork(vertical, userid, ae, locale);
	}

	public List getNodes() throws Exception {
		return adapter.getNodes();
	}

	public List getColorModel() throws Exception {
		return adapter.getColorModel();
	}

	public List getLinks() throws Exception {
		return adapter.getLinks();
	}

	public CustomMeasures getNodeDetails() throws Exception {
		return adapter.getNodeDetails();
	}

	public void growNetwork(
		String vertical,
		String userid,
		String nodeUid,
		String nodeType,
		String nodeValue,
		String aeType,
		String aeValue,
		String locale) throws Exception {
		adapter.growNetwork(vertical, userid, nodeUid, nodeType, nodeValue, aeType, aeValue, locale);
	}

	public Map getNodeCharts() throws Exception {
		return adapter.getNodeCharts();
	}

	public List getGroups() throws Exception {
		return adapter.getGroups();
	}

	public static Map loadLabels(String vertical, String locale) throws Exception {
		// A null or empty locale falls through to the vertical's default bundle.
		if ((locale != null) && (locale.length() > 0))
			return ApplicationProperties.getInstance().getBundleAsMap(vertical, LocaleUtil.getLocaleFromString(locale));

		return ApplicationProperties.getInstance().getBundleAsMap(vertical);
	}// End of the loadLabels() method.

}// End of the NodeLinkProvider() class.
