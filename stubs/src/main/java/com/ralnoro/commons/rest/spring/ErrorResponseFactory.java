// Stands in for the maker's platform (not served by any registry): builds REST error answers.
package com.ralnoro.commons.rest.spring;

import com.ralnoro.commons.rest.util.Error;

import java.util.List;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public final class ErrorResponseFactory {

	private ErrorResponseFactory() {
	}

	public static ResponseEntity<Error> newResponseEntity(HttpStatus status, int errorCode, String message,
			String details, String remediation, List<String> errors, HttpHeaders headers) {
		Error error = new Error();
		error.setHttpStatusCode(status.value());
		error.setErrorCode(errorCode);
		error.setMessage(message);
		error.setDetails(details);
		error.setRemediation(remediation);
		error.setErrors(errors);
		return new ResponseEntity<Error>(error, headers, status);
	}
}
