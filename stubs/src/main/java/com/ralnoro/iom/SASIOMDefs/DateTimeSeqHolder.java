// Stands in for the maker's platform (not served by any registry): holds a sequence of date-times (milliseconds since 1970) a compute server call returns.
package com.ralnoro.iom.SASIOMDefs;

public final class DateTimeSeqHolder {

	public long[] value;
}
