// Stands in for the maker's platform (not served by any registry): a product's licence state as
// the licence service reports it. This stand-in knows no licence: every product is not licensed.
package com.ralnoro.svcs.validation.client;

public final class SASProduct {

	SASProduct() {
	}

	public boolean isLicensed() {
		return false;
	}
}
