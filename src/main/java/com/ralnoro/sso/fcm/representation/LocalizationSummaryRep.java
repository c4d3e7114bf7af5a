package com.ralnoro.sso.fcm.representation;

/**
 * This class contains one localized message: its bundle key and its text.
 */
public class LocalizationSummaryRep {

	private String key;
	private String value;

	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getValue() {
		return value;
	}
	public void setValue(String value) {
		this.value = value;
	}
}
