package com.ralnoro.sso.fcm.util;

import com.ralnoro.sso.fcm.enums.ScenarioGroupPurposeCd;

import java.util.Comparator;

/**
 * Null-safe comparators used by the entities' compareTo methods. A null value sorts before any
 * non-null value; two nulls are equal.
 */
public final class FCMComparators {

	private FCMComparators() {
	}

	private static <T extends Comparable<T>> int compareNullSafe(T a, T b) {
		if (a == b) {
			return 0;
		}
		if (a == null) {
			return -1;
		}
		if (b == null) {
			return 1;
		}
		return a.compareTo(b);
	}

	public static class NullSafeStringComparator implements Comparator<String> {
		public int compare(String a, String b) {
			return compareNullSafe(a, b);
		}
	}

	public static class NullSafeLongComparator implements Comparator<Long> {
		public int compare(Long a, Long b) {
			return compareNullSafe(a, b);
		}
	}

	/** Orders scenario group purpose codes by their declaration order in the enum. */
	public static class NullSafeSGPurposeCodeComparator implements Comparator<ScenarioGroupPurposeCd> {
		public int compare(ScenarioGroupPurposeCd a, ScenarioGroupPurposeCd b) {
			return compareNullSafe(a, b);
		}
	}
}
