package com.ralnoro.sso.util;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

/**
 * This class contains functionality to identify files needed by this application
 */
public class GetWebResourceName {
	private static final Logger logger = Logger.getLogger(GetWebResourceName.class);
    private static final String PREFIX = "/";
    
    /**
     * Simple constructor
     */
    public GetWebResourceName(){
        logger.debug("New getWebResourceName class....");
    }
    
    /**
     * Get the name of the resource file associated with this domain and user. File names for a domain are 
     * of the form <domain name>search_config_<userid>_<locale>.xml where the userid and locale elements 
     * of the file name are optional. If the file doesn't exist return NULL.
     * 
     * @param analyticDomain The domain name that is to be used as the prefix to the search configuration file name
     * @param userid
     * @param locale
     * 
     * @return The file name associated with the domain, or null if it cannot be found.
     */
    public String getSearchResourceName( String analyticDomain, String userid, String locale){
        // Set up the search string.
        final String baseFilename = "search_config";
        // For domain "AML", user "u1" and locale "en", the candidates are
        // "/AMLsearch_config_u1_en.xml", "/AMLsearch_config_en.xml" and "/AMLsearch_config.xml",
        // tried in that order.
        return findActualFile(baseFilename, analyticDomain, userid, locale);
    }
    
    /**
     * Get the name of the resource file associated with this domain and user. File names for a domain are 
     * of the form <domain name>alert_config_<userid>_<locale>.xml. Files in the above form will be 
     * searched in the sequence above, and if found, the path to that file is returned.
     * 
     * @return The file name associated with the domain, or null if it cannot be found.
     */
    public String getDispositionResourceName(String analyticDomain, String userid, String locale){
        // Set up the search string.
        final String baseFilename = "alert_config";
        return findActualFile(baseFilename, analyticDomain, userid, locale);
    }
    
    /**
     * find the most appropriate file which is like <domain><baseFileName>_userid_locale.xml
     * Look these files in the web application resources directory.
     *
     * @param baseFileName the base file name that follows the domain prefix.
     * @return The path to the file if it is located, or null if nothing could be found
     */
    private String findActualFile(String baseFileName, String analyticDomain, String userid, String locale) {
        // Set up the search string.
        final String  fullFileNames[] = {
               PREFIX + analyticDomain + baseFileName + "_" + userid + "_" + locale + ".xml",
               PREFIX + analyticDomain + baseFileName + "_" + locale + ".xml",
               PREFIX + analyticDomain + baseFileName + ".xml"
        };
        
        InputStream istream = null;
        try{
            // This relies on ApplicationProperties having received the servlet context. Without it
            // the lookup fails and null is returned.
            ServletContext appContext = ApplicationProperties.getInstance().getServletContext();
    
            // Candidates go from most to least specific, and a null part is concatenated as the
            // text "null".
            for (String fileName : fullFileNames) {
                logger.debug("Looking for file " + fileName);
                istream = appContext.getResourceAsStream(fileName);
                // A resource that reports no available bytes, such as an empty file, counts as
                // missing and the search moves on.
                if (istream != null && istream.available() > 0) {
                    logger.debug("File found " + fileName);
                    // The leading slash is stripped, so the returned name is relative to the web
                    // root.
                    return fileName.replaceFirst(PREFIX, "");
                }
                if (istream != null) {
                    try {
                        istream.close();
                    } catch (Exception e) {//NOSONAR
                    }
                    istream = null;
                }
            }
        }catch (Exception e){
            logger.warn("Failed to find a file ", e);
            // Any failure while opening or reading a resource ends the search with null instead of
            // trying the later candidates.
            return null;
        }finally{
            try {
                if (istream != null){
                    istream.close();
                }
            }catch (Exception e){//NOSONAR
            }
        }
        logger.warn("Failed to find file for " + analyticDomain + " " + baseFileName + " for " + userid);
        return null;
    }
}
