/*
 * Builds up to three resource paths from a base name, the analytic domain, a user id and a locale,
 * from most to least specific. It returns the first path the servlet context can open with bytes
 * available, without its leading slash, or null if none qualifies. The two public methods differ
 * only in the base name they pass.
 */
package com.ralnoro.sso.util;

import java.io.InputStream;

import javax.servlet.ServletContext;

import org.apache.log4j.Logger;

public class GetWebResourceName {

    private static final Logger logger = Logger
            .getLogger(GetWebResourceName.class);

    private static final String PREFIX = "/";

    /**
     * Constructor
     */
    public GetWebResourceName() {
        logger.debug("New getWebResourceName class....");
    }

    public String getSearchResourceName(String analyticDomain, String userid,
            String locale) {

        String baseFilename = "search_config";

        return findActualFile(baseFilename, analyticDomain, userid, locale);

    }

    public String getDispositionResourceName(String analyticDomain,
            String userid, String locale) {

        String baseFilename = "alert_config";

        return findActualFile(baseFilename, analyticDomain, userid, locale);

    }

    private String findActualFile(String baseFileName, String analyticDomain,
            String userid, String locale) {

        // The domain is joined straight to the base name, so any separator must come with it.
        // Example: domain "fraud/", user "u1", locale "en" gives "/fraud/search_config_u1_en.xml",
        // then "/fraud/search_config_en.xml", then "/fraud/search_config.xml".
        String[] fullFileNames = {
                PREFIX + analyticDomain + baseFileName + "_"
                        + userid + "_" + locale + ".xml", PREFIX
                        + analyticDomain + baseFileName + "_" + locale
                        + ".xml", PREFIX + analyticDomain + baseFileName
                        + ".xml", };

        InputStream istream = null;

        try {

            ServletContext appContext = ApplicationProperties.getInstance()
                    .getServletContext();

            for (String fileName : fullFileNames) {

                logger.debug("Looking for file " + fileName);

                istream = appContext.getResourceAsStream(fileName);

                // A file that opens but reports no bytes available is passed over like a missing
                // one.
                if (istream != null && istream.available() > 0) {
                    logger.debug("File found " + fileName);
                    // This takes off only the leading slash, giving e.g.
                    // "fraud/search_config_en.xml". The finally block still closes the stream that
                    // was found.
                    return fileName.replaceFirst(PREFIX, "");
                }
                if (istream != null) {
                    istream.close();
                    // Clearing the reference keeps the finally block from closing this stream a
                    // second time.
                    istream = null;
                }

            }
        } catch (Exception e) {
            logger.warn("Failed to find a file ", e);

            // Any failure, including the context lookup, gives the same null as no match.
            return null;
        } finally {
            try {
                if (istream != null) {
                    istream.close();
                }
            } catch (Exception e) {
                ;
            }
        }

        return null;
    }

}
