// Stands in for the maker's platform (not served by any registry): case management web service,
// a named field of a case or incident.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class Field {

	private String name;
	private String value;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
