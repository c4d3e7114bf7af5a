/*
 * Holds a URL and a maximum inactive interval as a JSON representation. The three constants build
 * its vendor media type by appending +json to the base value, and ACCEPT_TYPES repeats that JSON
 * type.
 */
package com.ralnoro.sso.fcm.representation;

/**
 * This class contains session timeout information.
 * 
 *
 */
public class TimeoutRep {

	public static final String MEDIA_TYPE_BASE_VALUE = "application/vnd.sas.sso.fcm.template.timeout";
	public static final String MEDIA_TYPE_JSON_VALUE = MEDIA_TYPE_BASE_VALUE + "+json";
	public static final String ACCEPT_TYPES = MEDIA_TYPE_JSON_VALUE;
	
	private String url;
	private Integer maxInactiveInterval;
	
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public Integer getMaxInactiveInterval() {
		return maxInactiveInterval;
	}
	public void setMaxInactiveInterval(Integer maxInactiveInterval) {
		this.maxInactiveInterval = maxInactiveInterval;
	}

}
