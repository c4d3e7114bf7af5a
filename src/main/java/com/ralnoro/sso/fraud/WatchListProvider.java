/*
 * Saves a map of custom properties and lists watch list items through the persistence strategy
 * that the application configuration supplies. Both methods fetch that strategy on each call and
 * print progress to standard output. Any failure is printed and rethrown, so the caller decides
 * how to recover.
 */
package com.ralnoro.sso.fraud;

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

	private static final Logger logger = Logger.getLogger(AlertProvider.class);
		
	/**
	 * Returns the same map it was given. For source "APP" it adds IS_EXISTING. Any exception,
	 * including one from a null map, is printed and rethrown to the caller.
	 */
	public Map saveGenericObject(String vertical, String role,  
			ActionableEntity ae, Map customProperties) throws Exception
	{
		try {
			System.out.print("Saving "+ae+" via..."); 
			PersistenceStrategy ps = ApplicationProperties.configuration.getPersistenceStrategy();
			System.out.println(ps.toString());
			System.out.println("Source system code::"+customProperties.get("source_system_cd"));
			
			// The null check comes before equals, so a missing source_system_cd does not throw.
			// That case, and any value other than "APP", takes the plain insert path below with no
			// duplicate check.
			if (customProperties.get("source_system_cd") != null && customProperties.get("source_system_cd").equals("APP")){
				boolean isExisting;
				System.out.println("Source:: ALERT_DETAILS");
				isExisting = ps.isExisting(customProperties);
				System.out.println("Does record exist? "+isExisting);
				// An existing record is not inserted again. The caller reads IS_EXISTING in the
				// returned map to tell a skipped duplicate from a new insert.
				if (isExisting){
					System.out.println("Duplicate record"); 
					customProperties.put("IS_EXISTING", true);
				}else{
					customProperties.put("IS_EXISTING", false);
					ps.insert(customProperties);
				}
			}else{
				System.out.println("Source:: Watchlist");
				ps.insert(customProperties);
			}

		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("[Failed]");			
			throw e;
		}
		return customProperties;	
	}
	
	/**
	 * Returns the watch list items. A failure to load them is printed and passed on.
	 */
    public List<CustomDetail> getWatchListItems(String vertical, String role,  
			AlertSearchCriteria searchCriteria, String locale) throws Exception{
    	try {
			
			PersistenceStrategy ps = ApplicationProperties.configuration.getPersistenceStrategy();
			System.out.println(ps.toString());
			return ps.watchList();
			
		} catch(Exception e) {
			e.printStackTrace();
			System.out.println("[Failed]");
			throw e;
		}
    	
    }
	
	public List getColorModel() throws Exception
	{
	    // A new empty list is built on each call, so a caller that adds to it changes no shared
	    // state.
	    return new ArrayList();
	}
	
}
