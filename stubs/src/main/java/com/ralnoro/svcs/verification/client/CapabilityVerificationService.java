// Stands in for the maker's platform (not served by any registry): the installed capabilities are
// the names in the data file's "capabilities".
package com.ralnoro.svcs.verification.client;

import com.google.gson.JsonElement;

import stubs.platform.PlatformData;

public class CapabilityVerificationService implements CapabilityVerificationInterface {

	public Boolean verify(String capability) {
		for (JsonElement e : PlatformData.array("capabilities")) {
			if (e.getAsString().equals(capability)) {
				return true;
			}
		}
		return false;
	}
}
