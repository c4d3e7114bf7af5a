package com.ralnoro.sso.fraud.flex.providers;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.AlertSearchCriteria;
import com.ralnoro.sso.fraud.beans.CustomDetail;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.PersistenceStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * There is no explicit constructor, so SNAProvider() runs and the MVA license is required.
 */
public class WatchListProvider extends SNAProvider {
    private static final Logger logger = Logger.getLogger(WatchListProvider.class);

    /**
     * The same map is returned after being updated. Exceptions are logged and rethrown to the
     * caller. A null map makes the return value null.
     */
    public Map saveGenericObject(String vertical, String role,
        ActionableEntity ae, Map customProperties) throws Exception {
        try {
            logger.debug("Saving " + ae + " via...");

            PersistenceStrategy ps = ApplicationProperties.getInstance()
                                                          .getPersistenceStrategy();
            logger.debug(ps.toString());

            logger.debug("Source system code::" +
                customProperties.get("source_system_cd"));

            // Only the "APP" source checks for duplicates and sets IS_EXISTING. Other sources
            // insert without a check and leave IS_EXISTING unset.
            if ((customProperties.get("source_system_cd") != null) &&
                    customProperties.get("source_system_cd").equals("APP")) {
                logger.debug("Source:: ALERT_DETAILS");

                boolean result = ps.isExisting(customProperties);
                logger.debug("Does record exist? " + result);

                if (result) {
                    logger.debug("Duplicate record");
                    customProperties.put("IS_EXISTING", true);
                } else {
                    customProperties.put("IS_EXISTING", false);
                    ps.insert(customProperties);
                }
            } else {
                logger.debug("Source:: Watchlist");
                ps.insert(customProperties);
            }
        } catch (Exception ex) {
            logger.error(ex, ex);
            throw ex;
        }

        return customProperties;
    }

    /**
     * Return all watch list items
     * @param vertical
     * @param role
     * @param searchCriteria
     * @param locale
     * @return the items, or an empty list on failure
     * @throws Exception
     */
    public List<CustomDetail> getWatchListItems(String vertical,
        String role, AlertSearchCriteria searchCriteria, String locale)
        throws Exception {

        try {
            // Get Strategy based on settings in properties file.
            PersistenceStrategy ps = ApplicationProperties.getInstance()
                                                          .getPersistenceStrategy();
            logger.debug(ps.toString());

            return ps.watchList();
        } catch (Exception e) {

        	// The failure is logged with its cause; callers get an empty list, as documented.
        	logger.error("[Failed]", e);
        }
        return new ArrayList<CustomDetail>();
    }

	/**
	 * Returns an empty color model.
	 */
	public List getColorModel() throws Exception {
		// A new mutable list is returned on each call.
		return new ArrayList();
	}


}
