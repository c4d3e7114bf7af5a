// Stands in for the maker's platform (not served by any registry): looks up a resource bundle
// named relative to the subclass's package (e.g. "Resources" of com.x.Messages is the bundle
// com.x.Resources). A missing bundle or key answers the key itself.
package com.ralnoro.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.springframework.context.i18n.LocaleContextHolder;

public abstract class RBBase {

	private final String bundleName;

	protected RBBase(String name) {
		bundleName = getClass().getPackage().getName() + "." + name;
	}

	/** The string in the current thread's locale (the request's). */
	protected String _getStringResource(String key) {
		return _getStringResource(key, LocaleContextHolder.getLocale());
	}

	protected String _getStringResource(String key, Locale locale) {
		try {
			return _getResources(locale).getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	protected ResourceBundle _getResources(Locale locale) {
		return ResourceBundle.getBundle(bundleName, locale, getClass().getClassLoader());
	}
}
