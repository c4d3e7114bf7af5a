/*
 * Runs an in-process AMF client against the fcm message broker, using the session of a bound
 * request from which the SSOPrincipal has been removed. A call before login fails with an
 * authentication fault. Logging in with the platform session key succeeds and puts a principal for
 * admin back into the session, after which the holiday, scenario library and alert-status
 * destinations answer. The alert-status check saves a calendar row with its status flag set
 * directly, then queries one date window that holds it and one that ends just before it.
 */
package com.ralnoro.sso.fcm.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralnoro.sso.fcm.beans.hib.JobCalendar;
import com.ralnoro.sso.fcm.beans.hib.Project;
import com.ralnoro.sso.fcm.validation.ValidationBehavior;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import flex.messaging.messages.ErrorMessage;

import java.util.Date;
import java.util.List;

import org.hibernate.SessionFactory;
import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.orm.hibernate3.HibernateTemplate;
import org.springframework.web.context.request.RequestContextHolder;

import testsupport.FcmRequest;
import testsupport.FlexLogin;
import testsupport.SiteContext;

/** The fcm Flex destinations answer over AMF once FlexLoginCommand has signed in the platform session. */
public class FlexLoginCommandTest {

	@After
	public void unbind() {
		RequestContextHolder.resetRequestAttributes();
	}

	@Test
	public void destinationsAnswerAfterSigningInWithThePlatformSessionId() throws Exception {
		// With the principal removed, the session is one the login command has not yet handled, so
		// the first destination call is refused.
		MockHttpSession session = (MockHttpSession) FcmRequest.bind("POST").getSession();
		session.removeAttribute("SSOPrincipal");
		// The login password is the key of the platform security context already in the session,
		// not a user password.
		String platformSessionId = ((SecurityContext) session.getAttribute("waf_security")).getKey();
		FlexLogin.Client amf = new FlexLogin.Client("/fcm/messagebroker", "/WEB-INF/flex/fcm-services-config.xml", "fcmMessageBroker", session);

		assertEquals("Client.Authentication", ((ErrorMessage) holidays(amf)).faultCode);
		assertEquals("success", amf.login("admin", platformSessionId));

		// Login stores an SSOPrincipal for admin back in the same session object the client uses.
		assertEquals("admin", ((SSOPrincipal) session.getAttribute("SSOPrincipal")).getId());
		assertTrue(holidays(amf) instanceof List);
		assertTrue(String.valueOf(amf.invoke("scenarioLibraryProvider", "loadScenarioLibraryXmlDeclarations"))
				.contains("<scenarioLibrary name=\"Retail Scenarios\">"));

		JobCalendar alertDay = new JobCalendar();
		// A nanoTime project key makes this row the only one for its project.
		alertDay.setProjectSk(System.nanoTime());
		// Day 20000 after the epoch, built from the day length the validation code uses, so the
		// two windows below can be whole days on either side of it.
		alertDay.setCalendarDt(new Date(ValidationBehavior.ONE_DAY_IN_MILLISECONDS * 20000));
		alertDay.setStatusFlag('1');
		alertDay.setSegmentId("Default");
		new HibernateTemplate((SessionFactory) SiteContext.get().getBean("sessionFactory")).save(alertDay);
		Project project = new Project();
		project.setPrimarySk(alertDay.getProjectSk());
		// The window from day 19999 to day 20001 holds the row's day, so the answer is true.
		assertEquals(true, amf.invoke("jobCalHolidayProvider", "hasAlertStatusBetweenDates", project, new Date(ValidationBehavior.ONE_DAY_IN_MILLISECONDS * 19999), new Date(ValidationBehavior.ONE_DAY_IN_MILLISECONDS * 20001)));
		// The window from the epoch to day 19999 ends a day before the row, so the answer is
		// false.
		assertEquals(false, amf.invoke("jobCalHolidayProvider", "hasAlertStatusBetweenDates", project, new Date(0), new Date(ValidationBehavior.ONE_DAY_IN_MILLISECONDS * 19999)));
	}

	private static Object holidays(FlexLogin.Client amf) throws Exception {
		// Asks from the epoch to now for en_US. Callers check only the type of the result, or the
		// fault before login.
		return amf.invoke("jobCalHolidayProvider", "findByDateRange", new Date(0), new Date(), new String[] { "en_US" });
	}
}
