// Stands in for the maker's platform (not served by any registry): case management web service,
// a case to create, known in the request by its reference id.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class Case extends Entity {

	private String refId;

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}
}
