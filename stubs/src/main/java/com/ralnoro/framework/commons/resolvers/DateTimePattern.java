// Stands in for the maker's platform (not served by any registry): a date or time format whose
// SimpleDateFormat pattern depends on the locale.
package com.ralnoro.framework.commons.resolvers;

import java.util.Locale;

public interface DateTimePattern {

	String getPattern(Locale locale);
}
