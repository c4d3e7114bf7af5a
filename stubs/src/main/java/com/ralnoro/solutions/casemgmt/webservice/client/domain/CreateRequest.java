// Stands in for the maker's platform (not served by any registry): case management web service,
// a request to create cases and incidents.
package com.ralnoro.solutions.casemgmt.webservice.client.domain;

public class CreateRequest {

	private String sourceSystemCode;
	private String countryCode;
	private String languageCode;
	private References references;
	private Create create;

	public void setSourceSystemCode(String sourceSystemCode) {
		this.sourceSystemCode = sourceSystemCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	public void setReferences(References references) {
		this.references = references;
	}

	public Create getCreate() {
		return create;
	}

	public void setCreate(Create create) {
		this.create = create;
	}
}
