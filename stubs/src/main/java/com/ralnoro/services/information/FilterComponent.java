// Stands in for the maker's platform (not served by any registry): one condition of a search,
// "property comparison value"; the callers pass comparison 0, equality, the search's only one.
package com.ralnoro.services.information;

public class FilterComponent {

	private final String property;
	private final String value;

	public FilterComponent(String property, int comparison, String value) {
		this.property = property;
		this.value = value;
	}

	public String getProperty() {
		return property;
	}

	public String getValue() {
		return value;
	}
}
