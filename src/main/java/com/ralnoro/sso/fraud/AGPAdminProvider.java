/*
 * Serves administrative reads of the alert-generation tables through Hibernate, and resolves the
 * signed-in user for Flex calls. Each public query first calls checkLicense(true) on the shared
 * configuration. doQueryForAll then opens its own session and transaction from a lazily built
 * static SessionFactory and loads every row of one mapped class. Rules in rule groups are then
 * labelled from two static maps of valid groups and users, built on first use. The rule-condition
 * columns are read from database metadata once and cached.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.sso.fraud.agp.FskEntityLevelInfo;
import com.ralnoro.sso.fraud.agp.FskGroup;
import com.ralnoro.sso.fraud.agp.FskHeader;
import com.ralnoro.sso.fraud.agp.FskHeaderElement;
import com.ralnoro.sso.fraud.agp.FskLov;
import com.ralnoro.sso.fraud.agp.FskRule;
import com.ralnoro.sso.fraud.agp.FskRuleGroup;
import com.ralnoro.sso.fraud.agp.FskScenario;
import com.ralnoro.sso.fraud.agp.FskUser;
import com.ralnoro.sso.fraud.omr.FactoryFacade;
import com.ralnoro.sso.fraud.omr.OmrProvider;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.FlexContext;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.log4j.Logger;
import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

public class AGPAdminProvider extends SNAProvider {

	/**
	 * Key under which loadUserSessionInfo stores the session service's user context in the Flex
	 * session.
	 */
	public static String USER_CONTEXT_KEY = "SNA_USER_CONTEXT";

	/**
	 * Maps group id to group name and is used to label rules routed to a group. It is volatile and
	 * built without a lock: two threads may each build a map, and the last write wins.
	 */
	private static volatile Map initialRouteGroupsMap = null;

	/**
	 * Maps user id to user long id; it is built and published the same way as the group map.
	 */
	private static volatile Map initialRouteUsersMap = null;

	/**
	 * Guarded by the lock of the synchronized getSessionFactory, which also rebuilds it once it is
	 * closed.
	 */
	private static SessionFactory sessionFactory;

	/**
	 * Route type labels put on each rule: "Group" for code '0' and "User" for code '1'.
	 */
	private static final String ROUTE_TYPE_GROUP = "Group";

	private static final String ROUTE_TYPE_USER = "User";

	private static final Logger logger = Logger
			.getLogger(AGPAdminProvider.class);

	/**
	 * Filled by getRuleConditionColumns and kept for the life of the class; it stays null after a
	 * failed read, so the next call tries again.
	 */
	private static List ruleConditionColumns = null;

	public AGPAdminProvider() {
		super(false);
	}

	/**
	 * Returns null on any failure, including an unknown session id: the RuntimeException thrown
	 * when reconnect gives no context is caught below and only logged. A principal already in the
	 * HTTP session is returned as is, but only after a successful reconnect.
	 */
	public static SSOPrincipal loadUserSessionInfo(String pfsSessionId) {
		SSOPrincipal principal = null;
		try {

			SecurityContext securityContext = FactoryFacade
					.getAuthenticationService().reconnect(
							new SecurityContext(pfsSessionId));
			if (logger.isDebugEnabled()) {
				logger.debug("Attempting to logon a user with session id: "
						+ pfsSessionId);
			}

			if (securityContext == null)
				throw new RuntimeException(
						"Invalid user session. User might have accessed browser back button.");

			principal = (SSOPrincipal) FlexContext.getHttpRequest()
					.getSession().getAttribute("SSOPrincipal");

			// On the first call for this HTTP session, the principal is built, the user context is
			// kept unless anonymous web users are configured, the analytic domains are filled, and
			// only then is the principal cached.
			if (principal == null) {
				principal = new SSOPrincipal(securityContext);

				if (!ApplicationProperties.configuration.useAnonymousWebUser)
					FlexContext
							.getFlexSession()
							.setAttribute(
									USER_CONTEXT_KEY,
									FactoryFacade
											.getSessionService()
											.getSessionContext(pfsSessionId)
											.getUserContext());

				// Runs before the principal is stored, so if it throws, nothing is cached and the
				// next call starts over; the Flex session attribute may already be set by then.
				new OmrProvider().getAnalyticDomains(principal);
				FlexContext.getHttpRequest().getSession()
						.setAttribute("SSOPrincipal", principal);

			}
		} catch (Exception e) {
			logger.error("Could not log on user", e);
			principal = null;
		}
		return principal;
	}// End of the loadUserSessionInfo() method.

	/**
	 * Builds the factory from the default hibernate.cfg.xml on the classpath when there is none
	 * yet or the old one is closed. Being synchronized, it gives concurrent callers one shared
	 * factory.
	 */
	public static final synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null || sessionFactory.isClosed())
			sessionFactory = new Configuration().configure()
					.buildSessionFactory();

		return sessionFactory;
	}

	/**
	 * The caller owns the returned session and must close it.
	 */
	public static final Session getHibernateSession() {
		return getSessionFactory().openSession();
	}

	public List getAllEntityLevelInfos() {
		ApplicationProperties.configuration.checkLicense(true);
		return doQueryForAll(FskEntityLevelInfo.class, true);
	}

	public List getAllHeaders() {
		ApplicationProperties.configuration.checkLicense(true);
		return doQueryForAll(FskHeader.class, true);
	}

	/**
	 * Header names are collected in a HashSet, so duplicates collapse to one and the order is
	 * unspecified.
	 */
	public Collection getUniqueHeaderNames() {
		ApplicationProperties.configuration.checkLicense(true);
		List fskHeaders = doQueryForAll(FskHeader.class, false);
		Collection uniqueFskHeaderElts = new HashSet();

		for (Iterator iterator = fskHeaders.iterator(); iterator.hasNext();) {
			FskHeader fskHeader = (FskHeader) iterator.next();
			uniqueFskHeaderElts.add(fskHeader.getHeaderName());
		}
		return uniqueFskHeaderElts;
	}

	/**
	 * Maps each header id, as a string, to the set of its elements. A header with no elements gets
	 * no key, and headers sharing an id pool their elements in one set.
	 */
	public Map getUniqueHeaderElementNames() {
		ApplicationProperties.configuration.checkLicense(true);
		List fskHeaders = doQueryForAll(FskHeader.class, false);
		Map uniqueFskHeaderEltsMap = new HashMap();
		Collection uniqueFskHeaderElts;
		String key;

		for (Iterator iterator = fskHeaders.iterator(); iterator.hasNext();) {
			FskHeader fskHeader = (FskHeader) iterator.next();

			Set fskHeaderElements = fskHeader.getFskHeaderElements();

			for (Iterator iterator2 = fskHeaderElements.iterator(); iterator2
					.hasNext();) {
				FskHeaderElement fskHeaderElt = (FskHeaderElement) iterator2
						.next();

				key = fskHeader.getHeaderId().toString();

				uniqueFskHeaderElts = (Collection) uniqueFskHeaderEltsMap
						.get(key);
				if (uniqueFskHeaderElts == null) {
					uniqueFskHeaderElts = new HashSet();
					uniqueFskHeaderEltsMap.put(key, uniqueFskHeaderElts);
				}

				uniqueFskHeaderElts.add(fskHeaderElt);
			}
		}
		return uniqueFskHeaderEltsMap;
	}

	public List getAllScenarios() {
		ApplicationProperties.configuration.checkLicense(true);
		return doQueryForAll(FskScenario.class, true);
	}

	public List getAllGroups() {
		ApplicationProperties.configuration.checkLicense(true);
		return doQueryForAll(FskRuleGroup.class, true);
	}

	/**
	 * Returns the FSK_LOV rows of the given LOV type.
	 * 
	 * @return List The FSK_LOV rows of that type.
	 */
	public List getFSKValuesByType(String cateCode) {
		ApplicationProperties.configuration.checkLicense(true);

		// The lookup lives on FskLov, so a throwaway instance is created just to call it.
		FskLov fsk = new FskLov();
		return fsk.getFSKLovByLovTypeName(cateCode);
	}

	/**
	 * Loads every row of the mapped class with the HQL "from" plus its fully qualified name, in a
	 * transaction that commits before the session closes. A runtime failure rolls back and
	 * rethrows, and the session is closed either way.
	 */
	private List doQueryForAll(Class type, boolean includeFilter) {
		try {
			if (logger.isDebugEnabled()) {
				logger.debug("Querying for AGP " + type.getName());
			}

			Session session = getSessionFactory().openSession();
			Transaction transaction = null;
			List results;
			try {
				transaction = session.beginTransaction();

				results = session.createQuery("from " + type.getName()).list();

				transaction.commit();
			} catch (RuntimeException e) {
				if (transaction != null)
					transaction.rollback();
				throw e;
			} finally {
				session.close();
			}

			if (type.equals(FskRuleGroup.class)) {
				// for rule group., populate the initial route id names
				// instead of the ids.

				Map groupMap = getInitialRouteGroupMap();
				Map userMap = getInitialRouteUserMap();

				Iterator iter = results.iterator();
				while (iter.hasNext()) {
					FskRuleGroup ruleGroup = (FskRuleGroup) iter.next();
					Set ruleSet = ruleGroup.getFskRules();
					Iterator rules = ruleSet.iterator();
					while (rules.hasNext()) {
						FskRule rule = (FskRule) rules.next();
						String initialRouteIdString = null;
						String routeTypeCodeString = null;
						// Any code other than '0' or '1', or an id missing from its map, leaves
						// the name null. Both setters still run, so earlier labels on the rule are
						// overwritten with null.
						switch (rule.getRouteTypeCode()) {
						case '0':
							initialRouteIdString = (String) groupMap.get(rule
									.getInitialRouteId());
							routeTypeCodeString = ROUTE_TYPE_GROUP;
							break;
						case '1':
							initialRouteIdString = (String) userMap.get(rule
									.getInitialRouteId());
							routeTypeCodeString = ROUTE_TYPE_USER;
							break;
						}
						rule.setInitialRouteIdString(initialRouteIdString);
						rule.setRouteTypeCodeString(routeTypeCodeString);
					}
				}

			}

			return results;

		} catch (Throwable t) {
			// Printed to standard error and rethrown unchanged, so callers still see the original
			// exception.
			t.printStackTrace();
			throw t;
		}

	} // End of the doQueryForAll() method.

	/**
	 * Runs the same query as getAllGroups.
	 */
	public List getAllRuleGroup() {
		ApplicationProperties.configuration.checkLicense(true);
		return doQueryForAll(FskRuleGroup.class, true);
	}

	public synchronized List getRuleConditionColumns() {
		ApplicationProperties.configuration.checkLicense(true);

		// Only the first successful call reads the database; later calls return the cached list.
		if (ruleConditionColumns == null) {
			Session session = getSessionFactory().openSession();
			try {
				HashSet columns = new HashSet();
				// Null catalog and schema search every schema, so FSK_ALERT tables in several
				// schemas all add their columns, and the set removes duplicates. The table name
				// must match the case the database stores it in.
				ResultSet result = session.connection().getMetaData()
						.getColumns(null, null, "FSK_ALERT", null);
				while (result.next()) {
					columns.add(result.getString("COLUMN_NAME"));
				}

				// exclude common columns
				columns.remove("ALERT_ID");
				// Removes 21 columns that every alert carries and keeps the rest. Because they
				// come from a HashSet, the order of the returned list is unspecified.
				columns.remove("PRODUCT_TYPE");
				columns.remove("ALERT_STATUS_CODE");
				columns.remove("ALERT_DESCRIPTION");
				columns.remove("ALERT_SUPPRESSED_IND");
				columns.remove("PRIMARY_ENTITY_LEVEL_CODE");
				columns.remove("PEER_GROUP_ENTITY_LEVEL_CODE");
				columns.remove("SCENARIO_ID");
				columns.remove("SCENARIO_NAME");
				columns.remove("SUPPRESSION_END_DATE");
				columns.remove("ACTUAL_VALUES_TEXT");
				columns.remove("USER_ID");
				columns.remove("GROUP_ID");
				columns.remove("RUN_DATE");
				columns.remove("CREATE_DATE");
				columns.remove("CREATE_USER_ID");
				columns.remove("LSTUPDATE_USER_ID");
				columns.remove("LSTUPDATE_DATE");
				columns.remove("OPENED_IND");
				columns.remove("VERSION_NUMBER");
				columns.remove("LOGICAL_DELETE_IND");

				ruleConditionColumns = new ArrayList(columns);

				if (logger.isDebugEnabled()) {
					logger.debug("ruleConditionColumns: "
							+ ruleConditionColumns);
				}

			} catch (Exception e) {
				// Logged, then rethrown wrapped in a RuntimeException, and the cache stays null.
				logger.error("Could not get rule condition columns", e);
				throw new RuntimeException(e);
			} finally {
				session.close();
			}

		}

		return ruleConditionColumns;
	}

	/**
	 * Built from FskRuleGroup.getValidRuleGroupGroups on first use and never reset here, so later
	 * lookups do not find groups added after that.
	 */
	private Map getInitialRouteGroupMap() {
		Map map = initialRouteGroupsMap;
		if (map == null) {
			map = new ConcurrentHashMap();
			List groups = FskRuleGroup.getValidRuleGroupGroups();

			for (Iterator iter = groups.iterator(); iter.hasNext();) {
				FskGroup group = (FskGroup) iter.next();
				map
						.put(group.getGroupId(), group.getGroupName());
			}
			// Published only after the map is full, so other threads never see it half built.
			initialRouteGroupsMap = map;
		}

		return map;
	}

	/**
	 * Works like the group map, but is keyed by user id with the user long id as the label.
	 */
	private Map getInitialRouteUserMap() {
		Map map = initialRouteUsersMap;
		if (map == null) {
			map = new ConcurrentHashMap();
			List users = FskRuleGroup.getValidRuleGroupUsers();

			for (Iterator iter = users.iterator(); iter.hasNext();) {
				FskUser user = (FskUser) iter.next();
				map
						.put(user.getUserId(), user.getUserLongId());
			}
			initialRouteUsersMap = map;
		}

		return map;
	}

}
