/*
 * Sorts a list in place with a GenericComparator built from the given getter names and the flag
 * true, then returns that same list.
 */
package com.ralnoro.sso.fcm.omr;

import com.ralnoro.sso.fcm.util.GenericComparator;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

public final class OmrSortUtil {
	private OmrSortUtil() {
	}

	public static <T> Collection<T> sortList(List<T> list, String[] properties) {
		GenericComparator<T> comp = new GenericComparator<T>(properties, true);
		Collections.sort(list, comp);
		return list;
	}
}
