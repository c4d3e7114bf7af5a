package com.ralnoro.sso.fraud.flex.providers;

import com.ralnoro.sso.util.ApplicationProperties;

/**
 * All this class does is verify that there is a valid license when
 * a provider is constructed. The default constructor requires the
 * MVA license; pass false to the other constructor if that is not wanted.
 */
public class SNAProvider {
	
	/**
	 * Subclasses that call super() implicitly get the MVA license check.
	 */
	public SNAProvider() {
		// defaults to true always
		ApplicationProperties.getInstance().checkLicense(true);
	}
	
	public SNAProvider(boolean requireMVALicense){
		ApplicationProperties.getInstance().checkLicense(requireMVALicense);
	}

}
