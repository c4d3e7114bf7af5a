package com.ralnoro.sso.util;

public final class ParseUtil {
	private static final double NaN = -999999d;

	private ParseUtil() {
		;
	}

	public static boolean isNaN(double d) {
		return NaN == d;
	}
}
