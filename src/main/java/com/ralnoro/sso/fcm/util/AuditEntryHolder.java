/*
 * Immutable record of one audited property: its name, raw value, a separately supplied string form
 * of that value, and its type. All four are fixed by the constructor and exposed through getters,
 * and toString prints them by reflection.
 */
package com.ralnoro.sso.fcm.util;

import org.apache.commons.lang.builder.ToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;

public class AuditEntryHolder {
	private final String propertyName;
	/**
	 * Final reference only; the object it points to is the caller's own and stays shared with the
	 * caller.
	 */
	private final Object propertyValue;
	private final String propertyValueAsString;
	private final Class propertyType;
	public AuditEntryHolder(final String propertyName,
			final Object propertyValue,
			final String propertyValueAsString,
			final Class propertyType) {
		this.propertyName = propertyName;
		this.propertyValue = propertyValue;
		this.propertyValueAsString = propertyValueAsString;
		this.propertyType = propertyType;
	}
	/**
	 * @return Returns the propertyName.
	 */
	public String getPropertyName() {
		return propertyName;
	}
	/**
	 * @return Returns the propertyValue.
	 */
	public Object getPropertyValue() {
		return propertyValue;
	}
	/**
	 * @return Returns the propertyValueAsString.
	 */
	public String getPropertyValueAsString() {
		return propertyValueAsString;
	}
	/**
	 * @return Returns the propertyType.
	 */
	public Class getPropertyType() {
		return propertyType;
	}
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// reflectionToString reads all four fields by reflection, so it also calls toString on
		// propertyValue.
		return ToStringBuilder.reflectionToString(this,ToStringStyle.DEFAULT_STYLE);
	}
}
