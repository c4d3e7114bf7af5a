/*
 * Overrides the inherited cross-site scripting sanitizer so each value is returned unaltered,
 * whatever its key.
 */
package com.ralnoro.sso.fcm.util;

import com.ralnoro.framework.webapp.servlet.sanitizers.DefaultCrossSiteScriptingSanitizer;

public class MatchingOnlySanitizer extends DefaultCrossSiteScriptingSanitizer {
    @Override
    public String sanitize(String key, String value) {
        return value;
    }
}
