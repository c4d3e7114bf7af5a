// Stands in for the maker's platform (not served by any registry): finds markup or script in a
// value and escapes it as HTML text.
package com.ralnoro.framework.webapp.servlet.sanitizers;

import com.ralnoro.framework.commons.util.Sanitizer;

import java.util.regex.Pattern;

import org.apache.commons.lang.StringEscapeUtils;

public class DefaultCrossSiteScriptingSanitizer implements Sanitizer {

	private static final Pattern UNSAFE = Pattern.compile(
			"<[a-z/!?]|javascript:|vbscript:|expression\\s*\\(|\\bon[a-z]+\\s*=", Pattern.CASE_INSENSITIVE);

	public boolean matches(String value) {
		return value != null && UNSAFE.matcher(value).find();
	}

	public String sanitize(String key, String value) {
		return StringEscapeUtils.escapeHtml(value);
	}
}
