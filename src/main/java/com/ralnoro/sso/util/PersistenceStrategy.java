package com.ralnoro.sso.util;

import com.ralnoro.sso.fraud.beans.CustomDetail;

import java.util.List;
import java.util.Map;

/**
 * Persistence strategy interface
 */
public interface PersistenceStrategy {

	/**
	 * Get all objects in the watch list
	 * 
	 * @return the list of matching objects
	 */
	public List<CustomDetail> watchList();

	/**
	 * Insert new object
	 * 
	 * @param param the object attributes
	 */
	public long insert (Map param);

	/**
	 * Update an existing object
	 * 
	 * @param param the object attributes
	 */
	public void update (Map param);

	/**
	 * Delete existing object
	 * 
	 * @param param the object attributes
	 */
	public void delete (Map param);

	/**
	 * Check if an object exist in the persistent store. 
	 * 
	 * @param param the object attributes
	 * @return <code>true</code> if it exist, <code>false</code> 
	 * otherwise.
	 */
	public boolean isExisting (Map param);
	
	/**
	 * Commit any uncommited inserts/updates/deletes
	 */
	public void commit();
	
	/**
	 * Find all objects 
	 * 
	 * @return the list of all objects 
	 */
	public List<CustomDetail> findAll();
	
}
