// Stands in for the maker's platform (not served by any registry): case management web service,
// what became of one case or incident: "CREATED" with the id it was given, or "FAILED" with errors.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

import java.util.ArrayList;
import java.util.List;

public class CreateResult {

	private final String refId;
	private final String id;
	private final List<CreateError> errorList = new ArrayList<CreateError>();
	private final List<CreateWarning> warningList = new ArrayList<CreateWarning>();

	public CreateResult(String refId, String id) {
		this.refId = refId;
		this.id = id;
	}

	public String getRefId() {
		return refId;
	}

	/** The id of the created case or incident, or null when it was not created. */
	public String getId() {
		return id;
	}

	public String getResultCode() {
		return id != null ? "CREATED" : "FAILED";
	}

	public List<CreateError> getErrorList() {
		return errorList;
	}

	public List<CreateWarning> getWarningList() {
		return warningList;
	}
}
