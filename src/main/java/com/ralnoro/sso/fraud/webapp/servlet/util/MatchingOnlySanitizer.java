package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.framework.webapp.servlet.sanitizers.DefaultCrossSiteScriptingSanitizer;

/**
 * This sanitizer simply returns data without modification.
 * Used in the case when input is being used for things other than constructing markup.
 */
public class MatchingOnlySanitizer extends DefaultCrossSiteScriptingSanitizer
{

	/**
	 * Every key gets its value back unchanged, so output must never reach markup.
	 */
	@Override
	public String sanitize(String key, String value)
	{
		return value;
	}

}
