package com.ralnoro.sso.fraud;

import java.util.Collection;

public class DispositionCriteria {

	private Collection queryParams;

	/**
	 * @return the queryParams
	 */
	public Collection getQueryParams() {
		return queryParams;
	}

	/**
	 * @param queryParams
	 *            the queryParams to set
	 */
	public void setQueryParams(Collection queryParams) {
		this.queryParams = queryParams;
	}
}
