// Stands in for the maker's platform (not served by any registry): the date and time patterns a
// user sees.
package com.ralnoro.framework.commons.resolvers;

public interface PreferenceResolverInterface {

	DateTimePattern getShortDateFormat();

	DateTimePattern getLongDateFormat();

	DateTimePattern getTimeDateFormat();

	DateTimePattern getTimeFormat();
}
