/*
 * Resolves JNDI names to their string form, using an empty string to mean the name is absent or
 * the lookup failed, so callers test for an empty result rather than null.
 */
package com.ralnoro.sso.fraud;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;

import org.apache.log4j.Logger;

public class JNDIProvider {

    final private static Logger LOGGER = Logger.getLogger(JNDIProvider.class);

    private static final String DEFAULT_DS_NAME = "sas/jdbc/SASSNADS";

    public JNDIProvider() {
    }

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
            // A null lookup result makes toString throw, which the generic catch below turns into
            // an empty string.
            answer = initialContext.lookup(JNDIName).toString();

        } catch (NameNotFoundException e) {
            return "";
        } catch (Exception e) {
            // Unlike a missing name, other failures are logged at debug level before returning
            // empty.
            LOGGER.debug(e.toString(), e);
            return "";
        } finally {
            if (initialContext != null)
                try {
                    initialContext.close();
                } catch (Exception e) {
                }
        }

        return answer;
    }

}
