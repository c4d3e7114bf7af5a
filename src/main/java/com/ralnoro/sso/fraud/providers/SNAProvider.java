/*
 * Runs the application license check on construction, with true by default; the package-private
 * String constructor skips the check.
 */
package com.ralnoro.sso.fraud.providers;

import com.ralnoro.sso.util.ApplicationProperties;

public class SNAProvider {


	public SNAProvider() {
		ApplicationProperties.getInstance().checkLicense(true);
	}
	
	public SNAProvider(boolean requireMVALicense) {
		ApplicationProperties.getInstance().checkLicense(requireMVALicense);
	}
	
	SNAProvider(String DB_RECOVERY){};

}
