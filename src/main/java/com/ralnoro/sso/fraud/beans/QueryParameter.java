package com.ralnoro.sso.fraud.beans;

/**
 * One condition of an alert search: its type, the parameter it applies to and the value.
 */
public class QueryParameter {

	private String queryType;
	private String queryParameter;
	private String queryValue;

	public String getQueryType() {
		return queryType;
	}

	public void setQueryType(String queryType) {
		this.queryType = queryType;
	}

	public String getQueryParameter() {
		return queryParameter;
	}

	public void setQueryParameter(String queryParameter) {
		this.queryParameter = queryParameter;
	}

	public String getQueryValue() {
		return queryValue;
	}

	public void setQueryValue(String queryValue) {
		this.queryValue = queryValue;
	}
}
