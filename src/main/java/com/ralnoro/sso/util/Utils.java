package com.ralnoro.sso.util;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Conversions of the values read from the web services and of the values stored. Each one gives
 * null for null.
 */
public final class Utils {

	private Utils() {
	}

	public static String trim(String value) {
		return value == null ? null : value.trim();
	}

	/**
	 * Drops the fraction, e.g. 3.9 gives 3.
	 */
	public static Integer toInteger(Double value) {
		return value == null ? null : Integer.valueOf(value.intValue());
	}

	/**
	 * Turns the XML entities (&amp;lt; &amp;gt; &amp;amp; &amp;quot; &amp;apos; and numeric ones)
	 * back into their characters.
	 */
	public static String unescapeXML(String value) {
		return StringEscapeUtils.unescapeXml(value);
	}

	/**
	 * A coordinate that is not a finite number (NaN or infinite) cannot be stored and becomes
	 * null, i.e. missing.
	 */
	public static Double doubleCheck(Double value) {
		return value == null || value.isNaN() || value.isInfinite() ? null : value;
	}
}
