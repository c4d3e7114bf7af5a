/*
 * Shared static values for the REST layer: paging defaults, product and supported-client text, and
 * where to find the build date. The build date is found through the path of build.properties, the
 * property key inside it and a fixed fallback value.
 */
package com.ralnoro.sso.fcm.rest;

/**
 *
 * Constants and properties that all FCMRESTControllers can use
 *
 */
public class FCMRESTConstants {
	public static final long DEFAULT_PAGING_START = 0;
	public static final int DEFAULT_PAGING_LIMIT = 25;

	public static final String COPYRIGHT = "Copyright(c) 2019 by Example Software Inc., Sample City, ST USA 00000";
	public static final String PRODUCT_NAME = "Financial Crimes Monitor";
	public static final String RELEASE = "6.3";
	public static final String SASRELEASE = "9.4";
	public static final String CHROMESUPPORTED = "Google Chrome 67.0+";
	public static final String FIREFOXSUPPORTED = "Mozilla Firefox 60.0+";
	public static final String EDGESUPPORTED = "Microsoft Edge 42.1+";
	
	/**
	 * Concatenates the client folder and the file name into one path ending in build.properties.
	 */
	public static final String BUILD_PROPERTIES_PATH = "/Client/dist/fcmClient/" + "build.properties";
	public static final String BUILD_DATE_PROPERTY = "build.date";
	
	public static final String DEFAULT_BUILD_DATE_VALUE="2020-02-17T15:08:00-05:00";
}
