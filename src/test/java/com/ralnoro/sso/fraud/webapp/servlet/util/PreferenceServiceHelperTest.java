package com.ralnoro.sso.fraud.webapp.servlet.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ralnoro.svcs.prefs.client.SASPreferences;

import org.junit.After;
import org.junit.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

import testsupport.SiteContext;

/** A user's preference saved, read back and removed through the site's preference store. */
public class PreferenceServiceHelperTest {

	@After
	public void clear() {
		SecurityContextHolder.clearContext();
	}

	@Test
	public void preferenceIsSavedReadBackAndRemoved() {
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("analyst", null));
		SASPreferences sp = (SASPreferences) SiteContext.get().getBean("preferences");
		PreferenceServiceHelper helper = new PreferenceServiceHelper();
		String key = PreferenceServiceHelper.generatePreferenceKey("analyst", "FRAUD", "layout");

		helper.save(key, "{\"columns\":3}", sp);
		assertEquals("{\"columns\":3}", helper.retrieve(key, sp));
		helper.remove(key, sp);
		assertNull(helper.retrieve(key, sp));
	}
}
