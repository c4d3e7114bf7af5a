// Stands in for the maker's platform (not served by any registry): the licence service. It
// always answers "not licensed"; no key, setting or property changes that.
package com.ralnoro.svcs.validation.client;

public final class SystemValidationService implements SystemValidationServiceInterface {

	public SASProduct getProductInformation(String productNumber) {
		return new SASProduct();
	}
}
