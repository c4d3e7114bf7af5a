package com.ralnoro.sso.util;

import com.ralnoro.sso.fraud.CustomDetail;

import java.util.List;
import java.util.Map;

/**
 * Strategy used to read and write the watch-list records
 *
 */
public interface PersistenceStrategy {
	public List<CustomDetail> watchList();

	public long insert(Map map);

	public void update(Map map);

	public void delete(Map map);

	public boolean isExisting(Map map);

	public void commit();

	public List<CustomDetail> findAll();
}
