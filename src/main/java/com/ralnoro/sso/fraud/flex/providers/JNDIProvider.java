package com.ralnoro.sso.fraud.flex.providers;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.apache.log4j.Logger;

/**
 * This class contains methods needed to know info about JDNI ds. lookups
 *
 */
public class JNDIProvider {

	/**
	 * Private static logger
	 */
	private static final Logger LOGGER = Logger.getLogger(JNDIProvider.class);

	private static final String DEFAULT_DS_NAME = "sas/jdbc/SASSNADS";

	public static boolean hasJNDIDSDefined(){
		// The empty string marks a failed lookup, so this is true only when the name is bound.
		return !(getDefaultDS().equals(""));
	}

	public static String getDefaultDS(){
		return getJNDILookup(DEFAULT_DS_NAME);
	}


	/**
	 *  Looks up a JNDI name
	 *  @return the string form of the bound object, or "" if the lookup fails
	 */
	public static String getJNDILookup(String JNDIName) {
		String answer = "";
		Context initialContext = null;
		try {
			initialContext = new InitialContext();
			// If the name is bound to null, toString throws, and the catch below returns "".
			answer = initialContext.lookup(JNDIName).toString();

		} catch (NameNotFoundException ne) {
			// A missing name is the expected case, so it is not logged. Other failures are logged
			// at debug.
			return "";
		} catch (Exception e) {
			LOGGER.debug(e.toString(), e);
			return "";
		} finally {
			// The context is closed on every path, and errors from close are ignored.
			try {
				if (initialContext != null) {
					initialContext.close();
				}
			} catch (Exception ex) {
				//do nothing
			}
		}

		return answer;
	}

}
