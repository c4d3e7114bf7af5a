// Stands in for the maker's platform (not served by any registry): the preference store, kept in
// memory per user; the user is the one signed in through Spring Security on the current thread.
package com.ralnoro.svcs.prefs.client;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

public class UserPreferences implements SASPreferences {

	private final Map<String, Map<String, String>> byUser = new ConcurrentHashMap<String, Map<String, String>>();

	public String getPreference(String name) {
		return preferences().get(name);
	}

	public void setPreference(String name, String value) {
		preferences().put(name, value);
	}

	public void reset(List<String> names) {
		preferences().keySet().removeAll(names);
	}

	private Map<String, String> preferences() {
		Authentication user = SecurityContextHolder.getContext().getAuthentication();
		if (user == null) {
			throw new IllegalStateException("No signed-in user");
		}
		Map<String, String> preferences = byUser.get(user.getName());
		if (preferences == null) {
			byUser.putIfAbsent(user.getName(), new ConcurrentHashMap<String, String>());
			preferences = byUser.get(user.getName());
		}
		return preferences;
	}
}
