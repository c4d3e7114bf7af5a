// Stands in for the maker's platform (not served by any registry): the date and time patterns of
// each locale, as the JDK's locale data gives them (short and long date, date with time, time).
package com.ralnoro.svcs.webapp.resolvers;

import com.ralnoro.framework.commons.resolvers.DateTimePattern;
import com.ralnoro.framework.commons.resolvers.PreferenceResolverInterface;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class PreferenceResolver implements PreferenceResolverInterface {

	public DateTimePattern getShortDateFormat() {
		return pattern(DateFormat.SHORT, -1);
	}

	public DateTimePattern getLongDateFormat() {
		return pattern(DateFormat.LONG, -1);
	}

	public DateTimePattern getTimeDateFormat() {
		return pattern(DateFormat.MEDIUM, DateFormat.MEDIUM);
	}

	public DateTimePattern getTimeFormat() {
		return pattern(-1, DateFormat.MEDIUM);
	}

	/** A style of -1 leaves the date or the time out. */
	private static DateTimePattern pattern(final int dateStyle, final int timeStyle) {
		return new DateTimePattern() {
			public String getPattern(Locale locale) {
				DateFormat f = dateStyle < 0 ? DateFormat.getTimeInstance(timeStyle, locale)
						: timeStyle < 0 ? DateFormat.getDateInstance(dateStyle, locale)
						: DateFormat.getDateTimeInstance(dateStyle, timeStyle, locale);
				return ((SimpleDateFormat) f).toPattern();
			}
		};
	}
}
