// Stands in for the maker's platform (not served by any registry): case management web service,
// the cases and incidents to create.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

import java.util.ArrayList;
import java.util.List;

public class Create {

	private final List<Entity> entityList = new ArrayList<Entity>();

	public List<Entity> getEntityList() {
		return entityList;
	}
}
