package com.ralnoro.sso.util;

import com.ralnoro.common.components.SpringComponentFacade;
import com.ralnoro.sso.fraud.beans.CustomDetail;
import com.ralnoro.sso.fraud.beans.hib.WatchListItemEntity;
import com.ralnoro.sso.fraud.hib.dao.BaseDAO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the watch-list items in the application's database (table SNA_WATCH_LIST_ITEMS): an item
 * is the map it was inserted with, its values stored as text (null values are left out). Items
 * are known by their contents: an existing item holds every name of the given map with its value.
 */
public class DatabasePersistenceStrategy implements PersistenceStrategy {

	private final BaseDAO dao = (BaseDAO) SpringComponentFacade.getInstance().getComponent("fraudBaseDAOImpl");

	/** One CustomDetail per item: its id as series id, its property names and values as measures. */
	public List<CustomDetail> watchList() {
		List<CustomDetail> result = new ArrayList<CustomDetail>();
		for (WatchListItemEntity item : dao.findAll(WatchListItemEntity.class)) {
			CustomDetail detail = new CustomDetail();
			detail.setSeriesId(String.valueOf(item.getPrimarySk()));
			detail.setMeasures(item.getProperties().keySet().toArray(new String[0]));
			detail.setMeasureValues(item.getProperties().values().toArray(new String[0]));
			result.add(detail);
		}
		return result;
	}

	public long insert(Map param) {
		WatchListItemEntity item = new WatchListItemEntity();
		item.setProperties(asText(param));
		return dao.merge(item).getPrimarySk();
	}

	public void update(Map param) {
		throw new UnsupportedOperationException("A watch-list item is known by its contents only");
	}

	public void delete(Map param) {
		throw new UnsupportedOperationException("Watch-list items are only added");
	}

	public boolean isExisting(Map param) {
		Map<String, String> wanted = asText(param);
		for (WatchListItemEntity item : dao.findAll(WatchListItemEntity.class)) {
			if (item.getProperties().entrySet().containsAll(wanted.entrySet())) {
				return true;
			}
		}
		return false;
	}

	/** Each insert is committed when it returns. */
	public void commit() {
	}

	public List<CustomDetail> findAll() {
		return watchList();
	}

	private static Map<String, String> asText(Map param) {
		Map<String, String> text = new HashMap<String, String>();
		for (Object entry : param.entrySet()) {
			Map.Entry e = (Map.Entry) entry;
			if (e.getValue() != null) {
				text.put(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
			}
		}
		return text;
	}
}
