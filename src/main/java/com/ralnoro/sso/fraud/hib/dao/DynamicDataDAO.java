/*
 * Contract for turning a dynamic-dialog element into Datum items, through either a named custom
 * data source or a JDBC query, with parameters resolved from dataMap.
 */
package com.ralnoro.sso.fraud.hib.dao;

import com.ralnoro.sso.fraud.dynamicdialog.generated.Custom;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Datum;
import com.ralnoro.sso.fraud.dynamicdialog.generated.Jdbc;

import java.util.List;
import java.util.Map;

public interface DynamicDataDAO extends BaseDAO
{
	/**
	 * dataMap supplies values for brace-wrapped params, and an implementation may add resolved
	 * params to it.
	 */
	public List<Datum> useCustomDataSource(Custom element, Map<String, String> dataMap);
	public List<Datum> getComboBoxItems(Jdbc element, Map<String, String> dataMap);
}
