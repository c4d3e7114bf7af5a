// Stands in for the maker's platform (not served by any registry): case management web service,
// an incident to create within the case of the given reference id.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class Incident extends Entity {

	private String caseRefId;

	public String getCaseRefId() {
		return caseRefId;
	}

	public void setCaseRefId(String caseRefId) {
		this.caseRefId = caseRefId;
	}
}
