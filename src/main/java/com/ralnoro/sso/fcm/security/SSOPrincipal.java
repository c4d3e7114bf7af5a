/*
 * A Principal that holds the identity copied from an authentication SecurityContext: a key, an id,
 * a display name, and the role and group sets, plus domain and peer collections that start empty.
 * The admin flag is derived once from the roles in the constructor. The setters store whatever
 * they are given.
 */
package com.ralnoro.sso.fcm.security;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.security.Principal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SSOPrincipal implements Principal {

	/**
	 * Compared exactly, case included, against the role strings.
	 */
	public final static String ADMIN_ROLE = "Financial Crimes Monitor: Admin";

	private String key;
	private String id;
	private String name;
	@SuppressWarnings("rawtypes")
	private Set roles;
	@SuppressWarnings("rawtypes")
	private Set groups;
	@SuppressWarnings("rawtypes")
	private Set domains;
	@SuppressWarnings("rawtypes")
	private Map peers;

	private boolean admin;

	/**
	 * Leaves every collection null. FlexLoginCommand.doAuthorization tolerates null roles and
	 * groups.
	 */
	public SSOPrincipal() {
	}

	@SuppressWarnings("unchecked")
	public SSOPrincipal(SecurityContext securityContext) {

		// The key is what FlexLoginCommand.logout passes to disconnect.
		key = securityContext.getKey();
		id = securityContext.getId();
		name = securityContext.getName();

		// A blank name falls back to the id. For example, a name of "  " with the id "jdoe" gives
		// "jdoe".
		if ((name == null) || name.trim().equals("")) {
			name = id;
		}

		//get user roles and groups
		roles = new HashSet();
		groups = new HashSet();
		
		// The elements are copied into new sets, so later changes to the context's collections
		// don't reach the principal. A null collection here throws NullPointerException.
		groups.addAll(securityContext.getGroups());
		roles.addAll(securityContext.getRoles());
		peers = new HashMap();
		domains = new HashSet();
		// Computed only here. setRoles does not recompute it, so a caller that replaces the roles
		// must set admin itself.
		admin = roles.contains(ADMIN_ROLE);
		
	}

	public String getKey() {
		return key;
	}
	
	public void setKey(String key) {
		this.key = key;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@SuppressWarnings("rawtypes")
	public Set getRoles() {
		return roles;
	}

	@SuppressWarnings("unchecked")
	public void setRoles(Set roles) {
		// Stores the caller's set itself rather than a copy.
		this.roles = roles;
	}

	@SuppressWarnings("rawtypes")
	public Set getGroups() {
		return groups;
	}

	@SuppressWarnings("unchecked")
	public void setGroups(Set groups) {
		this.groups = groups;
	}

	@SuppressWarnings("rawtypes")
	public Set getDomains() {
		return domains;
	}
	
	@SuppressWarnings("unchecked")
	public void setDomains(Set domains) {
		this.domains = domains;
	}

	public boolean isAdmin() {
		return admin;
	}

	public void setAdmin(boolean admin) {
		this.admin = admin;
	}

	@SuppressWarnings("rawtypes")
	public Map getPeers() {
		return peers;
	}

	@SuppressWarnings("unchecked")
	public void setPeers(Map peers) {
		this.peers = peers;
	}
}
