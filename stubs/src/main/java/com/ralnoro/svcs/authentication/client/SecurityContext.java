// Stands in for the maker's platform (not served by any registry): the platform's security
// context of a signed-in user, kept in the HTTP session as "waf_security".
package com.ralnoro.svcs.authentication.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SecurityContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String key;
	private String id;
	private String name;
	private List<String> groups = new ArrayList<String>();
	private List<String> roles = new ArrayList<String>();

	/** A context known by its key only, as callers pass it to reconnect and disconnect. */
	public SecurityContext(String key) {
		this.key = key;
	}

	public SecurityContext(String key, String id, String name, List<String> groups, List<String> roles) {
		this(key);
		this.id = id;
		this.name = name;
		this.groups = groups;
		this.roles = roles;
	}

	public String getKey() {
		return key;
	}

	/** The user's login id. */
	public String getId() {
		return id;
	}

	/** The user's display name. */
	public String getName() {
		return name;
	}

	public List<String> getGroups() {
		return groups;
	}

	public List<String> getRoles() {
		return roles;
	}
}
