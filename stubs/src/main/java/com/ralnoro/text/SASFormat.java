// Stand-in for the platform's named date formats (not served by any registry): formats a Java
// date with a platform format name such as MMDDYY10, DOWNAME, MONNAME, JULIAN7, YYMMS or YYQC
// (year:quarter, e.g. "2015:3"). The width digits and a trailing dot are ignored.
package com.ralnoro.text;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class SASFormat {

	private static final Map<String, String> PATTERNS = new HashMap<String, String>();

	static {
		PATTERNS.put("DATE", "ddMMMyyyy");
		PATTERNS.put("DATETIME", "ddMMMyyyy:HH:mm:ss");
		PATTERNS.put("DDMMYY", "dd/MM/yyyy");
		PATTERNS.put("MMDDYY", "MM/dd/yyyy");
		PATTERNS.put("YYMMDD", "yyyy-MM-dd");
		PATTERNS.put("MMYYS", "MM/yyyy");
		PATTERNS.put("YYMMS", "yyyy/MM");
		PATTERNS.put("DOWNAME", "EEEE");
		PATTERNS.put("MONNAME", "MMMM");
		PATTERNS.put("JULIAN", "yyyyDDD");
		PATTERNS.put("TIME", "HH:mm:ss");
	}

	private final String name;
	private final Locale locale;

	private SASFormat(String name, Locale locale) {
		this.name = name;
		this.locale = locale;
	}

	/** Throws IllegalArgumentException for a format this stand-in does not know. */
	public static SASFormat getInstance(String format, Locale locale) {
		String name = format.toUpperCase(Locale.ROOT).replaceAll("[0-9.]+$", "");
		if (!name.equals("YYQC") && !PATTERNS.containsKey(name)) {
			throw new IllegalArgumentException("Unknown format " + format);
		}
		return new SASFormat(name, locale == null ? Locale.getDefault() : locale);
	}

	public String format(Date date) {
		if (name.equals("YYQC")) {
			Calendar c = Calendar.getInstance(locale);
			c.setTime(date);
			return c.get(Calendar.YEAR) + ":" + (c.get(Calendar.MONTH) / 3 + 1);
		}
		String text = new SimpleDateFormat(PATTERNS.get(name), locale).format(date);
		return name.startsWith("DATE") ? text.toUpperCase(locale) : text;
	}
}
