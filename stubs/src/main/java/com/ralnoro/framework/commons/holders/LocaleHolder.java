// Stands in for the maker's platform (not served by any registry): the locale of the current
// request's user.
package com.ralnoro.framework.commons.holders;

import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;

public final class LocaleHolder {

	private LocaleHolder() {
	}

	/** The locale Spring holds for this thread (the request's), else the JVM's default. */
	public static Locale get() {
		return LocaleContextHolder.getLocale();
	}
}
