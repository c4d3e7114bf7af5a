// Stands in for the maker's platform (not served by any registry): tells which platform
// capabilities are installed.
package com.ralnoro.svcs.verification.client;

public interface CapabilityVerificationInterface {

	Boolean verify(String capability);
}
