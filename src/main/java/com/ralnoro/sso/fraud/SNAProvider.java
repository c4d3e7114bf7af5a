/*
 * Runs the application license check on construction; the no-argument constructor passes true.
 */
package com.ralnoro.sso.fraud;

import com.ralnoro.sso.util.ApplicationProperties;

public class SNAProvider {

	public SNAProvider() {
		ApplicationProperties.Configuration.checkLicense(true);
	}

	public SNAProvider(boolean requireMVALicense) {
		ApplicationProperties.Configuration.checkLicense(requireMVALicense);
	}
}
