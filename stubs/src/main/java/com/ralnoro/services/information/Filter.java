// Stands in for the maker's platform (not served by any registry): a search of the information service.
package com.ralnoro.services.information;

public class Filter {

	private String type;
	private FilterComponent component;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public FilterComponent getFilterComponent() {
		return component;
	}

	public void setFilterComponent(FilterComponent component) {
		this.component = component;
	}
}
