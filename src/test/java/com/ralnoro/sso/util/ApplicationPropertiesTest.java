/*
 * Writes one property twice through the fraud DAO, for context default and for Cards, then reads
 * it back through ApplicationProperties with different analytic contexts selected in the session
 * of the request bound to RequestContextHolder.
 */
package com.ralnoro.sso.util;

import static org.junit.Assert.assertEquals;

import com.ralnoro.sso.fraud.beans.hib.ContextPreferenceEntity;
import com.ralnoro.sso.fraud.hib.dao.BaseDAO;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import testsupport.SiteContext;

/** Context preferences stored in the database, read back through the fraud site's settings. */
public class ApplicationPropertiesTest {

	private static ContextPreferenceEntity preference(String context, String property, String value) {
		ContextPreferenceEntity preference = new ContextPreferenceEntity();
		preference.setAnalyticContext(context);
		preference.setProperty(property);
		preference.setPropertyValue(value);
		return preference;
	}

	/** PreferencesServlet's get&key=: the session's analytic context, else context "default". */
	@Test
	public void contextPreferenceFallsBackToTheDefaultContext() {
		BaseDAO dao = (BaseDAO) SiteContext.get().getBean("fraudBaseDAOImpl");
		// nanoTime makes the key unique, so rows left by earlier runs against the same database
		// cannot match.
		String key = "export.max.rows." + System.nanoTime();
		dao.merge(preference("default", key, "500"));
		dao.merge(preference("Cards", key, "200"));
		MockHttpServletRequest request = new MockHttpServletRequest();
		// The selected context is read from the session of the bound request, so the request is
		// bound first and unbound in finally even if an assertion fails.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		try {
			request.getSession().setAttribute(ApplicationProperties.SELECTED_ANALYTIC_CONTEXT, "Cards");
			assertEquals("200", ApplicationProperties.getInstance().getEntityFromDatabase(key).getPropertyValue());
			// No row exists for Insurance, so the value of context default, 500, comes back.
			request.getSession().setAttribute(ApplicationProperties.SELECTED_ANALYTIC_CONTEXT, "Insurance");
			assertEquals("500", ApplicationProperties.getInstance().getEntityFromDatabase(key).getPropertyValue());
		} finally {
			RequestContextHolder.resetRequestAttributes();
		}
	}
}
