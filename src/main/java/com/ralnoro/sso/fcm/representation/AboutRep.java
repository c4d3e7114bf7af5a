/*
 * Mutable holder for about-screen values: every field starts null, and each getter returns exactly
 * what its setter last stored, with no validation or defaults.
 */
package com.ralnoro.sso.fcm.representation;

import java.util.List;

/**
 * This class contains the about information: product, releases, build date and the supported
 * browsers.
 */
public class AboutRep {

	private String copyright;
	private String productName;
	private String release;
	private String sasRelease;
	/**
	 * Kept as a String rather than a date type, so any format passes through unchanged.
	 */
	private String buildDate;
	private List<String> supportedPlatforms;

	public String getCopyright() {
		return copyright;
	}
	public void setCopyright(String copyright) {
		this.copyright = copyright;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getRelease() {
		return release;
	}
	public void setRelease(String release) {
		this.release = release;
	}
	public String getSasRelease() {
		return sasRelease;
	}
	public void setSasRelease(String sasRelease) {
		this.sasRelease = sasRelease;
	}
	public String getBuildDate() {
		return buildDate;
	}
	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}
	public List<String> getSupportedPlatforms() {
		return supportedPlatforms;
	}
	/**
	 * The list reference is stored as given, not copied, so later changes to that list by the
	 * caller or through the getter change this object's value.
	 */
	public void setSupportedPlatforms(List<String> supportedPlatforms) {
		this.supportedPlatforms = supportedPlatforms;
	}
}
