// Stands in for the maker's platform (not served by any registry): case management web service,
// something of a created case or incident that was left out.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class CreateWarning {

	private final CreateWarningCode warningCode;
	private final String message;

	public CreateWarning(CreateWarningCode warningCode, String message) {
		this.warningCode = warningCode;
		this.message = message;
	}

	public CreateWarningCode getWarningCode() {
		return warningCode;
	}

	public String getMessage() {
		return message;
	}
}
