/*
 * Contract for reading managed lists, either as one name-and-number pair per list or as the
 * entries of one list, and for saving and deleting entries in one call.
 */
package com.ralnoro.sso.fcm.hib.dao;

import com.ralnoro.sso.fcm.beans.hib.ManagedList;

import java.util.List;

import org.springframework.dao.DataAccessException;

public interface ManagedListDAO {
	
	public List<ManagedList> findUniqueManagedListNames() throws DataAccessException;

	public List<ManagedList> findManagedList(Long managedListNo) throws DataAccessException;
	
	public List<ManagedList> process(final List<ManagedList> list, List<ManagedList> removeList) throws DataAccessException;
}
