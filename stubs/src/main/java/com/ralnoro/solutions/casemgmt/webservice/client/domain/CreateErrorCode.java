// Stands in for the maker's platform (not served by any registry): case management web service,
// the kinds of create errors.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public enum CreateErrorCode {
	MISSING_REF_ID, UNKNOWN_CASE_REF_ID
}
