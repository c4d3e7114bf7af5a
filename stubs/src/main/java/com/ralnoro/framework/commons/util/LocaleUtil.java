// Stands in for the maker's platform (not served by any registry): locale helpers.
package com.ralnoro.framework.commons.util;

import java.util.Locale;

import org.springframework.util.StringUtils;

public final class LocaleUtil {

	private LocaleUtil() {
	}

	/** "en", "en_US" or "en-US" as a locale; the JVM's default locale for null or blank. */
	public static Locale getLocaleFromString(String locale) {
		return locale == null || locale.trim().isEmpty() ? Locale.getDefault()
				: StringUtils.parseLocaleString(locale.trim().replace('-', '_'));
	}
}
