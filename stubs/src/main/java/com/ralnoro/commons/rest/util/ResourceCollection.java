// Stands in for the maker's platform (not served by any registry): the JSON body of a REST
// answer listing resources.
package com.ralnoro.commons.rest.util;

import java.util.List;

public class ResourceCollection<T> {

	private List<T> items;
	private Long count;

	public List<T> getItems() {
		return items;
	}

	public void setItems(List<T> items) {
		this.items = items;
	}

	public Long getCount() {
		return count;
	}

	public void setCount(Long count) {
		this.count = count;
	}
}
