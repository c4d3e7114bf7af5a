// Stands in for the maker's platform (not served by any registry): the JSON body of a REST error
// answer.
package com.ralnoro.commons.rest.util;

import java.util.List;

public class Error {

	private int httpStatusCode;
	private int errorCode;
	private String message;
	private String details;
	private String remediation;
	private List<String> errors;

	public int getHttpStatusCode() { return httpStatusCode; }
	public void setHttpStatusCode(int httpStatusCode) { this.httpStatusCode = httpStatusCode; }
	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getDetails() { return details; }
	public void setDetails(String details) { this.details = details; }
	public String getRemediation() { return remediation; }
	public void setRemediation(String remediation) { this.remediation = remediation; }
	public List<String> getErrors() { return errors; }
	public void setErrors(List<String> errors) { this.errors = errors; }
}
