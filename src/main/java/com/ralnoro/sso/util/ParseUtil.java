package com.ralnoro.sso.util;

import com.ralnoro.sso.fcm.omr.OmrProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ParseUtil {
	private static final double NaN = -999999d;

	/** A macro variable reference: "&" and the name, optionally ended by ".". */
	private static final Pattern MACRO_VARIABLE = Pattern.compile("&(\\w+)\\.?");

	private ParseUtil() {
		;
	}

	public static boolean isNaN(double d) {
		return NaN == d;
	}

	/**
	 * The names of the macro variables that the code file (read through the file service)
	 * refers to, once each, in order of first use.
	 */
	public static List parseFileAndExtractDelimeters(String sasFilePath) {
		List names = new ArrayList();
		Matcher matcher = MACRO_VARIABLE.matcher(new OmrProvider().readFile(sasFilePath));
		while (matcher.find()) {
			if (!names.contains(matcher.group(1))) {
				names.add(matcher.group(1));
			}
		}
		return names;
	}
}
