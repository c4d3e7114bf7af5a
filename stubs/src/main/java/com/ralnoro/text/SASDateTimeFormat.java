// Stand-in for the platform's date conversion type (not served by any registry): converts
// between Java milliseconds and the platform's date (days since 1960-01-01) and datetime
// (seconds since 1960-01-01) numbers, in UTC.
package com.ralnoro.text;

public final class SASDateTimeFormat {

	/** 1960-01-01T00:00:00Z in Java milliseconds. */
	private static final long EPOCH_1960 = -315619200000L;
	private static final double MS_PER_DAY = 86400000d;

	private SASDateTimeFormat() {
	}

	public static double javaDateToSASDate(long millis) {
		return Math.floor((millis - EPOCH_1960) / MS_PER_DAY);
	}

	public static long SASDateToJavaDate(double days) {
		return EPOCH_1960 + Math.round(days * MS_PER_DAY);
	}

	public static long SASDateTimeToJavaDate(double seconds) {
		return EPOCH_1960 + Math.round(seconds * 1000d);
	}
}
