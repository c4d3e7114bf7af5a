package com.ralnoro.sso.fraud.beans;

import java.util.Collection;

/**
 * What an alert search asks for: the role (user) and vertical it runs for, and its conditions
 * (null when none are given).
 */
public class AlertSearchCriteria {

	private String role;
	private String vertical;
	private Collection<QueryParameter> queryParams;

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getVertical() {
		return vertical;
	}

	public void setVertical(String vertical) {
		this.vertical = vertical;
	}

	public Collection<QueryParameter> getQueryParams() {
		return queryParams;
	}

	public void setQueryParams(Collection<QueryParameter> queryParams) {
		this.queryParams = queryParams;
	}
}
