/*
 * Looks up JNDI names and returns each result as a string, where an empty string means the name is
 * missing or the lookup failed. hasJNDIDSDefined applies this rule to the default data source
 * name.
 */
package com.ralnoro.sso.fraud.providers;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.apache.log4j.Logger;

public class JNDIProvider {

	private final static Logger LOGGER = Logger.getLogger(JNDIProvider.class);
	private final static String DEFAULT_DS_NAME = "sas/jdbc/SASSNADS";

	public static boolean hasJNDIDSDefined() {
		return !getDefaultDS().equals("");
	}

	public static String getDefaultDS() {
		return getJNDILookup(DEFAULT_DS_NAME);
	}

	public static String getJNDILookup(String JNDIName) {
		String answer = "";
		Context initialContext = null;
		try {
			initialContext = new InitialContext();
			// A name that is not found returns empty silently; other errors are logged only at
			// debug level, and the context is closed either way.
			answer = initialContext.lookup(JNDIName).toString();
		} catch (NameNotFoundException e) {
			return "";
		} catch (Exception e) {
			LOGGER.debug(e.toString(), e);
			return "";
		} finally {
			if (initialContext != null) {
				try {
					initialContext.close();
				} catch (Exception e) {
					;
				}
			}
		}
		return answer;
	}
}
