/*
 * Exercises the alert provider and the case-management adapter as a Flex client would. Each is
 * created through BehindLicence and called while the analyst is logged in through FlexLogin for
 * that test. The web service template is pointed at an in-process analytic services servlet once
 * per class, so its service calls are answered inside the test JVM. search asks for alerted
 * entities with an alert score of at least 600, and the tests then dispose one entity's alerts and
 * refer the entities found to case management.
 */
package com.ralnoro.sso.fraud;

import static org.junit.Assert.assertEquals;

import com.ralnoro.solutions.casemgmt.webservice.client.domain.CreateResult;
import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.AlertSearchCriteria;
import com.ralnoro.sso.fraud.beans.QueryParameter;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.ws.client.core.WebServiceTemplate;

import stubs.analytics.AnalyticServicesServlet;
import testsupport.BehindLicence;
import testsupport.FlexLogin;
import testsupport.InProcessMessageSender;
import testsupport.SiteContext;

/** The com.ralnoro.sso.fraud alert and case-management destinations, for a Flex client signed in through the login command. */
public class FlexAlertsTest {

	@BeforeClass
	public static void services() {
		// Every request the template sends goes to this servlet under /services instead of over
		// the network.
		SiteContext.get().getBean("webServiceTemplate", WebServiceTemplate.class)
				.setMessageSender(new InProcessMessageSender(new AnalyticServicesServlet(), "/services"));
	}

	@Before
	public void login() {
		// A fresh login before each test and a logout after it, so no test depends on another's
		// session.
		FlexLogin.login("analyst");
	}

	@After
	public void logout() {
		FlexLogin.logout();
	}

	private static List<ActionableEntity> search(AlertProvider provider) throws Exception {
		QueryParameter score = new QueryParameter();
		score.setQueryType("GE");
		score.setQueryParameter("alertScore");
		score.setQueryValue("600");
		AlertSearchCriteria criteria = new AlertSearchCriteria();
		criteria.setRole("analyst");
		criteria.setQueryParams(Arrays.asList(score));
		// Asked for the Cards domain as the analyst with locale en, and only the entity list of
		// the answer is kept.
		return provider.getAlertedEntities("Cards", "analyst", criteria, "en").getActionableEntities();
	}

	@Test
	public void theAlertListIsSearchedAndAnEntitysAlertsAreDisposed() throws Exception {
		AlertProvider provider = BehindLicence.create(AlertProvider.class);
		List<ActionableEntity> alerted = search(provider);
		// The order is checked as well as the ids: N500 comes before C100, and there are exactly
		// two.
		assertEquals("N500", alerted.get(0).getActionableEntityId());
		assertEquals("C100", alerted.get(1).getActionableEntityId());
		assertEquals(2, alerted.size());

		// Disposes only the first entity, N500, with code E. The call answers 0, and that entity's
		// sub-alerts then show the status Escalate.
		assertEquals(Integer.valueOf(0), provider.processAlertResponse("Cards", "analyst", "E", new DispositionCriteria(), alerted.subList(0, 1), "en"));
		assertEquals("Escalate", provider.getSubAlerts("Cards", "analyst", alerted.get(0), "en").getActionableEntities().get(0).getAlertStatus());
	}

	@Test
	public void alertedEntitiesAreReferredAsOneCaseWithTheOthersAsItsIncidents() throws Exception {
		List<ActionableEntity> alerted = search(BehindLicence.create(AlertProvider.class));
		List results = BehindLicence.create(SASEnterpriseCaseManagementAdapter.class)
				.referToCaseManagement("Cards", "analyst", "analyst", "Device ring", alerted);
		CreateResult created = (CreateResult) results.get(0);
		assertEquals("NETWORK|N500", created.getRefId());
		assertEquals(created.getId() + "-1", ((CreateResult) results.get(1)).getId());
		assertEquals(0, created.getWarningList().size());
	}
}
