/*
 * Calls the Flex-facing provider classes the way the client would, after a login. For the whole
 * class, the shared web service template is answered in process by AnalyticServicesServlet at
 * /services, and each test is followed by a logout so that no login carries over. The tests cover
 * the login command, an AMF call to the comment checker, loading and growing a network, and saving
 * watch-list items.
 */
package com.ralnoro.sso.fraud.flex.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.CommentServiceBean;
import com.ralnoro.sso.fraud.beans.CustomDetail;
import com.ralnoro.sso.fraud.beans.hib.SocialNetworkNode;
import com.ralnoro.sso.fraud.hib.dao.NetworkDAO;
import com.ralnoro.sso.fraud.security.FlexLoginCommand;
import com.ralnoro.sso.fraud.security.SSOPrincipal;
import com.ralnoro.svcs.authentication.client.AuthenticationService;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.ws.client.core.WebServiceTemplate;

import stubs.analytics.AnalyticServicesServlet;
import testsupport.BehindLicence;
import testsupport.FlexLogin;
import testsupport.InProcessMessageSender;
import testsupport.SiteContext;

/** The Flex destinations of the fraud.flex.providers classes, signed in through the login command. */
public class FlexProvidersTest {

	@BeforeClass
	public static void services() {
		// Setting the sender on the shared webServiceTemplate bean changes it for every later user
		// of that bean in the same site context.
		SiteContext.get().getBean("webServiceTemplate", WebServiceTemplate.class)
				.setMessageSender(new InProcessMessageSender(new AnalyticServicesServlet(), "/services"));
	}

	@After
	public void logout() {
		FlexLogin.logout();
	}

	@Test
	public void theLoginCommandTakesThePlatformSessionKeyAndLoadsTheUsersDomains() {
		// A successful login yields a principal holding the user's domains. A random key that no
		// platform logon issued gives null from doAuthentication.
		assertEquals(new java.util.HashSet<String>(Arrays.asList("Cards", "Payments")), FlexLogin.login("analyst").getDomains());
		assertNull(new FlexLoginCommand().doAuthentication("analyst", UUID.randomUUID().toString()));
	}

	@Test
	public void commentingIsAllowedOverAmfForTheBeanThatCarriesThePrincipalOfTheLogin() throws Exception {
		// The platform logon's key serves as the password of the AMF login, and the platform
		// context is put in the session under "waf_security" before that login.
		SecurityContext platform = SiteContext.get().getBean("authenticationService", AuthenticationService.class).logon("analyst");
		MockHttpSession session = new MockHttpSession(SiteContext.servletContext());
		session.setAttribute("waf_security", platform);
		FlexLogin.Client amf = new FlexLogin.Client("/messagebroker", "/WEB-INF/flex/services-config.xml", "__default__", session);
		assertEquals("success", amf.login("analyst", platform.getKey()));
		CommentServiceBean bean = new CommentServiceBean();
		bean.setObjectId("C100");
		// The principal is read from the session after the login, so the bean carries the same
		// principal that the AMF session signed in with.
		bean.setPrincipal((SSOPrincipal) session.getAttribute("SSOPrincipal"));

		Object answer = amf.invoke("commentServiceChecker", "isCommentingAllowed", bean);
		// The answer's string form is the failure message, so an unexpected reply is shown as it
		// came back.
		assertTrue(String.valueOf(answer), ((CommentServiceBean) answer).isHasCommentService());
	}

	@Test
	public void theNetworkOfAnEntityIsLoadedAndGrown() throws Exception {
		FlexLogin.login("analyst");
		// The provider is built by BehindLicence, and its private networkDAO field is filled by
		// reflection with the site's NetworkDAO bean.
		NodeLinkProvider provider = BehindLicence.create(NodeLinkProvider.class);
		Field dao = NodeLinkProvider.class.getDeclaredField("networkDAO");
		dao.setAccessible(true);
		dao.set(provider, SiteContext.get().getBean("networkDAOImpl", NetworkDAO.class));
		ActionableEntity ae = new ActionableEntity();
		ae.setActionableEntityId("C100");
		ae.setActionableEntityType("CUSTOMER");
		// The load gives seven nodes in this order. The grow then replaces the node list with D300
		// and its three neighbours instead of appending to it.
		provider.loadNetwork("Cards", "analyst", ae, "en");
		assertEquals(Arrays.asList("C100", "A200", "C101", "A201", "D300", "M400", "C102"), uids(provider.getNodes()));
		provider.growNetwork("Cards", "analyst", "D300", "DEVICE", "D300", "CUSTOMER", "C100", "en");
		assertEquals(Arrays.asList("D300", "A200", "A201", "C102"), uids(provider.getNodes()));
	}

	@Test
	public void aSavedWatchListItemIsListedAndAnAlertDetailIsSavedOnce() throws Exception {
		WatchListProvider provider = BehindLicence.create(WatchListProvider.class);
		String entity = UUID.randomUUID().toString();
		Map<String, Object> item = new HashMap<String, Object>();
		item.put("entity_id", entity);
		item.put("source_system_cd", "APP");
		// The random entity id has never been saved, so the first save writes IS_EXISTING false
		// into the passed map. Saving the same map again reports true.
		provider.saveGenericObject("Cards", "analyst", null, item);
		assertEquals(false, item.get("IS_EXISTING"));
		assertEquals(true, provider.saveGenericObject("Cards", "analyst", null, item).get("IS_EXISTING"));

		// Counts the listed items whose measure values contain the entity; exactly one proves that
		// the second save added no duplicate.
		int found = 0;
		for (CustomDetail detail : provider.getWatchListItems("Cards", "analyst", null, "en")) {
			found += Arrays.asList(detail.getMeasureValues()).contains(entity) ? 1 : 0;
		}
		assertEquals(1, found);
	}

	/**
	 * The list is raw, so each element is cast to SocialNetworkNode before its uid is read.
	 */
	private static List<String> uids(List nodes) {
		List<String> uids = new ArrayList<String>();
		for (Object node : nodes) {
			uids.add(((SocialNetworkNode) node).getUid());
		}
		return uids;
	}
}
