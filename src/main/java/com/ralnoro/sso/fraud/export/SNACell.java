package com.ralnoro.sso.fraud.export;

/**
 * POJO to represent a cell on SNA Grid: its raw value first, then an optional display value.
 */
public class SNACell {

	private Object[] value;

	public Object[] getValue() {
		return value;
	}

	public void setValue(Object[] value) {
		this.value = value;
	}
}
