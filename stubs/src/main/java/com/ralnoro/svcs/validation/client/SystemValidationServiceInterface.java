// Stands in for the maker's platform (not served by any registry): the licence service.
package com.ralnoro.svcs.validation.client;

public interface SystemValidationServiceInterface {

	SASProduct getProductInformation(String productNumber);
}
