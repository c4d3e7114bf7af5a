package com.ralnoro.sso.fraud.beans.measures;

/**
 * Marks a measure value shown as a link; the value's text is displayed and leads to the url.
 */
public class UrlPropertyObject extends SpecialPropertyObject {

	private String url;

	public UrlPropertyObject(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
