package com.ralnoro.sso.fraud.dynamicdialog;

import java.util.Map;

/**
 * Interface for a custom data source that supplies values to dialog widgets.
 */
public interface CustomDataSource {
    
	/**
	 * Run the custom data source.
	 * @param parameterMap The map of entity data upon which to execute the custom data source.
	 * @return A {@link Map} of the query results.
	 */
	public Map<String, String> runCustomQuery(Map<String, String> parameterMap);
}
