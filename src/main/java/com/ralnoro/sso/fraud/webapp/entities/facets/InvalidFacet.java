package com.ralnoro.sso.fraud.webapp.entities.facets;

/**
 * A facet the table metadata asks for but that cannot be built; it is never valid and carries the
 * code of the reason (e.g. -2: no data type given).
 */
public class InvalidFacet extends Facet {

	private int errorCode;

	public InvalidFacet(String type, String key, String formattedType, int errorCode) {
		super(type, key, formattedType, false);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
