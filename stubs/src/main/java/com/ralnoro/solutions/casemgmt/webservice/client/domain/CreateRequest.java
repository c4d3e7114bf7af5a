// Stands in for the maker's platform (not served by any registry): case management web service,
// a request to create cases and incidents. Only what is to be created is kept: the stand-in
// reads nothing else of the request.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class CreateRequest {

	private Create create;

	public void setSourceSystemCode(String sourceSystemCode) {
	}

	public void setCountryCode(String countryCode) {
	}

	public void setLanguageCode(String languageCode) {
	}

	public void setReferences(References references) {
	}

	public Create getCreate() {
		return create;
	}

	public void setCreate(Create create) {
		this.create = create;
	}
}
