// Stands in for the maker's platform (not served by any registry): case management web service,
// a case or incident with its fields.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

import java.util.ArrayList;
import java.util.List;

public abstract class Entity {

	private final List<Field> fieldList = new ArrayList<Field>();

	public List<Field> getFieldList() {
		return fieldList;
	}
}
