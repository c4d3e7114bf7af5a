// Stands in for the maker's platform (not served by any registry): case management web service,
// the answer to a create request.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class CreateResponse {

	private final CreateResults createResults = new CreateResults();

	public CreateResults getCreateResults() {
		return createResults;
	}
}
