/*
 * Builds a map from each multipart form field's name to a sanitized value, and skips uploaded
 * files. Each value is read as UTF-8, then URL-decoded and HTML-unescaped so it can be checked
 * against a cross-site scripting sanitizer. Only a value that matches is replaced with the
 * sanitizer's output.
 */
package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.framework.commons.util.Sanitizer;
import com.ralnoro.framework.webapp.servlet.sanitizers.DefaultCrossSiteScriptingSanitizer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;

public class MultiPartSanitizer {

	private static final Logger logger = Logger.getLogger(MultiPartSanitizer.class);

	public Map<String, Object> sanitizeFileItems(List<FileItem> fileItems, HttpServletRequest request) {
		Map<String, Object> sanitizedFormFields = new HashMap<String, Object>(); 
		Iterator<FileItem> iterator = fileItems.iterator();
		while (iterator.hasNext()) {
			FileItem item = iterator.next();
			if (item.isFormField()) {
				try {
					// A repeated field name overwrites the earlier value, since the map keeps one
					// entry per name. A field that cannot be read as UTF-8 is logged and left out
					// of the map.
					sanitizedFormFields.put(item.getFieldName(), doSanitize(item.getFieldName(), item.getString("UTF-8")));
				} catch (UnsupportedEncodingException e) {
					logger.error("Error Sanitizing File Items ", e);
				}
			}			
		}
		return sanitizedFormFields;
	}


	/**
	 * The value is returned unchanged unless its decoded form matches the sanitizer. A matching
	 * value is sanitized from the decoded form. If decoding fails, the value is checked with only
	 * HTML unescaping applied.
	 */
	protected String doSanitize(String name, String value) {
		Sanitizer sanitizer = new DefaultCrossSiteScriptingSanitizer();
		String retval = value;
		String decodedValue = null;
		try {
			// URLDecoder throws IllegalArgumentException on a malformed escape such as a lone "%",
			// and the catch then falls back to HTML unescaping alone.
			decodedValue = this.decode(value);
		} catch (Exception e) {
			decodedValue = StringEscapeUtils.unescapeHtml(value);
			logger.debug("Could not decode the value for POST name: ["
					+ name + "]. " + " Consider adding " + name
					+ " to web.xml allowedPostNames init-param for the SanitizingRequestFilter");
		}
		if (sanitizer.matches(decodedValue)) {
			retval = sanitizer.sanitize(name, decodedValue);
			logger.debug(value + " was sanitized to " + retval
					+ " based on the configured regular expression");
		}
		return retval;
	}
	
    private String decode(String value) throws Exception {

        String retval = value;
        if (value != null) {
            // URL decoding runs before HTML unescaping, so a percent-encoded entity such as
            // %26lt%3B also becomes "<" before the check.
            retval = URLDecoder.decode(value, "UTF-8");
            retval = StringEscapeUtils.unescapeHtml(retval);
        }
        return retval;
    }


}
