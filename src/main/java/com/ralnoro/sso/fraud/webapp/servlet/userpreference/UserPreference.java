/*
 * Plain data bean with no logic: each field starts null, and each setter stores its argument
 * unchanged, with no null or format check.
 */
package com.ralnoro.sso.fraud.webapp.servlet.userpreference;

/**
 * A named preference value of one user within one domain.
 */
public class UserPreference {

	private String userName;
	private String domain;
	private String name;
	/**
	 * Stored as a String, so a value of any other type must be converted outside this class.
	 */
	private String value;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
