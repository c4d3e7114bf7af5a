// Stands in for the maker's platform (not served by any registry): case management web service,
// the kinds of create warnings.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public enum CreateWarningCode {
	FIELD_WITHOUT_VALUE
}
