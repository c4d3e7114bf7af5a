// Stands in for the maker's platform (not served by any registry): where and as whom a content server resource is reached.
package com.ralnoro.services.webdav;

public class ConnectionInfo {

	private String url;

	public ConnectionInfo(String url, String user, String password) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
