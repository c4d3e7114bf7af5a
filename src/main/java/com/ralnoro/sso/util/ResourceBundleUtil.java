package com.ralnoro.sso.util;

import com.ralnoro.framework.commons.util.LocaleUtil;

import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;

/**
 * ResourceBundleUtil<br>
 * A combiniation of:<br>
 * 1) 1D Query (End all, be all query of the label)<br>
 * 2) Default Label defined in resourcebundle.properties file or via the locale parameter (resourcebundle_<locale>.properties file)<br>
 */
public class ResourceBundleUtil {

    private static final Logger logger = Logger.getLogger (ResourceBundleUtil.class);

    /**
     * Get the destination label associated with the given vertical, bundle prefix and locale specified.
     * Label is obtained by checking if the destination label is found in the following resourcebundle files:
     *     1) <bundle_prefix>_<locale>.properties
     *     2) <bundle_prefix>.properties
     *     3) resourcebundle_<locale>.properties
     *     4) resourcebundle.properties
     * In other words, the bundle prefix will be checked more times than the default bundle.
     * <br>
     * @return A Map of all labels in the resource bundles, specific entries can be retrieved by using
     *   default bundle labels as a key.
     *   <br><br>
     *   Assumign ibm_cognos used for bundle prefix with a locale of en) Default bundle key: acct_nbr
     *   <br>
     *   1) ibm_cognos_en.properties 1 - 3 checks and final value if this one found.
     *   <br>
     *   2) ibm_cognos.properties 1 - 1 checks and final value if this one found.
     *   <br>
     *   3) resourcebundle_en.properties 2 checks and final value if this one found.
     *   <br>
     *   4) resourcebundle.properties (aka default matching default bundle)
     */
    public static Map<String,String> getLabels(String vertical, String bundlePrefix, String locale) {

        Map<String,String> labels = new TreeMap<String,String>();

        //Determine context
        String prefixField = bundlePrefix;
        if (prefixField == null || prefixField.isEmpty()) {
            prefixField = vertical;
        }
        if (prefixField == null) {
            prefixField = "";
        }

        //Examine bundles
        Map<String,String> bundleOrContextAndLocaleSpecificLabels = new TreeMap<String,String>();
        Map<String,String> baseLabelsWithLocale = new TreeMap<String,String>();
        Map<String,String> baseLabelsNoLocale = new TreeMap<String,String>();
        bundleOrContextAndLocaleSpecificLabels = getSafeBundleAsMap(prefixField, locale);
        baseLabelsWithLocale = getSafeBundleAsMap("", locale);
        baseLabelsNoLocale = getSafeBundleAsMap("", "");

        //Loop through bundles to match values to most specific available
        for (Map.Entry<String, String> generalLabel : baseLabelsNoLocale.entrySet()) {
            String key = generalLabel.getKey();
            String value = generalLabel.getValue();
            String mostSpecificValue = bundleOrContextAndLocaleSpecificLabels.get(key);
            String nextMostSpecificValue = baseLabelsWithLocale.get(key);
            if (mostSpecificValue != null) {
                value = mostSpecificValue;
            }
            else {
                //Try getting a value that is more specific than the default
                if (nextMostSpecificValue != null) {
                    value = nextMostSpecificValue;
                }
            }

            //Add to final Map
            labels.put(key, value);
        }

        return labels;
    }

    /**
     * Wrapper function to safely obtain values from ApplicationProperties.getInstance().getBundleAsMap
     * If no ResourceBundle/Values then return empty Map.
     */
    private static Map<String,String> getSafeBundleAsMap(String prefixField, String locale) {
        Map<String,String> bundleMap = new TreeMap<String,String>();

        try {
            bundleMap = ApplicationProperties.getInstance().getBundleAsMap(prefixField, LocaleUtil.getLocaleFromString(locale));
        }
        catch (Exception e) {
            logger.warn(e.getMessage());
        }

        return bundleMap;
    }

}
