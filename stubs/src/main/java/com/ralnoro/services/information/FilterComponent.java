// Stands in for the maker's platform (not served by any registry): one condition of a search,
// "property comparison value"; comparison 0 is equality, the only one the callers use.
package com.ralnoro.services.information;

public class FilterComponent {

	public static final int EQUALS = 0;

	private final String property;
	private final int comparison;
	private final String value;

	public FilterComponent(String property, int comparison, String value) {
		if (comparison != EQUALS) {
			throw new IllegalArgumentException("Unsupported comparison " + comparison);
		}
		this.property = property;
		this.comparison = comparison;
		this.value = value;
	}

	public String getProperty() {
		return property;
	}

	public String getValue() {
		return value;
	}
}
