// Stands in for the maker's platform (not served by any registry): holds a sequence of (32-bit) longs a compute server call returns.
package com.ralnoro.iom.SASIOMDefs;

public final class LongSeqHolder {

	public int[] value;
}
