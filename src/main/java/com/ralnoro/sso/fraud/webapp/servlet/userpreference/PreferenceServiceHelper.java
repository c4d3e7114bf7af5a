/*
 * A lazily created Spring component that saves, reads and removes single user preferences. Each
 * operation turns the user name, domain and preference name into one escaped key. It then acts on
 * that key in the SASPreferences component, which is looked up by the name "preferences" on every
 * call.
 */
package com.ralnoro.sso.fraud.webapp.servlet.userpreference;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class PreferenceServiceHelper {

	private final static Logger	LOGGER	= Logger.getLogger(PreferenceServiceHelper.class);

	@Autowired
	private SpringComponentFacade springComponentFacade;

	public void save(UserPreference userPreference) {
		final String name = generatePreferenceKey(userPreference.getUserName(), userPreference.getDomain(), userPreference.getName());
		LOGGER.debug("Saving object: " + name + ", " + userPreference.getValue());
		// The value is stored as given; a later retrieve with the same user, domain and name reads
		// it back.
		getSASPreferences().setPreference(name, userPreference.getValue());
	}

	public String retrieve(UserPreference userPreference) {
		final String name = generatePreferenceKey(userPreference.getUserName(), userPreference.getDomain(), userPreference.getName());
		String value = getSASPreferences().getPreference(name);
		LOGGER.debug("Retrieving object: " + name + ", " + value);
		return value;
	}

	public void remove(UserPreference userPreference) {
		final String name = generatePreferenceKey(userPreference.getUserName(), userPreference.getDomain(), userPreference.getName());
		LOGGER.debug("Removing object: " + name);
		List<String> names = new ArrayList<String>();
		names.add(name);
		// reset takes a list, and this one-element list clears only this key.
		getSASPreferences().reset(names);
	}
	
	/**
	 * Example: user "u1", domain "d", name "layout" gives "sna.u1.d.layout". A dot or backslash
	 * inside a part is escaped with a backslash, so ("a.b","c","x") and ("a","b.c","x") keep
	 * different keys. A null part becomes the text "null".
	 */
	private static String generatePreferenceKey(final String username, final String analyticDomain, final String preferenceName) {
		final String delim = ".";
		return "sna" + delim + escape(username) + delim + escape(analyticDomain) + delim + escape(preferenceName);
	}

	/**
	 * Backslashes are doubled before dots are escaped, so the backslash added in front of a dot is
	 * not doubled again: "a.b" becomes "a\.b" and "a\b" becomes "a\\b".
	 */
	private static String escape(final String part) {
		return String.valueOf(part).replace("\\", "\\\\").replace(".", "\\.");
	}

	private SASPreferences getSASPreferences() {
		// The store is looked up on every call instead of being held in a field.
		return (SASPreferences) springComponentFacade.getComponent("preferences");
	}
}
