package com.ralnoro.sso.fraud.providers;

import com.ralnoro.sso.fraud.beans.ActionableEntity;
import com.ralnoro.sso.fraud.beans.AlertSearchCriteria;
import com.ralnoro.sso.fraud.beans.CustomDetail;
import com.ralnoro.sso.util.ApplicationProperties;
import com.ralnoro.sso.util.PersistenceStrategy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class WatchListProvider extends SNAProvider {
	private static final Logger logger = Logger
	.getLogger(WatchListProvider.class);	
	
	/**
	 * Returns the same customProperties map. Persistence errors are logged and passed on to the
	 * caller.
	 */
	public Map saveGenericObject(String vertical, String role, ActionableEntity ae, Map customProperties) throws Exception {
		try {
			logger.debug("Saving "+ ae +" via...");			
			PersistenceStrategy ps = ApplicationProperties.getInstance().getPersistenceStrategy();
			logger.debug(ps.toString());
			logger.debug("Source system code::"+customProperties.get("source_system_cd"));
			// Only source_system_cd "APP" is checked for duplicates, and every other value, null
			// included, is inserted directly.
			if (customProperties.get("source_system_cd")!=null && customProperties.get("source_system_cd").equals("APP")) {
				logger.debug("Source:: ALERT_DETAILS");
				boolean isExisting=ps.isExisting(customProperties);
				logger.debug("Does record exist? "+isExisting);
				if (isExisting){
					//No Alert_ID is returned as this is a duplicate record
					logger.debug("Duplicate record");
					//-- IMPROV: Return values through a java bean and set these in the Flex beans
					customProperties.put("IS_EXISTING", true);					
				} else {
					// Set before the insert.
					customProperties.put("IS_EXISTING", false);
					ps.insert(customProperties);
				}
			}else {
				logger.debug("Source:: Watchlist");
				ps.insert(customProperties);				
			}
		} catch (Exception e) {
			logger.error(e,e);
			throw e;
		}
		return customProperties;
	}
		
	/**
	 * The arguments are not used. Any failure is logged and passed on to the caller.
	 */
	public List<CustomDetail> getWatchListItems(String vertical, String role,AlertSearchCriteria searchCriteria, String locale) throws Exception {
		try {
			PersistenceStrategy ps = ApplicationProperties.getInstance().getPersistenceStrategy();
			logger.debug(ps.toString());
			return ps.watchList();
		} catch (Exception e){
			logger.error("[Failed]", e);
			throw e;
		}
	}
	
	public List getColorModel() throws Exception {
		return new ArrayList();
			
	}
	
}
