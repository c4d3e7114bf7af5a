// Stands in for the maker's platform (not served by any registry): the logon and session
// services in one, kept in memory. A platform session is opened for a data-file user when the
// site's form login succeeds (LogonSuccessHandler) and ends with disconnect.
package com.ralnoro.svcs.authentication.client;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContext;
import com.ralnoro.services.user.UserContextInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubs.platform.PlatformData;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class AuthenticationService implements AuthenticationServiceInterface, SessionServiceInterface {

	private final Map<String, Session> sessions = new ConcurrentHashMap<String, Session>();

	/** Opens a platform session for the data-file user; answers its security context. */
	public SecurityContext logon(String userName) {
		JsonObject user = PlatformData.byName("users", userName);
		if (user == null) {
			throw new IllegalArgumentException("No such user: " + userName);
		}
		String displayName = PlatformData.str(user, "displayName");
		SecurityContext context = new SecurityContext(UUID.randomUUID().toString(), userName,
				displayName == null ? userName : displayName, names(user, "groups"), names(user, "roles"));
		sessions.put(context.getKey(), new Session(context, new UserContext(userName)));
		return context;
	}

	public SecurityContext reconnect(SecurityContext context) {
		Session session = context == null ? null : sessions.get(context.getKey());
		return session == null ? null : session.context;
	}

	public void disconnect(SecurityContext context) {
		sessions.remove(context.getKey());
	}

	public SessionContextInterface getSessionContext(String key) {
		return key == null ? null : sessions.get(key);
	}

	private static List<String> names(JsonObject user, String member) {
		List<String> names = new ArrayList<String>();
		if (user.has(member)) {
			for (JsonElement e : user.getAsJsonArray(member)) {
				names.add(e.getAsString());
			}
		}
		return names;
	}

	private static final class Session implements SessionContextInterface {
		private final SecurityContext context;
		private final UserContextInterface user;
		private final Set<Object> locks = ConcurrentHashMap.newKeySet();

		Session(SecurityContext context, UserContextInterface user) {
			this.context = context;
			this.user = user;
		}

		public UserContextInterface getUserContext() {
			return user;
		}

		public void setTimeoutDisabled(boolean disabled) {
		}

		public Object lock(String name) {
			Object lock = name + "#" + UUID.randomUUID();
			locks.add(lock);
			return lock;
		}

		public void unlock(Object lock) {
			locks.remove(lock);
		}
	}
}
