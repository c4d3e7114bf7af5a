package com.ralnoro.sso.fraud.security;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.io.Serializable;
import java.security.Principal;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.security.core.userdetails.UserDetails;

/**
 * The signed-in user of the fraud site, kept in the session as "SSOPrincipal": id, name, roles,
 * groups, and the analytic domains with their peers that the metadata folder grants give.
 */
public class SSOPrincipal implements Principal, Serializable {

	private static final long serialVersionUID = 1L;

	private String key;
	private String id;
	private String name;
	private Set<String> roles = new HashSet<String>();
	private Set<String> groups = new HashSet<String>();
	private Set<String> domains = new HashSet<String>();
	private Map<String, Set<String>> peers = new HashMap<String, Set<String>>();

	/** Empty, for AMF: BlazeDS fills it through the setters. */
	public SSOPrincipal() {
	}

	/** Built from the platform's security context. */
	public SSOPrincipal(SecurityContext securityContext) {
		key = securityContext.getKey();
		id = securityContext.getId();
		name = securityContext.getName();
		if ((name == null) || name.trim().equals("")) {
			name = id;
		}
		groups.addAll(securityContext.getGroups());
		roles.addAll(securityContext.getRoles());
	}

	/** Built from Spring Security's context of the signed-in user. */
	public SSOPrincipal(org.springframework.security.core.context.SecurityContext securityContext) {
		id = ((UserDetails) securityContext.getAuthentication().getPrincipal()).getUsername();
		name = id;
		SpringSecurityUtil.addRoleAndGroupStrings(securityContext, roles, groups);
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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Set<String> getRoles() {
		return roles;
	}

	public void setRoles(Set<String> roles) {
		this.roles = roles;
	}

	public Set<String> getGroups() {
		return groups;
	}

	public void setGroups(Set<String> groups) {
		this.groups = groups;
	}

	public Set<String> getDomains() {
		return domains;
	}

	public void setDomains(Set<String> domains) {
		this.domains = domains;
	}

	public void setPeers(Map<String, Set<String>> peers) {
		this.peers = peers;
	}
}
