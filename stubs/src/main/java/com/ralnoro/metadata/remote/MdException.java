// Stands in for the maker's platform (not served by any registry): an error of the metadata repository API.
package com.ralnoro.metadata.remote;

public class MdException extends Exception {

	private static final long serialVersionUID = 1L;

	public MdException(String message, Throwable cause) {
		super(message, cause);
	}

	public String getSASMessageSeverity() {
		return "ERROR";
	}

	public String getSASMessage() {
		return getMessage();
	}
}
