// Stands in for the maker's platform (not served by any registry): holds a sequence of strings a compute server call returns.
package com.ralnoro.iom.SASIOMDefs;

public final class StringSeqHolder {

	public String[] value;
}
