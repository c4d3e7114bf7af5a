// Stands in for the maker's platform (not served by any registry): case management web service,
// why a case or incident was not created.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class CreateError {

	private final CreateErrorCode errorCode;
	private final String message;

	public CreateError(CreateErrorCode errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}

	public CreateErrorCode getErrorCode() {
		return errorCode;
	}

	public String getMessage() {
		return message;
	}
}
