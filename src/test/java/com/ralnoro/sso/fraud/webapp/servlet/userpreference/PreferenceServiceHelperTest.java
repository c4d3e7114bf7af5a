/*
 * Saves, reads back and removes a user preference through the PreferenceServiceHelper bean, with a
 * principal named analyst on the security context during the test and cleared afterwards. layout
 * builds a preference for domain Cards and name layout, with or without a value.
 */
package com.ralnoro.sso.fraud.webapp.servlet.userpreference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

import testsupport.SiteContext;

/** A user's preference saved, read back and removed through the helper UserPreferenceServlet is given. */
public class PreferenceServiceHelperTest {

	@After
	public void clear() {
		SecurityContextHolder.clearContext();
	}

	private static UserPreference layout(String user, String value) {
		UserPreference preference = new UserPreference();
		preference.setUserName(user);
		preference.setDomain("Cards");
		preference.setName("layout");
		preference.setValue(value);
		return preference;
	}

	@Test
	public void preferenceIsSavedReadBackAndRemoved() {
		// The principal's name is analyst and its credentials are null.
		SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("analyst", null));
		PreferenceServiceHelper helper = SiteContext.get().getBean(PreferenceServiceHelper.class);

		helper.save(layout("analyst", "{\"columns\":3}"));
		assertEquals("{\"columns\":3}", helper.retrieve(layout("analyst", null)));
		// Reading the same domain and name for another user finds nothing, so preferences are kept
		// per user.
		assertNull(helper.retrieve(layout("reviewer", null)));
		helper.remove(layout("analyst", null));
		assertNull(helper.retrieve(layout("analyst", null)));

		// a dot inside the domain or the name does not move it into the other part
		UserPreference dotted = layout("analyst", "one");
		dotted.setDomain("Cards.layout");
		dotted.setName("x");
		helper.save(dotted);
		UserPreference other = layout("analyst", null);
		other.setName("layout.x");
		// Joined with a dot, both domain Cards.layout with name x and domain Cards with name
		// layout.x would read Cards.layout.x, yet the read returns null.
		assertNull(helper.retrieve(other));
	}
}
