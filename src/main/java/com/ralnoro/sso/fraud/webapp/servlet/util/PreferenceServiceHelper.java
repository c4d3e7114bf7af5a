package com.ralnoro.sso.fraud.webapp.servlet.util;

import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class PreferenceServiceHelper {
    
    public void save(String name, String value, SASPreferences sp) {
        Logger logger = Logger.getLogger(PreferenceServiceHelper.class);
        logger.debug("Saving object: "+name+", "+value);
        sp.setPreference(name, value);
    }

    public String retrieve(String name, SASPreferences sp) {
        String value = sp.getPreference(name);
        Logger logger = Logger.getLogger(PreferenceServiceHelper.class);
        logger.debug("Retrieving object: "+name+", "+value);
        return value;
    }
    
    public void remove(String name, SASPreferences sp) {
        Logger logger = Logger.getLogger(PreferenceServiceHelper.class);
        logger.debug("Removing object: "+name);
        List<String> names = new ArrayList<String>();
        names.add(name);
        // Removal resets the preference through a one-element name list.
        sp.reset(names);
    }

    /**
     * Return the Preference Key for the get/save/post methods
     * @param username user name
     * @param analyticDomain analytic domain
     * @param preferenceName name of parameter for preference
     * @return String in the form sna.username.analyticDomain.preferenceName
     */
    public static String generatePreferenceKey(String username, String analyticDomain, String preferenceName) {
        // Example: user1, AD and layout give "sna.user1.AD.layout". A null part appears as the
        // text "null".
        String delim = ".";
        return "sna" + delim + username + delim + analyticDomain + delim + preferenceName;
    }
    
}
