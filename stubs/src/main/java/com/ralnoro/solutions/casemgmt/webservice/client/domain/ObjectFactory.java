// Stands in for the maker's platform (not served by any registry): case management web service,
// makes the objects of a create request.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class ObjectFactory {

	public CreateRequest createCreateRequest() {
		return new CreateRequest();
	}

	public References createReferences() {
		return new References();
	}

	public Create createCreate() {
		return new Create();
	}

	public Case createCase() {
		return new Case();
	}

	public Incident createIncident() {
		return new Incident();
	}

	public Field createField() {
		return new Field();
	}
}
